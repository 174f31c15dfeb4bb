/*
 * Builds guided tutorial walkthroughs for the match list screen and shows them through show with
 * no scroll listener. Type 4 selects the live-match variant, and any other type selects the
 * regular list. Both variants start with steps anchored on the first visible match row, then cover
 * the sorting bar's controls. The regular variant always ends on the tab options step, which
 * carries the finish button; the live variant reaches it only when a sorting bar is found. Steps
 * are appended to one list in display order, mostly only for target views that pass isVisible.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.SortingBar;
import com.welritix.apps.android.football.R;

import app.common.tutorial.steps.OperationHelper;
import app.core.Constants;
import app.core.model.TutorialConfig;
import app.football.match.list.MatchAdapter;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.List;

public class MatchesTutorial extends TutorialStep
{

    public MatchesTutorial(boolean advancedTutorial, boolean justTalkOption)
    {
        super(advancedTutorial, justTalkOption);
    }

    /**
     * Returns early on a null activity or a null type. For any type but 4, the walkthrough is:
     * list header, country and time sort, the six tipster and odds sort buttons, tab options. For
     * type 4: list header, live row, country and time sort with live messages, default view, auto
     * refresh, sort buttons, tab options.
     */
    @Override
    public void showTutorial(Integer type, String pushMode, TutorialCallbacks.TutorialListener listener)
    {
        super.showTutorial(type, pushMode, listener);
        Logger.debug(TAG, "Tutorial for type : " + type);

        List<Pair<View, TutorialConfig>> steps = new ArrayList<>();

        Activity activity = fragmentRef.get();

        if (activity == null || type == null)
        {
            Logger.debug(TAG, "Activity reference is null");
            return;
        }

        // Every type other than 4, including unexpected values, takes the regular path.
        if (type != 4)
        {
            addListHeaderSteps(activity, steps);

            SortingBar sortingBar = activity.findViewById(R.id.sorting_bar);

            // Country and time sort use the regular messages 6 and 7 here. The live path below
            // reuses the same views with live messages 4 and 5.
            if (sortingBar != null)
            {
                if (isVisible(sortingBar.getSortByCountry()))
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_tutorial_title;
                    config.messageRes = R.string.matches_tutorial_6;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(sortingBar.getSortByCountry(), config));
                }

                if (isVisible(sortingBar.getSortByTime()))
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_tutorial_title;
                    config.messageRes = R.string.matches_tutorial_7;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(sortingBar.getSortByTime(), config));
                }

                // addSortingBarSteps calls the bar's getters directly, so this null check must
                // enclose the call.
                addSortingBarSteps(sortingBar, steps);
            }

            addTabOptionSteps(activity, steps);
            show(activity, steps, null);

            return;
        }

        // adding live match tutorial
        addListHeaderSteps(activity, steps);
        // The same first visible MatchViewHolder that addListHeaderSteps used is looked up again,
        // so the live row steps point at the row the header steps already covered.
        final RecyclerView matchRecyclerView = activity.findViewById(R.id.matches_recycler_view);
        MatchAdapter.MatchViewHolder itemHolder = findVisibleHolder(matchRecyclerView, MatchAdapter.MatchViewHolder.class);

        if (itemHolder != null)
        {
            // When enabled, the three live messages become one newline-joined step, added whenever
            // a holder is found. Otherwise each message gets its own step, and only when the row
            // view passes isVisible.
            if (enabled)
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.message = activity.getString(R.string.matches_live_tutorial_1) + "\n" +
                        activity.getString(R.string.matches_live_tutorial_2) + "\n" +
                        activity.getString(R.string.matches_live_tutorial_3);

                steps.add(new Pair<>(itemHolder.itemView, config));
            }
            else if (isVisible(itemHolder.itemView))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_1;
                steps.add(new Pair<>(itemHolder.itemView, config));

                config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_2;
                steps.add(new Pair<>(itemHolder.itemView, config));

                config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_3;
                steps.add(new Pair<>(itemHolder.itemView, config));

            }
        }

        // Without a sorting bar, the sort, default view, auto refresh and tab options steps are
        // all skipped, but show still runs with the steps gathered so far.
        SortingBar liveBar = activity.findViewById(R.id.sorting_bar);

        if (liveBar != null)
        {
            if (isVisible(liveBar.getSortByCountry()))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_4;
                config.arrowVisible = false;
                steps.add(new Pair<>(liveBar.getSortByCountry(), config));
            }

            if (isVisible(liveBar.getSortByTime()))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_5;
                config.arrowVisible = false;
                steps.add(new Pair<>(liveBar.getSortByTime(), config));
            }

            // Default view mode

            if (isVisible(liveBar.getDefaultView()))
            {
                // When enabled, the two default-view messages are joined into one step; otherwise
                // they become two steps on the same view.
                if (enabled)
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_tutorial_title;
                    config.message = activity.getString(R.string.matches_live_tutorial_6) + "\n" +
                            activity.getString(R.string.matches_live_tutorial_7);
                    steps.add(new Pair<>(liveBar.getDefaultView(), config));
                }
                else
                {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.matches_tutorial_title;
                    config.messageRes = R.string.matches_live_tutorial_6;
                    steps.add(new Pair<>(liveBar.getDefaultView(), config));

                    config = new TutorialConfig();
                    config.title = R.string.matches_tutorial_title;
                    config.messageRes = R.string.matches_live_tutorial_7;
                    steps.add(new Pair<>(liveBar.getDefaultView(), config));
                }
            }

            // Auto refresh switch

            if (isVisible(liveBar.getAutoRefreshSwitch()))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_live_tutorial_8;
                config.arrowVisible = false;
                steps.add(new Pair<>(liveBar.getAutoRefreshSwitch(), config));
            }

            addSortingBarSteps(liveBar, steps);
            addTabOptionSteps(activity, steps);
        }

        show(activity, steps, null);
    }

    /**
     * Adds steps anchored on the first visible match row: the tipster block (mode 2 only), the
     * odds container, then the whole row. Nothing is added when findVisibleHolder returns null.
     */
    public final void addListHeaderSteps(final Activity activity, List<Pair<View, TutorialConfig>> steps)
    {
        RecyclerView matchRecyclerView = activity.findViewById(R.id.matches_recycler_view);
        MatchAdapter.MatchViewHolder itemHolder = findVisibleHolder(matchRecyclerView, MatchAdapter.MatchViewHolder.class);

        if (itemHolder != null)
        {
            if (Constants.DEFAULT_MODE == 2)
            {
                // When enabled, the three tipster messages join into one step; otherwise three
                // steps share the tipsterFull anchor. Both variants require tipsterFull to pass
                // isVisible.
                if (enabled)
                {
                    if (isVisible(itemHolder.tipsterFull))
                    {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.matches_tutorial_title;
                        config.message = activity.getString(R.string.matches_tutorial_1) + "\n" +
                                activity.getString(R.string.matches_tutorial_2) + "\n" +
                                activity.getString(R.string.matches_tutorial_3);
                        steps.add(new Pair<>(itemHolder.tipsterFull, config));
                    }
                }
                else
                {
                    if (isVisible(itemHolder.tipsterFull))
                    {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.matches_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_1;
                        steps.add(new Pair<>(itemHolder.tipsterFull, config));

                        config = new TutorialConfig();
                        config.title = R.string.matches_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_2;
                        steps.add(new Pair<>(itemHolder.tipsterFull, config));

                        config = new TutorialConfig();
                        config.title = R.string.matches_tutorial_title;
                        config.messageRes = R.string.matches_tutorial_3;
                        steps.add(new Pair<>(itemHolder.tipsterFull, config));
                    }
                }
            }

            if (isVisible(itemHolder.oddsContainer))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_tutorial_4;
                steps.add(new Pair<>(itemHolder.oddsContainer, config));
            }

            if (isVisible(itemHolder.itemView))
            {
                TutorialConfig config = new TutorialConfig();
                config.title = R.string.matches_tutorial_title;
                config.messageRes = R.string.matches_tutorial_5;
                steps.add(new Pair<>(itemHolder.itemView, config));
            }
        }
    }

    /**
     * Covers six sort controls in this order: tipster 1, X and 2, then odds 1, X and 2, with
     * messages 8 to 13. Every step hides the arrow. The bar must be non-null because its getters
     * are called without a check.
     */
    public final void addSortingBarSteps(SortingBar sortingBar, List<Pair<View, TutorialConfig>> steps)
    {
        if (isVisible(sortingBar.getSortByTipster1()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_8;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByTipster1(), config));
        }

        if (isVisible(sortingBar.getSortByTipsterX()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_9;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByTipsterX(), config));
        }

        if (isVisible(sortingBar.getSortByTipster2()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_10;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByTipster2(), config));
        }

        if (isVisible(sortingBar.getSortByOdds1()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_11;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByOdds1(), config));
        }

        if (isVisible(sortingBar.getSortByOddsX()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_12;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByOddsX(), config));
        }

        if (isVisible(sortingBar.getSortByOdds2()))
        {
            TutorialConfig config = new TutorialConfig();
            config.title = R.string.matches_tutorial_title;
            config.messageRes = R.string.matches_tutorial_13;
            config.arrowVisible = false;
            steps.add(new Pair<>(sortingBar.getSortByOdds2(), config));
        }
    }

    /**
     * The closing step of both variants: no next button, the finish text and no title. It goes
     * through OperationHelper.addStep, unlike the other steps in this file, which go straight into
     * the list.
     */
    public final void addTabOptionSteps(Activity activity, List<Pair<View, TutorialConfig>> steps)
    {
        View listOptions = activity.findViewById(R.id.tab_options);

        if (isVisible(listOptions))
        {
            TutorialConfig config = new TutorialConfig();
            config.messageRes = R.string.matches_tutorial_14;
            config.buttonTextRes = R.string.finish;
            config.showNext = false;
            OperationHelper.addStep(listOptions, config, steps);
        }
    }
}
