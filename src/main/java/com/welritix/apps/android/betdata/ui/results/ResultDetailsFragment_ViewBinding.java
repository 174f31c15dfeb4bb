/*
 * Binds the result-details screen's views to the fields of a ResultDetailsFragment and wires its
 * previous, next and tutorial buttons. The constructor looks up each required view by id in the
 * inflated source and stores it on the target. Previous and next step target.resultIndex through
 * target.resultIds, then refresh the buttons and reload the match. unbind reverses the binding and
 * may run only once per instance.
 */
package com.welritix.apps.android.betdata.ui.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welritix.apps.android.football.R;

import app.ui.view.MatchHeaderView;

public class ResultDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set for the life of the binding; unbind nulls it, and a null value marks the bindings as
     * already cleared.
     */
    public ResultDetailsFragment target;

    /**
     * The three click-wired views are kept here so unbind can detach their listeners after the
     * target's fields have been nulled.
     */
    public View previousView;
    public View nextView;
    public View tutorialView;

    /**
     * source must be the inflated layout root; each Butter Knife lookup fails with its description
     * string if the id is missing or the view has the wrong type.
     */
    public ResultDetailsFragment_ViewBinding(final ResultDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mHeader = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.match_header, "field 'mHeader'", MatchHeaderView.class);
        target.mHeaderWrapper = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.headerWrapper, "field 'mHeaderWrapper'", RelativeLayout.class);
        target.mCountryLogo = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.country_logo, "field 'mCountryLogo'", ImageView.class);
        target.mLeagueLogo = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.league_logo, "field 'mLeagueLogo'", ImageView.class);
        target.mCountryLeagueName = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.country_league_name, "field 'mCountryLeagueName'", TextView.class);
        target.mLeagueDate = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.league_date, "field 'mLeagueDate'", TextView.class);
        target.mVipMessageLayout = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.vip_message_layout, "field 'mVipMessageLayout'", LinearLayout.class);
        target.mVipMessage = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.vip_message, "field 'mVipMessage'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, com.welritix.apps.android.football.R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, com.welritix.apps.android.football.R.id.previous, "field 'mPrevious' and method 'previousOnClick'");
        target.mPrevious = Utils.castView(view, com.welritix.apps.android.football.R.id.previous, "field 'mPrevious'", AppCompatImageButton.class);
        previousView = view;
        // The debouncing listener drops rapid repeated taps, so one quick double tap does not skip
        // two matches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int currentIndex = target.resultIndex;
                // Stops at the first entry: with resultIds [11, 12, 13] and resultIndex 0 the tap
                // does nothing, while resultIndex 2 moves to index 1 and resultId 12.
                if (currentIndex > 0) {
                    target.resultIndex = currentIndex - 1;
                    // resultId is updated before updateNavigationButtons and loadData so both see the
                    // newly selected match.
                    target.resultId = target.resultIds[target.resultIndex];
                    target.updateNavigationButtons();
                    // Reload is issued only after the index and id change, so the new match is the
                    // one fetched.
                    target.loadData(false, true);
                    target.analytics.trackEvent("Final Result", "Click Arrow Nav", null);
                }
            }
        });
        view = Utils.findRequiredView(source, com.welritix.apps.android.football.R.id.next, "field 'mNext' and method 'nextOnClick'");
        target.mNext = Utils.castView(view, com.welritix.apps.android.football.R.id.next, "field 'mNext'", AppCompatImageButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                int currentIndex = target.resultIndex;
                int[] matchIds = target.resultIds;
                // Guards the upper end: with three ids, index 2 is the last, so 2 < 2 fails and
                // nothing happens; index 1 moves to 2 and resultId 13.
                if (currentIndex < matchIds.length - 1) {
                    target.resultIndex = currentIndex + 1;
                    target.resultId = matchIds[target.resultIndex];
                    target.updateNavigationButtons();
                    target.loadData(false, true);
                    target.analytics.trackEvent("Final Result", "Click Arrow Nav", null);
                }
            }
        });
        view = Utils.findRequiredView(source, com.welritix.apps.android.football.R.id.tutorial, "field 'mTutorial' and method 'tutorialOnClick'");
        target.mTutorial = Utils.castView(view, com.welritix.apps.android.football.R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tutorial name passed to analytics and to showTutorial is the same string,
                // which keeps the tracked label tied to the tutorial shown.
                target.analytics.trackEvent("Final Result", "tutorial", "Tutorial Result Details");
                target.viewDelegate.showTutorial(null, "Tutorial Result Details", null);
            }
        });
    }

    @Override
    public void unbind() {
        ResultDetailsFragment target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding the destroyed view hierarchy.
        target.mToolbar = null;
        target.mHeader = null;
        target.mHeaderWrapper = null;
        target.mCountryLogo = null;
        target.mLeagueLogo = null;
        target.mCountryLeagueName = null;
        target.mLeagueDate = null;
        target.mVipMessageLayout = null;
        target.mVipMessage = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mPrevious = null;
        target.mNext = null;
        target.mTutorial = null;

        // The anonymous listeners capture target, so they are removed from the views as well as
        // dropping the saved view references.
        previousView.setOnClickListener(null);
        previousView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        tutorialView.setOnClickListener(null);
        tutorialView = null;
    }
}
