/*
 * Base fragment that records at attach time whether the device is a tablet and in portrait, then
 * has the subclass supply a tutorial delegate, attaches that delegate to the host activity, and
 * releases it once the view is destroyed.
 */
package app.mvp.base;

import android.content.Context;
import android.content.res.Configuration;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import app.data.media.DeviceUtil;
import app.matchdetails.tutorial.TutorialCallback;
import app.matchdetails.tutorial.TutorialStep;
import app.ui.base.BaseFragment;

public abstract class BaseContentFragment<M, V extends BaseView<M>, P extends MvpPresenter<V>>
        extends BaseFragment<M, V, P> {
    public TutorialCallback viewDelegate;

    public boolean isTablet = false;
    public boolean isPortrait = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.isTablet=DeviceUtil.isTablet(context);
        this.isPortrait=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;

        // initViewDelegate must leave viewDelegate non-null and a TutorialStep, because it is cast
        // and used right after this call and again in onDestroyView.
        initViewDelegate();
        ((TutorialStep) viewDelegate).attachFragment(getActivity());
    }
    public abstract void initViewDelegate();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TutorialStep) viewDelegate).release();
    }
}
