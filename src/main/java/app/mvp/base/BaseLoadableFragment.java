/*
 * Fragment base for views with loading, content and error states that records tablet and portrait
 * flags on attach and ties a tutorial delegate to the host activity. Unlike the content variant,
 * it falls back to a no-op step when the subclass leaves the delegate unset, so the cast in attach
 * and release always has a value.
 */
package app.mvp.base;

import android.content.Context;
import android.content.res.Configuration;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.lce.MvpLceView;
import app.data.media.DeviceUtil;
import app.matchdetails.tutorial.NoOpTutorialStep;
import app.matchdetails.tutorial.TutorialCallback;
import app.matchdetails.tutorial.TutorialStep;
import app.ui.base.BaseFragment;

public abstract class BaseLoadableFragment<M, V extends MvpLceView<M>, P extends MvpPresenter<V>>
        extends BaseFragment<M, V, P> implements BaseView<M> {
    public TutorialCallback viewDelegate;

    public boolean isTablet = false;
    public boolean isPortrait = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flags are set before initViewDelegate so the subclass and the default step can both
        // read them.
        this.isTablet=DeviceUtil.isTablet(context);
        this.isPortrait=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;

        initViewDelegate();
        // subclasses that set no delegate get a default one
        if(viewDelegate==null){
            viewDelegate=new NoOpTutorialStep(isTablet,isPortrait);
        }
        ((TutorialStep) viewDelegate).attachFragment(getActivity());
    }

    public abstract void initViewDelegate();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((TutorialStep) viewDelegate).release();
    }
}
