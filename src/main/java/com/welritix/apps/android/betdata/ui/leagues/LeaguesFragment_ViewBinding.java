/*
 * Wires the leagues fragment's toolbar, tabs, pager and tutorial button from a view tree into its
 * fields and attaches the tutorial click handler. The handler reads the fragment's currentPage at
 * click time, logs an analytics event and asks its viewDelegate to show the matching tutorial.
 * unbind clears every field and removes the click listener, so the view no longer refers to the
 * fragment.
 */
package com.welritix.apps.android.betdata.ui.leagues;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.football.R;

public class LeaguesFragment_ViewBinding implements Unbinder {
  public LeaguesFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View tutorialView;

  public LeaguesFragment_ViewBinding(final LeaguesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorial' and method 'tutorialOnCLick'");
    target.mTutorial = Utils.castView(view, R.id.tutorial, "field 'mTutorial'", AppCompatImageButton.class);
    tutorialView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        String tutorialName = "";
        // Pages 0 to 4 each map to a tutorial name. Any other page leaves the name empty, and that
        // empty name is still tracked and passed on. For example, currentPage 3 logs and shows
        // Tutorial League Form.
        switch (target.currentPage) {
          case 0:
            tutorialName = "Tutorial League Matches";
            break;
          case 1:
            tutorialName = "Tutorial League Results";
            break;
          case 2:
            tutorialName = "Tutorial League Table";
            break;
          case 3:
            tutorialName = "Tutorial League Form";
            break;
          case 4:
            tutorialName = "Tutorial League Stats";
            break;
        }
        target.analytics.trackEvent(tutorialName, "tutorial", tutorialName);
        target.viewDelegate.showTutorial(target.currentPage, tutorialName, null);
      }
    });
    // These views use plain findViewById rather than the required lookup, so a layout without
    // these ids leaves the fields null. Code that uses mLeaguesNavContainer or the toolbar views
    // has to allow for null.
    target.mLeaguesNavContainer = Utils.castView(source.findViewById(R.id.leagues_nav_container), R.id.leagues_nav_container, "field 'mLeaguesNavContainer'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_leagues, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mToolbar = Utils.castView(source.findViewById(R.id.toolbar), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarCountryLogo = Utils.castView(source.findViewById(R.id.toolbar_country_logo), R.id.toolbar_country_logo, "field 'mToolbarCountryLogo'", ImageView.class);
    target.mToolbarLeagueLogo = Utils.castView(source.findViewById(R.id.toolbar_league_logo), R.id.toolbar_league_logo, "field 'mToolbarLeagueLogo'", ImageView.class);
    target.mToolbarLeagueName = Utils.castView(source.findViewById(R.id.toolbar_league_name), R.id.toolbar_league_name, "field 'mToolbarLeagueName'", TextView.class);
  }

  /**
   * Single use: clearing target first makes a second call throw IllegalStateException.
   */
  @Override public void unbind() {
    LeaguesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorial = null;
    target.mLeaguesNavContainer = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.mToolbar = null;
    target.mToolbarCountryLogo = null;
    target.mToolbarLeagueLogo = null;
    target.mToolbarLeagueName = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // handler.
    tutorialView.setOnClickListener(null);
    tutorialView = null;
  }
}
