/*
 * Adds to AdActivity an analytics tracker, a tablet flag, a portrait lock on phones and one-time
 * toolbar setup whose up button closes the activity.
 */
package app.ui.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welritix.apps.android.football.R;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.Logger;

public abstract class ToolbarActivity extends AdActivity {
    public static final String TAG2 = Logger.getTag(ToolbarActivity.class);

    public AnalyticsTracker component;
    public Toolbar toolbar;

    public boolean isTablet = false;

    public AnalyticsTracker getComponent() {
        return component;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        component = App.instance.getComponent().getTrackerWrapper();
        App.instance.getMainComponent();

        isTablet = DeviceUtil.isTablet(this);

        int orientation = getResources().getConfiguration().orientation;

        // Phones are locked to portrait; an IllegalStateException from the request is swallowed so
        // creation carries on.
        if (!isTablet) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (IllegalStateException e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        component = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Goes to the delegate directly and sets up the toolbar right after the layout is
        // inflated.
        getDelegate().setContentView(layoutResID);
        initToolbar();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs again after creation for subclasses that set content another way; setupToolbar
        // ignores repeat calls.
        initToolbar();
    }

    public void initToolbar() {
        setupToolbar(R.id.app_toolbar);
    }

    public void setupToolbar(int toolbarId) {
        // Once a toolbar is found it is kept and later calls return early; if the layout has none,
        // each call searches again.
        if (toolbar != null) {
            return;
        }
        toolbar = findViewById(toolbarId);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The activity finishes, and the item still reaches the superclass handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
