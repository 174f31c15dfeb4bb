/*
 * Collects tutorial steps for the match history screen and passes them to the inherited show
 * method: the match header, the home, all and away tabs inside the results view, the stats
 * wrapper, then the results list. Each view is paired with its own TutorialConfig and added only
 * when isVisible accepts it, so a missing view drops its step without shifting the others. The
 * activity comes from the inherited reference after the superclass call, and nothing is shown when
 * that reference is empty.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import androidx.core.util.Pair;

import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.football.R;

import app.core.model.TutorialConfig;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;

import java.util.ArrayList;

public class FullHistoryTutorial extends TutorialStep {

    public FullHistoryTutorial(boolean onboarding, boolean enabled) {
        super(onboarding, enabled);
    }

    @Override
    public void showTutorial(Integer selectedFragmentStep, String selectedFragmentTag, TutorialCallbacks.TutorialListener listener) {
        // The base implementation runs before this class reads fragmentRef or builds any steps of
        // its own.
        super.showTutorial(selectedFragmentStep, selectedFragmentTag, listener);
        ArrayList<Pair<View, TutorialConfig>> steps = new ArrayList<>();
        final Activity activity = fragmentRef.get();
        if (activity == null) {
            Logger.isLoggable(TAG, "Activity reference is null");
            return;
        }
        View matchHeader = activity.findViewById(R.id.match_header);
        // findViewById returns null when the layout has no results view, so the tab and list steps
        // sit behind the null check below; the cast expects whatever carries this id to be a
        // HomeAllAwayView.
        HomeAllAwayView homeAllAwayView = (HomeAllAwayView) activity.findViewById(R.id.results);
        View statsWrapper = activity.findViewById(R.id.stats);
        // Assigned only inside the results-view branch, so without that view it reaches the final
        // list check still null.
        View listView = null;

        if (isVisible(matchHeader)) {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.full_history_tutorial_title;
            config.messageRes = R.string.full_history_tutorial_1;
            steps.add(new Pair<>(matchHeader, config));
        }

        // The tab strip and the list are both read from inside the results view, so neither step
        // can be added without it.
        if (homeAllAwayView != null) {
            HorizontalScrollView tabs = homeAllAwayView.getTabLayout();
            listView = homeAllAwayView.findViewById(R.id.recycler_view);
            if (tabs != null) {
                // The tab strip is read as the first child of the horizontal scroll view. Its
                // children are taken by index as home, all and away, in that layout order.
                ViewGroup tabsLayout = ((ViewGroup) tabs.getChildAt(0));
                View homeTab = tabsLayout.getChildAt(0);
                View allTab = tabsLayout.getChildAt(1);
                View awayTab = tabsLayout.getChildAt(2);
                if (isVisible(homeTab)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.full_history_tutorial_title;
                    config.messageRes = R.string.full_history_tutorial_2;
                    steps.add(new Pair<>(homeTab, config));
                }

                // Steps run home, all, away, which is the child order. The messages are
                // numbered to follow this step order.
                if (isVisible(allTab)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.full_history_tutorial_title;
                    config.messageRes = R.string.full_history_tutorial_3;
                    steps.add(new Pair<>(allTab, config));
                }

                if (isVisible(awayTab)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.full_history_tutorial_title;
                    config.messageRes = R.string.full_history_tutorial_4;
                    steps.add(new Pair<>(awayTab, config));
                }
            }
        }
        if (isVisible(statsWrapper)) {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.full_history_tutorial_title;
            config.messageRes = R.string.full_history_tutorial_5;
            config.position = 0;
            steps.add(new Pair<>(statsWrapper, config));
        }


        // When present this is the last step: it closes on touch, hides the next control and shows
        // the finish label. Without the list view the stats step ends the sequence, and it carries
        // none of these finish settings.
        if (isVisible(listView)) {
            TutorialConfig config = new TutorialConfig();
            config.messageRes = R.string.full_history_tutorial_6;
            config.dismissOnTouch = true;
            config.position = 0;
            config.showNext = false;
            config.buttonTextRes = R.string.finish;

            steps.add(new Pair<>(listView, config));
        }
        // No step callback is given here; the stats page of the league tutorial is the only caller
        // in this document that passes one.
        show(activity, steps, null);

    }
}
