/*
 * Builds the league navigation walkthrough from what the screen currently shows and hands it to
 * the shared overlay. Each of up to four tabs in the tab strip gets a step if its view is visible.
 * The list then gets a step, and when a row with a visible buttons wrapper is found, two more
 * steps point at those buttons. Whichever step ends up last shows a finish button instead of next,
 * so each step's flags depend on what is visible further on.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.util.Pair;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.football.R;

import app.common.tutorial.steps.OperationHelper;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;
import app.core.model.TutorialConfig;

import java.util.ArrayList;
import java.util.List;

public class LeagueNavTutorialStep extends TutorialStep {

    public LeagueNavTutorialStep(boolean enabled, boolean cancelable) {
        super(enabled, cancelable);
    }

    @Override
    public void showTutorial(Integer help, String path, TutorialCallbacks.TutorialListener listener) {
        // Runs first so the base class stores the listener; show() copies that stored listener
        // into the overlay, so moving this call after show() would leave the overlay without it.
        super.showTutorial(help, path, listener);

        final List<Pair<View, TutorialConfig>> items = new ArrayList<>();
        // The activity is held weakly, so it may already be gone; attachFragment must have run
        // first, or fragmentRef itself does not exist.
        Activity activity = fragmentRef.get();
        if (null != activity) {
            TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);

            ListView listView = (ListView) activity.findViewById(android.R.id.list);
            // Computed up front because it decides whether the last tab step ends the tour or
            // hands on to the list steps.
            boolean listIsVisible = isVisible(listView);

            if (tabLayout != null) {
                // The tab layout's first child holds the tab views; getChildAt returns null for a
                // missing position, so with fewer than four tabs the later lookups are null and
                // isVisible skips them.
                final ViewGroup w = (ViewGroup) tabLayout.getChildAt(0);
                final View overall = w.getChildAt(0);
                final View fixtures = w.getChildAt(1);
                final View table = w.getChildAt(2);
                final View scores = w.getChildAt(3);

                if (isVisible(overall)) {
                    TutorialConfig config = new TutorialConfig();
                    config.messageRes = R.string.league_nav_tutorial_1;
                    OperationHelper.addStep(overall, config, items);
                }

                if (isVisible(fixtures)) {
                    TutorialConfig config = new TutorialConfig();
                    config.messageRes = R.string.league_nav_tutorial_2;
                    OperationHelper.addStep(fixtures, config, items);
                }

                if (isVisible(table)) {
                    TutorialConfig config = new TutorialConfig();
                    config.messageRes = R.string.league_nav_tutorial_3;
                    OperationHelper.addStep(table, config, items);
                }

                if (isVisible(scores)) {
                    TutorialConfig config = new TutorialConfig();
                    config.messageRes = R.string.league_nav_tutorial_4;
                    // With no visible list, the scores tab is the final step, so it shows a finish
                    // button and no next.
                    if (!listIsVisible) {
                        config.showNext = false;
                        config.buttonTextRes = R.string.finish;
                    }
                    OperationHelper.addStep(scores, config, items);
                }
            }

            if (listIsVisible) {
                View buttonWrapper = null;
                // look through the first rows for one that has a buttons wrapper
                for (int i = 0; i < 5; i++) {
                    int index = i;
                    // Example: if the first child's top is -20 it is partly scrolled off, so this
                    // pass reads child 1 and the passes read children 1, 1, 2, 3, 4; otherwise
                    // they read children 0 to 4.
                    if (i == 0) {
                        View v0 = listView.getChildAt(i);
                        // A first row scrolled partly off the top is skipped. In that case the
                        // index is the next child.
                        boolean headerIsNull = v0 != null && v0.getTop() < 0;
                        if (headerIsNull) {
                            index = 1;
                        }
                    }
                    // Null when the list has fewer children than the index; a row without a
                    // buttonsWrapper leaves the result null and the search moves on.
                    View chance = listView.getChildAt(index);
                    if (null != chance) {
                        buttonWrapper = chance.findViewById(R.id.buttonsWrapper);
                        if (null != buttonWrapper) {
                            break;
                        }
                    }
                }

                // False when no searched row had the wrapper, because isVisible treats null as
                // hidden.
                boolean buttonsAreVisible = isVisible(buttonWrapper);

                TutorialConfig chanceConfig = new TutorialConfig();
                chanceConfig.title = R.string.league_nav_tutorial_title;
                chanceConfig.messageRes = R.string.league_nav_tutorial_5;
                chanceConfig.dimBackground = true;
                chanceConfig.targetType = 1;
                // Without visible buttons, the list step is the last one and must offer finish.
                if (!buttonsAreVisible) {
                    chanceConfig.showNext = false;
                    chanceConfig.buttonTextRes = R.string.finish;
                }
                // The list step is added whenever the list is visible, whether or not button steps
                // follow it.
                items.add(new Pair<>(listView, chanceConfig));

                if (buttonsAreVisible) {
                    TutorialConfig tapConfig = new TutorialConfig();
                    tapConfig.title = R.string.league_nav_tutorial_title;
                    tapConfig.messageRes = R.string.league_nav_tutorial_6;
                    tapConfig.cancelable = false;
                    items.add(new Pair<>(buttonWrapper, tapConfig));

                    TutorialConfig finishConfig = new TutorialConfig();
                    finishConfig.title = R.string.league_nav_tutorial_title;
                    finishConfig.messageRes = R.string.league_nav_tutorial_7;
                    finishConfig.cancelable = false;
                    finishConfig.showNext = false;
                    finishConfig.buttonTextRes = R.string.finish;
                    // The closing step targets the same wrapper as the tap step before it.
                    OperationHelper.addStep(buttonWrapper, finishConfig, items);
                }
            }

            // Passes no dismiss listener; if no step was collected, show() logs an error and
            // displays nothing.
            show(activity, items, null);
        } else {
            Logger.error(TAG, "Activity reference is null");
        }
    }

}
