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

import d.d.a.d.b_2;
import d.d.a.d.d.c_2;
import d.d.a.d.d.d_2;
import d.d.a.d.d.e_2;

/**
 * Fragment that forwards each lifecycle callback to one d_2 delegate and keeps a tutorial step for
 * the view's lifetime.
 */
public abstract class MvpFragment extends Fragment implements e_2, d.d.a.d.c_2 {
    public c_2 mvpDelegate;
    public b_2 presenter;

    public TutorialCallback viewDelegate;

    public boolean isTablet = false;
    public boolean isPortrait = true;

    @Override
    public void onAttach(Context context) {
        // In AndroidX, super.onAttach(Context) calls onAttach(Activity) when hosted by an
        // activity. That routes through delegateAttach, so the delegate sees the attach before the
        // tutorial is created.
        super.onAttach(context);

        // Both values are captured once per attach and not updated elsewhere in this class.
        this.isTablet=DeviceUtil.isTablet(context);
        this.isPortrait=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;

        // A new tutorial is built on each attach and released in onDestroyView.
        this.viewDelegate = new LeagueTutorial(this.isTablet, this.isPortrait);
        ((TutorialStep) viewDelegate).attach(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        delegateViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The view is torn down and the delegate informed before the tutorial is released.
        delegateDestroyView();
        ((TutorialStep) viewDelegate).release();
    }

    /**
     * Delegate start method
     */
    private void delegateStart() {
        // Each delegate method below calls super first and only then the delegate, so the
        // fragment's own state is updated before the delegate sees the event.
        super.onStart();
        ((d_2) getMvpDelegate()).j();
    }

    /**
     * Delegate stop method
     */
    private void delegateStop() {
        super.onStop();
        ((d_2) getMvpDelegate()).k();
    }

    /**
     * Delegate pause method
     */
    private void delegatePause() {
        super.onPause();
        ((d_2) getMvpDelegate()).h();
    }

    /**
     * Delegate resume method
     */
    private void delegateResume() {
        super.onResume();
        ((d_2) getMvpDelegate()).i();
    }

    /**
     * Delegate destroy method
     */
    private void delegateDestroy() {
        super.onDestroy();
        ((d_2) getMvpDelegate()).e();
    }

    /**
     * Delegate destroy view method
     */
    private void delegateDestroyView() {
        super.onDestroyView();
        ((d_2) getMvpDelegate()).f();
    }

    /**
     * Delegate save instance state method
     */
    private void delegateSaveInstanceState(Bundle outState) {
        // The delegate writes into the same outState after the fragment has saved its own state.
        super.onSaveInstanceState(outState);
        ((d_2) getMvpDelegate()).c(outState);
    }

    /**
     * Delegate attach method
     */
    private void delegateAttach(Activity activity) {
        super.onAttach(activity);
        ((d_2) getMvpDelegate()).a(activity);
    }

    /**
     * Delegate detach method
     */
    private void delegateDetach() {
        super.onDetach();
        ((d_2) getMvpDelegate()).g();
    }

    /**
     * Delegate activity created method.
     */
    private void delegateActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((d_2) getMvpDelegate()).a(savedInstanceState);
    }

    /**
     * Delegate create method.
     */
    private void delegateCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((d_2) getMvpDelegate()).b(savedInstanceState);
    }

    /**
     * Delegate create view method.
     */
    private void delegateViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((d_2) getMvpDelegate()).a(view, savedInstanceState);
    }

    @Override
    public void setPresenter(b_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public b_2 getPresenter() {
        return this.presenter;
    }

    @Override
    public d.d.a.d.c_2 getMvpView() {
        // The fragment acts as its own view.
        return this;
    }

    public c_2 getMvpDelegate() {
        // Created on first use and reused, so every lifecycle callback reaches the same delegate.
        if (mvpDelegate == null) {
            mvpDelegate = new d_2(this, this, true, true);
        }

        return mvpDelegate;
    }

    /**
     * These overrides only forward to the private methods, which call super themselves. A subclass
     * overriding one must call super, or the delegate misses that event.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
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
