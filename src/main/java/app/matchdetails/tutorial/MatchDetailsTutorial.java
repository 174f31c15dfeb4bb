/*
 * Builds and shows guided tutorial walkthroughs for the match details screen, whose ViewPager
 * holds a home-team page (index 0), a match info page (1) and an away-team page (2). showTutorial
 * chooses which add*Steps methods fill one shared list of (view, TutorialConfig) pairs, in display
 * order, and then hands that list to show. Each adder appends a step only for a target view that
 * passes isVisible. addMatchInfoSteps also replaces the public scrollListener with one that
 * scrolls the match info page at given step positions, so it must run before show reads that
 * field. The enabled flag switches several multi-message sections between one combined step and
 * several single-message steps.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsActivity;
import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsTeamResultsView;
import com.welritix.apps.android.football.R;

import app.common.tutorial.steps.OperationHelper;
import app.core.Constants;
import app.core.model.TutorialConfig;
import app.football.ui.adapter.MatchResultsAdapter;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsTutorial extends TutorialStep
{
    /**
     * Reassigned by every addMatchInfoSteps call and then passed to show. It holds the listener
     * from the most recent call, so the combined flow in showTutorial depends on addMatchInfoSteps
     * running just before its show call.
     */
    public TutorialCallbacks.DismissListener scrollListener;

    public MatchDetailsTutorial(boolean advancedTutorial, boolean justTalkOption)
    {
        super(advancedTutorial, justTalkOption);
    }

    /**
     * Chooses which sections to build. When enabled and not cancelable, it builds one walkthrough
     * of the header, match info, home team and away team, and shows it with scrollListener.
     * Otherwise type picks a single page: 0 is the home team, 1 is match info and 2 is the away
     * team, each preceded by the header steps. Any other type builds nothing and shows nothing.
     */
    @Override
    public void showTutorial(Integer type, String pushMode, TutorialCallbacks.TutorialListener listener)
    {
        super.showTutorial(type, pushMode, listener);
        Logger.debug(TAG, "Tutorial for type : " + type);

        List<Pair<View, TutorialConfig>> steps = new ArrayList<>();

        Activity activity = fragmentRef.get();

        // A null activity or a null type ends the call before any step is built. The same message
        // is logged in both cases.
        if (activity == null || type == null)
        {
            Logger.debug(TAG, "Activity reference is null");
            return;
        }

        // In the combined flow every adder receives a false show flag, so none of them shows its
        // partial list. The single show call at the end uses the scrollListener that
        // addMatchInfoSteps has just assigned.
        if (this.enabled && !this.cancelable)
        {
            addHeaderSteps(activity, steps);
            addMatchInfoSteps(activity, steps, false);
            addHomeTeamSteps(activity, steps, false);
            addAwayTeamSteps(activity, steps, false);
            show(activity, steps, scrollListener);
            return;
        }

        // Each case adds the header steps first and then passes true, so the page adder calls show
        // itself. The null type was handled above, so unboxing here cannot throw.
        switch (type)
        {
            case 0:
                addHeaderSteps(activity, steps);
                addHomeTeamSteps(activity, steps, true);
                break;

            case 1:
                addHeaderSteps(activity, steps);
                addMatchInfoSteps(activity, steps, true);
                break;

            case 2:
                addHeaderSteps(activity, steps);
                addAwayTeamSteps(activity, steps, true);
                break;
        }
    }

    /**
     * Appends the match info page steps in this order: tipsters bar (mode 2 only), score info,
     * standings, results history list and its full-history button, team statistics, then alerts as
     * the closing step. Views are first looked up on the activity and looked up again inside page
     * 1's fragment view when that view exists. Afterwards it always replaces scrollListener, and
     * it shows the list only when showTutorial is true.
     */
    public final void addMatchInfoSteps(final Activity activity, List<Pair<View, TutorialConfig>> steps, boolean showTutorial)
    {
        final ViewPager viewPager = activity.findViewById(R.id.view_pager);
        NestedScrollView scrollView = activity.findViewById(R.id.nested_scroll_view);
        View tipstersBar = activity.findViewById(R.id.tipsters_bar);
        View matchScoreInfo = activity.findViewById(R.id.match_score_info);
        View matchStandings = activity.findViewById(R.id.match_standings);
        View resultsHistory = activity.findViewById(R.id.results_history);
        View matchAlerts = activity.findViewById(R.id.match_alerts);
        View teamStatistics = activity.findViewById(R.id.team_statistics);

        // The cast expects the pager to use MatchDetailsPagerAdapter. A null pager or a null
        // adapter leaves page null, and the activity-wide lookups are kept.
        MatchDetailsActivity.MatchDetailsPagerAdapter details = viewPager != null ? (MatchDetailsActivity.MatchDetailsPagerAdapter)viewPager.getAdapter() : null;
        Fragment page = details != null ? details.getFragment(1) : null;

        // An activity-wide findViewById returns the first matching view in the whole hierarchy, so
        // searching inside page 1's own view targets that page's instance. Every variable is
        // overwritten here, with null where the page lacks that id.
        if (page != null && page.getView() != null)
        {
            View parentView = page.getView();

            scrollView = parentView.findViewById(R.id.nested_scroll_view);
            tipstersBar = parentView.findViewById(R.id.tipsters_bar);
            matchScoreInfo = parentView.findViewById(R.id.match_score_info);
            matchStandings = parentView.findViewById(R.id.match_standings);
            resultsHistory = parentView.findViewById(R.id.results_history);
            matchAlerts = parentView.findViewById(R.id.match_alerts);
            teamStatistics = parentView.findViewById(R.id.team_statistics);
        }

        // The tipsters bar is covered only when Constants.DEFAULT_MODE equals 2.
        if (Constants.DEFAULT_MODE == 2 && isVisible(tipstersBar))
        {
            // When enabled, the four messages are joined with newlines into one step through
            // config.message. Otherwise each message becomes its own step through messageRes, and
            // all four are anchored to the same bar.
            if (enabled)
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.message = activity.getString(R.string.matches_details_main_tutorial_7) + "\n" +
                        activity.getString(R.string.matches_details_main_tutorial_8) + "\n" +
                        activity.getString(R.string.matches_details_main_tutorial_9) + "\n" +
                        activity.getString(R.string.matches_details_main_tutorial_10);

                OperationHelper.addStep(tipstersBar, config, steps);
            }
            else
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_7;
                // The first three steps go straight into the list, and only the fourth goes
                // through OperationHelper.addStep.
                steps.add(new Pair<>(tipstersBar, config));

                config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_8;
                steps.add(new Pair<>(tipstersBar, config));

                config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_9;
                steps.add(new Pair<>(tipstersBar, config));

                config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_10;
                OperationHelper.addStep(tipstersBar, config, steps);
            }
        }

        if (isVisible(matchScoreInfo))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_details_tutorial_title;
            config.messageRes = R.string.matches_details_main_tutorial_11;

            OperationHelper.addStep(matchScoreInfo, config, steps);
        }

        if (isVisible(matchStandings))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_details_tutorial_title;
            config.messageRes = R.string.matches_details_main_tutorial_12;

            OperationHelper.addStep(matchStandings, config, steps);

        }

        // Results history steps
        if (resultsHistory != null)
        {
            // Both children are searched inside resultsHistory, so a null container skips both the
            // list step and the button step.
            View historyRecycler = resultsHistory.findViewById(R.id.recycler_view);
            View fullHistoryButton = resultsHistory.findViewById(R.id.button_full_history);

            if (isVisible(historyRecycler))
            {
                // This uses the same split as the tipsters bar: one joined step when enabled, two
                // single-message steps otherwise. Every variant sets position 0 and dimBackground.
                if (enabled)
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_details_tutorial_title;
                    config.message = activity.getString(R.string.matches_details_main_tutorial_13) + "\n" +
                            activity.getString(R.string.matches_details_main_tutorial_14);
                    config.position = 0;
                    config.dimBackground = true;

                    OperationHelper.addStep(historyRecycler, config, steps);
                }
                else
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_details_tutorial_title;
                    config.messageRes = R.string.matches_details_main_tutorial_13;
                    config.position = 0;
                    config.dimBackground = true;
                    steps.add(new Pair<>(historyRecycler, config));

                    config = new TutorialConfig();
                    config.title = R.string.matches_details_tutorial_title;
                    config.messageRes = R.string.matches_details_main_tutorial_14;
                    config.position = 0;
                    config.dimBackground = true;
                    OperationHelper.addStep(historyRecycler, config, steps);
                }
            }

            if (isVisible(fullHistoryButton))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_15;
                OperationHelper.addStep(fullHistoryButton, config, steps);
            }
        }

        // Team statistics always yields two steps, both with position 0. The first is appended
        // directly and the second goes through OperationHelper.addStep.
        if (isVisible(teamStatistics))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_details_tutorial_title;
            config.messageRes = R.string.matches_details_tutorial_bars_1;
            config.position = 0;
            steps.add(new Pair<>(teamStatistics, config));

            config = new TutorialConfig();
            config.title = R.string.matches_details_tutorial_title;
            config.messageRes = R.string.matches_details_tutorial_bars_2;
            config.position = 0;
            OperationHelper.addStep(teamStatistics, config, steps);
        }

        // Alerts come last and close the walkthrough: showNext is false and the button shows the
        // finish string.
        if (isVisible(matchAlerts))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_details_tutorial_title;
            config.messageRes = R.string.matches_details_main_tutorial_16;
            config.position = 0;
            config.showNext = false;
            config.buttonTextRes = R.string.finish;
            OperationHelper.addStep(matchAlerts, config, steps);
        }

        // The lambdas below need effectively final locals, and scrollView and the view variables
        // were reassigned above. Copying them into new finals lets the listener capture the views
        // that were actually chosen.
        if (enabled)
        {
            /* Steps count is 0,5,6,7 and 8 */
            NestedScrollView finalScrollView = scrollView;
            View finalMatchScoreInfo = matchScoreInfo;
            View finalMatchStandings = matchStandings;
            View finalResultsHistory = resultsHistory;
            View finalMatchAlerts = matchAlerts;

            // Step positions here are fixed constants and do not shift when a view fails isVisible
            // and its step is skipped. At a listed position the listener passes that section's
            // height as the y argument. For example, with a 300 px score info box, position 5
            // calls scrollViewTo(scrollView, 0, 300). Position 0 passes 0, and any other position
            // does nothing.
            scrollListener = position -> {
                /* match_score_info -> Step 5 */
                /* match_standings -> Step 6 */
                /* results_history -> Step 7 */
                /* match_alerts -> Step 8 */

                switch (position)
                {
                    case 0:
                        scrollViewTo(finalScrollView, 0, 0);
                        break;

                    case 5:
                        if (isVisible(finalMatchScoreInfo))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchScoreInfo.getHeight());
                        }
                        break;
                    case 6:
                        if (isVisible(finalMatchStandings))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchStandings.getHeight());
                        }
                        break;

                    case 7:
                        if (isVisible(finalResultsHistory))
                        {
                            scrollViewTo(finalScrollView, 0, finalResultsHistory.getHeight());
                        }
                        break;

                    case 8:
                        if (isVisible(finalMatchAlerts))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchAlerts.getHeight());
                        }
                        break;
                }
            };
        }
        else
        {
            NestedScrollView finalScrollView = scrollView;
            View finalMatchScoreInfo = matchScoreInfo;
            View finalMatchStandings = matchStandings;
            View finalResultsHistory = resultsHistory;
            View finalTeamStatistics = teamStatistics;
            View finalMatchAlerts = matchAlerts;

            // Unlike the enabled listener, this one also handles team statistics. Heights are read
            // when a position arrives, not when the listener is built, so a later layout change is
            // reflected.
            scrollListener = position -> {
                /* match_score_info -> Step 11 */
                /* match_standings -> Step 12 */
                /* results_history -> Step 14 */
                /* team_statistics -> Step 15 */
                /* match_alerts -> Step 17 */

                switch (position)
                {
                    case 0:
                        scrollViewTo(finalScrollView, 0, 0);
                        break;

                    case 17:
                        if (isVisible(finalMatchAlerts))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchAlerts.getHeight());
                        }
                        break;

                    case 11:
                        if (isVisible(finalMatchScoreInfo))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchScoreInfo.getHeight());
                        }
                        break;

                    case 12:
                        if (isVisible(finalMatchStandings))
                        {
                            scrollViewTo(finalScrollView, 0, finalMatchStandings.getHeight());
                        }
                        break;

                    case 14:
                        if (isVisible(finalResultsHistory))
                        {
                            scrollViewTo(finalScrollView, 0, finalResultsHistory.getHeight());
                        }
                        break;

                    case 15:
                        if (isVisible(finalTeamStatistics))
                        {
                            scrollViewTo(finalScrollView, 0, finalTeamStatistics.getHeight());
                        }
                        break;
                }
            };
        }

        // This call is skipped in the combined flow, which shows the complete list itself.
        if (showTutorial)
        {
            show(activity, steps, scrollListener);
        }
    }

    /**
     * Appends the home-team steps from pager page 0, preferring views found inside that page's
     * fragment view over activity-wide lookups, then delegates to addTeamResultsSteps. show
     * receives a null listener, so these steps have no scroll handling.
     */
    public final void addHomeTeamSteps(Activity activity, List<Pair<View, TutorialConfig>> steps, boolean show)
    {
        MatchDetailsTeamResultsView teamResultsView = activity.findViewById(R.id.home_team_results);
        View teamChartsView = activity.findViewById(R.id.home_team_charts);
        final ViewPager viewPager = activity.findViewById(R.id.view_pager);

        MatchDetailsActivity.MatchDetailsPagerAdapter details = viewPager != null ? (MatchDetailsActivity.MatchDetailsPagerAdapter)viewPager.getAdapter() : null;
        Fragment page = details != null ? details.getFragment(0) : null;

        if (page != null && page.getView() != null)
        {
            View parentView = page.getView();

            teamResultsView = parentView.findViewById(R.id.home_team_results);
            teamChartsView = parentView.findViewById(R.id.home_team_charts);
        }

        addTeamResultsSteps(teamResultsView, teamChartsView, steps);

        if (show)
        {
            show(activity, steps, null);
        }
    }

    /**
     * Header steps use only activity-wide lookups: the header wrapper, the three tabs, then the
     * previous and next buttons. The wrapper, previous and next steps set no title, and the
     * previous and next steps hide the arrow.
     */
    public final void addHeaderSteps(Activity activity, List<Pair<View, TutorialConfig>> steps)
    {
        View headerWrapper = activity.findViewById(R.id.headerWrapper);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        View prevButton = activity.findViewById(R.id.previous);
        View nextButton = activity.findViewById(R.id.next);

        if (isVisible(headerWrapper))
        {
            TutorialConfig config = new TutorialConfig();
            config.messageRes = R.string.matches_details_main_tutorial_1;

            OperationHelper.addStep(headerWrapper, config, steps);
        }

        if (tabLayout != null)
        {
            // A TabLayout's first child is the strip that holds one view per tab. Children 0, 1
            // and 2 of that strip are taken as the home, main and away tabs.
            ViewGroup childView = (ViewGroup) tabLayout.getChildAt(0);

            View homeTab = childView.getChildAt(0);
            View mainTab = childView.getChildAt(1);
            View awayTab = childView.getChildAt(2);

            if (isVisible(homeTab))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_2;

                OperationHelper.addStep(homeTab, config, steps);
            }

            // The away tab is explained before the main tab, even though the main tab sits between
            // home and away.
            if (isVisible(awayTab))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_3;

                OperationHelper.addStep(awayTab, config, steps);
            }

            if (isVisible(mainTab))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_main_tutorial_4;

                OperationHelper.addStep(mainTab, config, steps);
            }
        }

        if (isVisible(prevButton))
        {
            TutorialConfig config = new TutorialConfig();
            config.messageRes = R.string.matches_details_main_tutorial_5;
            config.arrowVisible = false;

            OperationHelper.addStep(prevButton, config, steps);
        }

        if (isVisible(nextButton))
        {
            TutorialConfig config = new TutorialConfig();
            config.messageRes = R.string.matches_details_main_tutorial_6;
            config.arrowVisible = false;

            OperationHelper.addStep(nextButton, config, steps);
        }
    }

    /**
     * Mirrors addHomeTeamSteps, using the away ids and pager page 2.
     */
    public final void addAwayTeamSteps(Activity activity, List<Pair<View, TutorialConfig>> steps, boolean show)
    {
        MatchDetailsTeamResultsView teamResultsView = activity.findViewById(R.id.away_team_results);
        View teamChartsView = activity.findViewById(R.id.away_team_charts);
        final ViewPager viewPager = activity.findViewById(R.id.view_pager);

        MatchDetailsActivity.MatchDetailsPagerAdapter details = viewPager != null ? (MatchDetailsActivity.MatchDetailsPagerAdapter)viewPager.getAdapter() : null;
        Fragment page = details != null ? details.getFragment(2) : null;

        if (page != null && page.getView() != null)
        {
            View parentView = page.getView();

            teamResultsView = parentView.findViewById(R.id.away_team_results);
            teamChartsView = parentView.findViewById(R.id.away_team_charts);
        }

        addTeamResultsSteps(teamResultsView, teamChartsView, steps);

        if (show)
        {
            show(activity, steps, null);
        }
    }

    /**
     * Shared by both team pages. Nothing is added when teamResultsView is null, including the
     * charts step. The order is: filter tabs (home, away, then the middle one), charts, one sample
     * result row, and finally a closing step on the results list.
     */
    public final void addTeamResultsSteps(MatchDetailsTeamResultsView teamResultsView, View teamChartsView, List<Pair<View, TutorialConfig>> steps)
    {
        if (teamResultsView != null)
        {
            HomeAllAwayView homeAllAwayView = teamResultsView.getHomeAllAwayView();
            RecyclerView resultsRecyclerView = teamResultsView.findViewById(R.id.recycler_view);

            if (homeAllAwayView != null)
            {
                HorizontalScrollView tabLayout = homeAllAwayView.getTabLayout();

                if (tabLayout != null)
                {
                    // As with the header tabs, child 0 of the scroll view is taken as the
                    // container of the three filter tab views.
                    ViewGroup childView = (ViewGroup) tabLayout.getChildAt(0);

                    View homeTab = childView.getChildAt(0);
                    View mainTab = childView.getChildAt(1);
                    View awayTab = childView.getChildAt(2);

                    if (isVisible(homeTab))
                    {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.matches_details_tutorial_title;
                        config.messageRes = R.string.matches_details_home_away_tutorial_1;

                        OperationHelper.addStep(homeTab, config, steps);
                    }

                    if (isVisible(awayTab))
                    {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.matches_details_tutorial_title;
                        config.messageRes = R.string.matches_details_home_away_tutorial_2;

                        OperationHelper.addStep(awayTab, config, steps);
                    }

                    if (isVisible(mainTab))
                    {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.matches_details_tutorial_title;
                        config.messageRes = R.string.matches_details_home_away_tutorial_3;

                        OperationHelper.addStep(mainTab, config, steps);
                    }
                }
            }

            if (isVisible(teamChartsView))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_details_tutorial_title;
                config.messageRes = R.string.matches_details_home_away_tutorial_4;
                config.position = 0;
                OperationHelper.addStep(teamChartsView, config, steps);
            }

            // The row step needs a ResultItemViewHolder whose item view passes isVisible. The
            // closing step is added whenever the list itself is visible, even if no row step was
            // added.
            if (isVisible(resultsRecyclerView))
            {
                MatchResultsAdapter.ResultItemViewHolder resultItem = findVisibleHolder(resultsRecyclerView, MatchResultsAdapter.ResultItemViewHolder.class);

                if (resultItem != null && isVisible(resultItem.itemView))
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_details_tutorial_title;
                    config.messageRes = R.string.matches_details_home_away_tutorial_5;

                    steps.add(new Pair<View, TutorialConfig>(resultItem.itemView, config));
                }

                // The closing step dismisses on touch, hides the next button, shows the finish
                // text and uses position 0. It is appended directly rather than through
                // OperationHelper.addStep.
                TutorialConfig config = new TutorialConfig();
                config.messageRes = R.string.matches_details_home_away_tutorial_6;
                config.dismissOnTouch = true;
                config.position = 0;
                config.showNext = false;
                config.buttonTextRes = R.string.finish;

                steps.add(new Pair<View, TutorialConfig>(resultsRecyclerView, config));
            }
        }
    }
}
