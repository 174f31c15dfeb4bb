/*
 * Builds the tutorial for the results list from two sources: the holder of its first row and the
 * sorting bar. It collects (view, config) steps in display order and hands them to show. Which
 * steps appear depends on Constants.DEFAULT_MODE, the enabled flag and whether each target view
 * passes isVisible. Tipster steps need mode 2, and odds-sort steps need any mode except 0. The
 * finish button goes on the last step the mode allows: the time sort in mode 0, otherwise the
 * Odds2 sort.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;
import app.core.model.TutorialConfig;
import app.football.match.list.ResultAdapter;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ResultsTutorial extends TutorialStep {

    public ResultsTutorial(boolean enabled, boolean isFullyResponsive) {
        super(enabled, isFullyResponsive);
    }

    @Override
    public void showTutorial(Integer step, String source, TutorialCallbacks.TutorialListener listener) {
        super.showTutorial(step, source, listener);
        List<Pair<View, TutorialConfig>> data = new ArrayList<>();
        Activity activity = fragmentRef.get();
        if (activity != null) {
            // Either lookup may return null when the layout lacks the id, and its block is then
            // skipped. A view of another type would fail the cast.
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
            SortingBar sortingBar = (SortingBar) activity.findViewById(R.id.sorting_bar);

            if (recyclerView != null) {
                // Every row step hangs off this holder for position 0. When none is returned, only
                // sorting-bar steps can follow.
                ResultAdapter.ResultViewHolder firstViewHolder = findVisibleHolder(recyclerView, 0, ResultAdapter.ResultViewHolder.class);
                if (firstViewHolder != null) {
                    if (Constants.DEFAULT_MODE.intValue() == 2) {
                        // With enabled set, a single step joins the two description strings with a
                        // newline and sets message text instead of a resource. Unlike the other
                        // steps, it is added without an isVisible check on tipsterFull.
                        if (enabled) {
                            // both descriptions shown in a single step
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.results_tutorial_title;
                            String description = activity.getString(R.string.results_tutorial_1) + "\n" + activity.getString(R.string.results_tutorial_2);
                            config.message = description;
                            data.add(new Pair<View, TutorialConfig>(firstViewHolder.tipsterFull, config));
                        } else {
                            // Otherwise the same tipsterFull view gets two consecutive steps, one
                            // for each description, each behind its own visibility test.
                            if (isVisible(firstViewHolder.tipsterFull)) {
                                TutorialConfig config = new TutorialConfig();
                                config.title = R.string.results_tutorial_title;
                                config.messageRes = R.string.results_tutorial_1;
                                data.add(new Pair<View, TutorialConfig>(firstViewHolder.tipsterFull, config));
                            }
                            if (isVisible(firstViewHolder.tipsterFull)) {
                                TutorialConfig config = new TutorialConfig();
                                config.title = R.string.results_tutorial_title;
                                config.messageRes = R.string.results_tutorial_2;
                                data.add(new Pair<View, TutorialConfig>(firstViewHolder.tipsterFull, config));
                            }
                        }
                    }
                    // The odds-container and whole-row steps are added in every mode, after any
                    // tipster steps.
                    if (isVisible(firstViewHolder.oddsContainer)) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_4;
                        data.add(new Pair<View, TutorialConfig>(firstViewHolder.oddsContainer, config));
                    }
                    if (isVisible(firstViewHolder.itemView)) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.results_tutorial_3;
                        data.add(new Pair<View, TutorialConfig>(firstViewHolder.itemView, config));
                    }
                }
            }
            if (sortingBar != null) {
                if (isVisible(sortingBar.getSortByCountry())) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.results_tutorial_title;
                    config.messageRes = R.string.matches_tutorial_6;
                    // Sorting-bar steps turn the arrow off, while the row steps leave it at the
                    // TutorialConfig default.
                    config.arrowVisible = false;
                    data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByCountry(), config));
                }
                if (isVisible(sortingBar.getSortByTime())) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.results_tutorial_title;
                    config.messageRes = R.string.matches_tutorial_7;
                    config.arrowVisible = false;
                    // In mode 0 the tipster and odds groups below are skipped, so this time step
                    // is the last one and takes the finish button. In other modes the finish
                    // button moves to the Odds2 step.
                    if (Constants.DEFAULT_MODE.intValue() == 0) {
                        config.buttonTextRes = R.string.finish;
                        config.cancelable = false;
                    }
                    data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByTime(), config));
                }

                // Tipster sort steps appear only in mode 2, so a fully visible mode 2 runs
                // country, time, tipster 1, X and 2, then odds 1, X and 2.
                if (Constants.DEFAULT_MODE.intValue() == 2) {
                    if (isVisible(sortingBar.getSortByTipster1())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_8;
                        config.arrowVisible = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByTipster1(), config));
                    }
                    if (isVisible(sortingBar.getSortByTipsterX())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_9;
                        config.arrowVisible = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByTipsterX(), config));
                    }
                    if (isVisible(sortingBar.getSortByTipster2())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_10;
                        config.arrowVisible = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByTipster2(), config));
                    }
                }
                // Any mode other than 0 adds the odds sort steps. For example, mode 1 gives
                // country, time, then odds 1, X and 2, with no tipster steps.
                if (Constants.DEFAULT_MODE.intValue() != 0) {
                    if (isVisible(sortingBar.getSortByOdds1())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_11;
                        config.arrowVisible = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByOdds1(), config));
                    }
                    if (isVisible(sortingBar.getSortByOddsX())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_12;
                        config.arrowVisible = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByOddsX(), config));
                    }
                    if (isVisible(sortingBar.getSortByOdds2())) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.results_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_13;
                        config.arrowVisible = false;
                        // When the mode is not 0, only this step carries the finish button. If
                        // Odds2 is not visible, no step has it.
                        config.buttonTextRes = R.string.finish;
                        config.cancelable = false;
                        data.add(new Pair<View, TutorialConfig>(sortingBar.getSortByOdds2(), config));
                    }
                }
            }
            // show is called even when data is empty, for instance when neither the list nor the
            // sorting bar was found.
            show(activity, data, null);
        } else {
            Logger.isLoggable(TAG, "Activity reference is null");
        }
    }

}
