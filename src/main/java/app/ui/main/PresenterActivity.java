/*
 * Records tablet and orientation flags, then has the subclass build its presenter in initPresenter
 * and ties it to this activity until onDestroy releases it.
 */
package app.ui.main;

import android.content.res.Configuration;
import android.os.Bundle;

import app.data.media.DeviceUtil;
import app.matchdetails.tutorial.TutorialCallback;
import app.matchdetails.tutorial.TutorialStep;

public abstract class PresenterActivity extends ToolbarActivity {

    public boolean isTabletLayout = false;
    public boolean isPortrait  = true;

    public TutorialCallback presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTabletLayout = DeviceUtil.isTablet(this);
        isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // initPresenter must assign presenter an object that is also a TutorialStep, or the next
        // line fails.
        initPresenter();
        ((TutorialStep)presenter).attachFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((TutorialStep)presenter).release();
    }

    public abstract void initPresenter();
}
