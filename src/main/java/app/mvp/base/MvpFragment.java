/*
 * Fragment base that wires a Mosby FragmentMvpDelegateImpl into the lifecycle by hand. Each
 * lifecycle override calls a private helper that first runs the framework's own callback and then
 * the matching delegate method. The delegate is built lazily with this fragment as its callback,
 * and it stores and reads the presenter through setPresenter and getPresenter. On attach the
 * fragment also records tablet and portrait flags and creates a tutorial delegate, by default a
 * LeagueTutorial, which it attaches to the activity and releases after the view is destroyed.
 */
package app.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.data.media.DeviceUtil;
import app.matchdetails.tutorial.LeagueTutorial;
import app.matchdetails.tutorial.TutorialCallback;
import app.matchdetails.tutorial.TutorialStep;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

public abstract class MvpFragment extends Fragment implements MvpDelegateCallback, com.hannesdorfmann.mosby3.mvp.MvpView {
    public FragmentMvpDelegate mvpDelegate;
    public MvpPresenter presenter;

    /**
     * Set by initViewDelegate during attach; it must be a TutorialStep for the casts in onAttach
     * and onDestroyView.
     */
    public TutorialCallback viewDelegate;

    public boolean isTablet = false;
    public boolean isPortrait = true;

    @Override
    public void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the delegate's attach runs here through the override below.
        super.onAttach(context);

        this.isTablet=DeviceUtil.isTablet(context);
        this.isPortrait=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;

        // Runs after the flags are set, because the default delegate is built from them.
        initViewDelegate();
        ((TutorialStep) viewDelegate).attachFragment(getActivity());
    }

    public void initViewDelegate() {
        this.viewDelegate = new LeagueTutorial(this.isTablet, this.isPortrait);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // There is no direct super call here; delegateViewCreated makes it before passing the view
        // to the Mosby delegate.
        delegateViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The framework and the Mosby delegate tear down the view first, and only then is the
        // tutorial step released.
        delegateDestroyView();
        ((TutorialStep) viewDelegate).release();
    }

    /**
     * Delegate start method
     */
    private void delegateStart() {
        // Every helper below follows the same order, the framework's lifecycle method first and
        // then the delegate's; the cast requires getMvpDelegate to return a
        // FragmentMvpDelegateImpl, which the lazy default does.
        super.onStart();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onStart();
    }

    /**
     * Delegate stop method
     */
    private void delegateStop() {
        super.onStop();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onStop();
    }

    /**
     * Delegate pause method
     */
    private void delegatePause() {
        super.onPause();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onPause();
    }

    /**
     * Delegate resume method
     */
    private void delegateResume() {
        super.onResume();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onResume();
    }

    /**
     * Delegate destroy method
     */
    private void delegateDestroy() {
        super.onDestroy();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onDestroy();
    }

    /**
     * Delegate destroy view method
     */
    private void delegateDestroyView() {
        super.onDestroyView();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onDestroyView();
    }

    /**
     * Delegate save instance state method
     */
    private void delegateSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onSaveInstanceState(outState);
    }

    /**
     * Delegate attach method
     */
    private void delegateAttach(Activity activity) {
        // super.onAttach(Activity) is the framework's version, so this does not call back into
        // onAttach(Context).
        super.onAttach(activity);
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onAttach(activity);
    }

    /**
     * Delegate detach method
     */
    private void delegateDetach() {
        super.onDetach();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onDetach();
    }

    /**
     * Delegate activity created method.
     */
    private void delegateActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onActivityCreated(savedInstanceState);
    }

    /**
     * Delegate create method.
     */
    private void delegateCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onCreate(savedInstanceState);
    }

    /**
     * Delegate create view method.
     */
    private void delegateViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(MvpPresenter presenter) {
        // The Mosby delegate stores its presenter here, and getPresenter hands the same instance
        // back to it.
        this.presenter = presenter;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpView getMvpView() {
        return this;
    }

    public FragmentMvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            // Both the callback and the MvpView are this fragment; the two true flags ask the
            // delegate to keep the presenter across orientation changes and while the fragment is
            // on the back stack.
            mvpDelegate = new FragmentMvpDelegateImpl(this, this, true, true);
        }

        return mvpDelegate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each override below only forwards to its private helper, so a subclass that overrides
        // one must call super to keep both the framework and the presenter lifecycle running.
        delegateActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        delegateAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        delegateCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        delegateDestroy();
    }

    @Override
    public void onDetach() {
        delegateDetach();
    }

    @Override
    public void onPause() {
        delegatePause();
    }

    @Override
    public void onResume() {
        delegateResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        delegateSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        delegateStart();
    }

    @Override
    public void onStop() {
        delegateStop();
    }


}
