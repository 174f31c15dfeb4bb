package app.mvp.base;

import android.content.Context;
import android.content.res.Configuration;

import d.d.a.d.b_2;
import d.d.a.d.f.c_2;
import app.data.media.DeviceUtil;
import app.matchdetails.tutorial.NoOpTutorialStep;
import app.matchdetails.tutorial.TutorialCallback;
import app.matchdetails.tutorial.TutorialStep;

public abstract class BaseLoadableFragment<M, V extends c_2<M>, P extends b_2<V>>
        extends BaseMvpFragment2<M, V, P> implements BaseView<M> {
    public TutorialCallback viewDelegate;

    public boolean isTablet = false;
    public boolean isPortrait = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.isTablet=DeviceUtil.isTablet(context);
        this.isPortrait=getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;

        // initViewDelegate may leave viewDelegate null. A value it sets must be a TutorialStep, or
        // the cast below throws.
        initViewDelegate();
        // subclasses that set no delegate get a default one
        if(viewDelegate==null){
            // The fallback depends on isTablet and isPortrait, so it is built after they are read.
            viewDelegate=new NoOpTutorialStep(isTablet,isPortrait);
        }
        ((TutorialStep) viewDelegate).attach(getActivity());
    }

    public abstract void initViewDelegate();

    @Override
    public void onDestroyView() {
        // The tutorial is released after the base view teardown.
        super.onDestroyView();
        ((TutorialStep) viewDelegate).release();
    }
}
