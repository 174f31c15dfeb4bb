/*
 * Builds the tutorial for one page of the leagues pager, chosen by selectedFragmentStep: 0 the
 * matches list, 1 results, 2 the league table, 3 team form, 4 stats. The page fragment is looked
 * up in the pager adapter's fragments with that index, and each case collects highlight steps from
 * the page root and from the toolbar's nav button, adding a step only when its view is found and
 * visible, then hands the list to show. The stats case also passes a callback that scrolls the
 * page as the highlighted view changes. A missing activity, pager, fragment or fragment view ends
 * the call with nothing shown.
 */
package app.matchdetails.tutorial;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welritix.apps.android.betdata.ui.adapter.TeamsFormAdapter;
import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;
import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.core.model.TutorialConfig;
import app.football.ui.adapter.LeagueTableAdapter;
import app.football.ui.adapter.MatchOddsAdapter;
import app.football.match.list.LeagueMatchDelegate;
import app.ui.main.tutorial.TutorialCallbacks;
import app.data.media.Logger;

import java.util.ArrayList;

public class LeagueTutorial extends TutorialStep {

    public LeagueTutorial(boolean onboarding, boolean enabled) {
        super(onboarding, enabled);
    }

    @Override
    public void showTutorial(Integer selectedFragmentStep, String selectedFragmentTag, TutorialCallbacks.TutorialListener listener) {
        // The base implementation runs first; the step index is logged before any lookups.
        super.showTutorial(selectedFragmentStep, selectedFragmentTag, listener);
        Logger.isLoggable(TAG, "Tutorial for type : " + selectedFragmentStep);

        ArrayList<Pair<View, TutorialConfig>> steps = new ArrayList<>();
        final Activity activity = fragmentRef.get();
        // A null step index must return here, because it is used as a lookup key below and
        // switching on a null Integer throws a NullPointerException.
        if (activity == null || selectedFragmentStep == null) {
            Logger.isLoggable(TAG, "Activity reference is null");
            return;
        }
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.pager);
        if (viewPager == null) {
            return;
        }
        // The pager's adapter must be a LeaguesPagerAdapter; any other adapter type fails this
        // cast.
        LeaguesFragment.LeaguesPagerAdapter pagerAdapter = (LeaguesFragment.LeaguesPagerAdapter) viewPager.getAdapter();

        // The same index picks both the fragment here and the case in the switch below, so adapter
        // position and case number must stay in step.
        Fragment fragment = pagerAdapter.fragments.get(selectedFragmentStep);
        // A fragment that has not been created, or whose view is not inflated, has nothing to
        // highlight, so the call stops quietly.
        if (fragment == null || fragment.getView() == null) {
            return;
        }
        View root = fragment.getView();
        // Cases 0, 1 and 3 call show only when their recycler is found, so a missing recycler
        // shows nothing; case 2 calls show regardless, because its header steps do not depend on
        // the recycler.
        switch (selectedFragmentStep) {
            case 0: {
                RecyclerView matchesRecycler = (RecyclerView) root.findViewById(R.id.recycler_view);
                // The toolbar is searched on the activity rather than on the page root, and the
                // nav button is only looked for when a toolbar is found; otherwise actionButton
                // stays null and its step is skipped.
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                View actionButton = toolbar != null ? findNavButton(toolbar) : null;
                if (matchesRecycler != null) {
                    // A null holder skips every row step, but the toolbar step below can still be
                    // added, so the tour may consist of that one step.
                    LeagueMatchDelegate.LeagueMatchViewHolder match = findVisibleHolder(matchesRecycler, 0, LeagueMatchDelegate.LeagueMatchViewHolder.class);
                    if (match != null) {
                        // The tipster steps appear only when DEFAULT_MODE equals 2; in any other
                        // mode the row tour starts at the odds container.
                        if (Constants.DEFAULT_MODE.intValue() == 2) {
                            // When enabled, the three messages are joined with newlines into one
                            // step set through message rather than messageRes, and no visibility
                            // check is made; otherwise they become three separate steps on the
                            // same view, added only if it is visible. So a visible tipster view
                            // gives 1 step when enabled and 3 when not.
                            if (enabled) {
                                TutorialConfig config = new TutorialConfig();
                                config.title = R.string.league_matches_tutorial_title;
                                config.message = activity.getString(R.string.matches_tutorial_1) + "\n" + activity.getString(R.string.matches_tutorial_2) + "\n" + activity.getString(R.string.matches_tutorial_3);
                                steps.add(new Pair<>(match.tipsterFull, config));
                            } else if (isVisible(match.tipsterFull)) {
                                TutorialConfig config = new TutorialConfig();
                                config.title = R.string.league_matches_tutorial_title;
                                config.messageRes = R.string.matches_tutorial_1;
                                steps.add(new Pair<>(match.tipsterFull, config));
                                TutorialConfig config2 = new TutorialConfig();
                                config2.title = R.string.league_matches_tutorial_title;
                                config2.messageRes = R.string.matches_tutorial_2;
                                steps.add(new Pair<>(match.tipsterFull, config2));
                                TutorialConfig config3 = new TutorialConfig();
                                config3.title = R.string.league_matches_tutorial_title;
                                config3.messageRes = R.string.matches_tutorial_3;
                                steps.add(new Pair<>(match.tipsterFull, config3));
                            }
                        }
                        // The odds and whole-row steps follow the tipster steps and are checked
                        // separately, so either can appear without the other.
                        if (isVisible(match.oddsContainer)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_matches_tutorial_title;
                            config.messageRes = R.string.matches_tutorial_4;
                            steps.add(new Pair<>(match.oddsContainer, config));
                        }
                        if (isVisible(match.itemView)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_matches_tutorial_title;
                            config.messageRes = R.string.matches_tutorial_5;
                            steps.add(new Pair<>(match.itemView, config));
                        }
                    }
                    // This check sits outside the holder check, so the nav button step is added
                    // even when no matching row holder was found; its arrow is hidden.
                    if (isVisible(actionButton)) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.league_matches_tutorial_title;
                        config.messageRes = R.string.table_tutorial_7;
                        config.arrowVisible = false;
                        steps.add(new Pair<>(actionButton, config));
                    }
                    // Case 0 sets no finish button or hidden next control on any step, unlike
                    // cases 2 and 4.
                    show(activity, steps, null);
                }
                break;
            }
            case 1: {
                RecyclerView resultsRecycler = (RecyclerView) root.findViewById(R.id.recycler_view);
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                View actionButton = toolbar != null ? findNavButton(toolbar) : null;

                if (resultsRecycler != null) {
                    // Same structure as case 0, but the holder type is MatchResultViewHolder and
                    // the tipster part has two messages instead of three.
                    MatchOddsAdapter.MatchResultViewHolder result = (MatchOddsAdapter.MatchResultViewHolder) findVisibleHolder(resultsRecycler, 0, MatchOddsAdapter.MatchResultViewHolder.class);
                    if (result != null) {
                        if (Constants.DEFAULT_MODE.intValue() == 2) {
                            // Enabled joins the two result messages into one step without a
                            // visibility check; otherwise each message becomes its own step, and
                            // each is guarded by the same visibility test, so a visible tipster
                            // view gives 2 steps.
                            if (enabled) {
                                TutorialConfig config = new TutorialConfig();
                                // The tipster steps use results_tutorial_title, while the odds,
                                // row and toolbar steps in this case use
                                // league_results_tutorial_title.
                                config.title = R.string.results_tutorial_title;
                                config.message = activity.getString(R.string.results_tutorial_1) + "\n" + activity.getString(R.string.results_tutorial_2);
                                steps.add(new Pair<>(result.tipsterFull, config));
                            } else {
                                if (isVisible(result.tipsterFull)) {
                                    TutorialConfig config = new TutorialConfig();
                                    config.title = R.string.results_tutorial_title;
                                    config.messageRes = R.string.results_tutorial_1;
                                    steps.add(new Pair<>(result.tipsterFull, config));
                                }
                                if (isVisible(result.tipsterFull)) {
                                    TutorialConfig config = new TutorialConfig();
                                    config.title = R.string.results_tutorial_title;
                                    config.messageRes = R.string.results_tutorial_2;
                                    steps.add(new Pair<>(result.tipsterFull, config));
                                }
                            }

                        }
                        if (isVisible(result.oddsContainer)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_results_tutorial_title;
                            // The odds container step reuses the matches page message rather than
                            // a results-specific one.
                            config.messageRes = R.string.matches_tutorial_4;
                            steps.add(new Pair<>(result.oddsContainer, config));
                        }

                        if (isVisible(result.itemView)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_results_tutorial_title;
                            config.messageRes = R.string.results_tutorial_3;
                            steps.add(new Pair<>(result.itemView, config));
                        }
                    }

                    if (isVisible(actionButton)) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.league_results_tutorial_title;
                        config.messageRes = R.string.table_tutorial_7;
                        config.arrowVisible = false;
                        steps.add(new Pair<>(actionButton, config));
                    }
                    show(activity, steps, null);
                }
                break;
            }
            case 2: {

                // The table page uses its own recycler id, and the five header cells are read from
                // the same page root.
                RecyclerView matchesRecycler = (RecyclerView) root.findViewById(R.id.league_table_recycler_view);
                View ptsView = root.findViewById(R.id.header_pts);
                View plView = root.findViewById(R.id.header_pl);
                View wView = root.findViewById(R.id.header_wins);
                View dView = root.findViewById(R.id.header_draws);
                View lView = root.findViewById(R.id.header_losses);


                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                View actionButton = toolbar != null ? findNavButton(toolbar) : null;
                if (matchesRecycler != null) {
                    // Only the row step depends on this recycler and holder; the header steps
                    // below are added either way.
                    LeagueTableAdapter.TableRowViewHolder tableRow = (LeagueTableAdapter.TableRowViewHolder) findVisibleHolder(matchesRecycler, 2, LeagueTableAdapter.TableRowViewHolder.class);
                    if (tableRow != null) {
                        if (isVisible(tableRow.itemView)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.table_tutorial_title;
                            config.messageRes = R.string.table_tutorial_1;
                            steps.add(new Pair<>(tableRow.itemView, config));
                        }
                    }
                }
                // Header steps run points, played, wins, draws, losses, each with the arrow
                // hidden.
                if (isVisible(ptsView)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_2;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(ptsView, config));
                }
                if (isVisible(plView)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_3;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(plView, config));
                }
                if (isVisible(wView)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_4;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(wView, config));
                }
                if (isVisible(dView)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_5;
                    config.arrowVisible = false;
                    steps.add(new Pair<>(dView, config));
                }
                if (isVisible(lView)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_6;
                    config.arrowVisible = false;

                    // The finish button moves onto the losses step only when there is no nav
                    // button at all; when one exists, the toolbar step after it carries the finish
                    // button instead.
                    if (actionButton == null) {
                        config.showNext = false;
                        config.buttonTextRes = R.string.finish;
                    }
                    steps.add(new Pair<>(lView, config));
                }
                // When visible this is always the last step of the table tour, so it hides the
                // next control and shows the finish label.
                if (isVisible(actionButton)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.table_tutorial_title;
                    config.messageRes = R.string.table_tutorial_7;
                    config.arrowVisible = false;
                    config.showNext = false;
                    config.buttonTextRes = R.string.finish;
                    steps.add(new Pair<>(actionButton, config));
                }

                show(activity, steps, null);
                break;
            }
            case 3: {
                RecyclerView formRecycler = (RecyclerView) root.findViewById(R.id.recycler_view);

                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                View actionButton = toolbar != null ? findNavButton(toolbar) : null;
                if (formRecycler != null) {
                    // The first form holder is used for the explanation steps and a second holder
                    // is fetched afterwards for the row step, both from the same recycler.
                    TeamsFormAdapter.ViewHolder holder = (TeamsFormAdapter.ViewHolder) findVisibleHolder(formRecycler, 2, TeamsFormAdapter.ViewHolder.class);
                    if (holder != null) {
                        // This opening step is added whenever the wrapper is visible, whatever the
                        // enabled flag is.
                        if (isVisible(holder.tutorialWrapper)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_form_tutorial_title;
                            config.messageRes = R.string.league_form_tutorial_1;
                            steps.add(new Pair<>(holder.tutorialWrapper, config));
                        }
                        // Enabled joins three messages into one step, otherwise each is a separate
                        // step; both branches need the wrapper visible. A visible wrapper
                        // therefore gives 2 wrapper steps in total when enabled and 4 when not.
                        if (enabled) {
                            if (isVisible(holder.tutorialWrapper)) {
                                TutorialConfig config = new TutorialConfig();
                                config.title = R.string.league_form_tutorial_title;
                                config.message = activity.getString(R.string.league_form_tutorial_2) + "\n" + activity.getString(R.string.league_form_tutorial_3) + "\n" + activity.getString(R.string.league_form_tutorial_4);
                                steps.add(new Pair<>(holder.tutorialWrapper, config));
                            }
                        } else if (isVisible(holder.tutorialWrapper)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_form_tutorial_title;
                            config.messageRes = R.string.league_form_tutorial_2;
                            steps.add(new Pair<>(holder.tutorialWrapper, config));

                            TutorialConfig config2 = new TutorialConfig();
                            config2.title = R.string.league_form_tutorial_title;
                            config2.messageRes = R.string.league_form_tutorial_3;
                            steps.add(new Pair<>(holder.tutorialWrapper, config2));

                            TutorialConfig config3 = new TutorialConfig();
                            config3.title = R.string.league_form_tutorial_title;
                            config3.messageRes = R.string.league_form_tutorial_4;
                            steps.add(new Pair<>(holder.tutorialWrapper, config3));
                        }
                    }
                    // The holder variable is reused for a second lookup; the steps already added
                    // keep their references to the first holder's views.
                    holder = (TeamsFormAdapter.ViewHolder) findVisibleHolder(formRecycler, 3, TeamsFormAdapter.ViewHolder.class);
                    if (holder != null) {
                        if (isVisible(holder.itemView)) {
                            TutorialConfig config = new TutorialConfig();
                            config.title = R.string.league_form_tutorial_title;
                            config.messageRes = R.string.league_form_tutorial_5;
                            steps.add(new Pair<>(holder.itemView, config));
                        }
                    }
                    // As in cases 0 and 1, this toolbar step is inside the recycler check but not
                    // the holder checks, and it sets no finish button.
                    if (isVisible(actionButton)) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.league_form_tutorial_title;
                        config.messageRes = R.string.table_tutorial_7;
                        config.arrowVisible = false;
                        steps.add(new Pair<>(actionButton, config));
                    }

                    show(activity, steps, null);
                }
                break;
            }
            case 4: {
                // The nested scroll view is captured by the step callback below and is what gets
                // scrolled as the tour moves between cards.
                NestedScrollView nestedScrollView = (NestedScrollView) root.findViewById(R.id.nestedScrollView);


                View statsHeader = root.findViewById(R.id.stats_header);
                View statsFirst = root.findViewById(R.id.card_stats_charts);
                View resultsCard = root.findViewById(R.id.card_results);
                View goalsHomeCard = root.findViewById(R.id.scores_home_wrapper);
                View dProviderDrawCard = root.findViewById(R.id.scores_draws_wrapper);
                View goalsAwayCard = root.findViewById(R.id.scores_away_wrapper);


                // actionButton also decides which step finishes the tour: the away goals step when
                // there is no nav button, the nav button step otherwise.
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                View actionButton = toolbar != null ? findNavButton(toolbar) : null;
                // In the split (not enabled) mode with every card visible, the step order is:
                // header 0, charts 1-2, results 3-4, home goals 5-6, draws 7-8, away goals 9-10,
                // toolbar 11. The scroll callback below scrolls whenever the highlighted view
                // changes, so it follows whichever steps were actually added.
                if (isVisible(statsHeader)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.stats_tutorial_title;
                    config.messageRes = R.string.stats_tutorial_1;
                    steps.add(new Pair<>(statsHeader, config));
                }
                if (isVisible(statsFirst)) {
                    // Each card from here on follows the same rule: enabled joins its two messages
                    // with a newline into one step, otherwise each message is its own step on the
                    // same view.
                    if (enabled) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.message = activity.getString(R.string.stats_tutorial_2) + "\n" + activity.getString(R.string.stats_tutorial_3);
                        steps.add(new Pair<>(statsFirst, config));
                    } else {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.messageRes = R.string.stats_tutorial_2;
                        steps.add(new Pair<>(statsFirst, config));
                        TutorialConfig config2 = new TutorialConfig();
                        config2.title = R.string.stats_tutorial_title;
                        config2.messageRes = R.string.stats_tutorial_3;
                        steps.add(new Pair<>(statsFirst, config2));
                    }
                }
                if (isVisible(resultsCard)) {
                    // The results, goals and draws cards set dimBackground on every step, in both
                    // branches; the header and charts steps do not.
                    if (enabled) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.message = activity.getString(R.string.stats_tutorial_4) + "\n" + activity.getString(R.string.stats_tutorial_5);
                        config.dimBackground = true;
                        steps.add(new Pair<>(resultsCard, config));
                    } else {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.messageRes = R.string.stats_tutorial_4;
                        config.dimBackground = true;
                        steps.add(new Pair<>(resultsCard, config));
                        TutorialConfig config2 = new TutorialConfig();
                        config2.title = R.string.stats_tutorial_title;
                        config2.messageRes = R.string.stats_tutorial_5;
                        config2.dimBackground = true;
                        steps.add(new Pair<>(resultsCard, config2));
                    }
                }
                if (isVisible(goalsHomeCard)) {
                    if (enabled) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.message = activity.getString(R.string.stats_tutorial_6) + "\n" + activity.getString(R.string.stats_tutorial_7);
                        config.dimBackground = true;
                        steps.add(new Pair<>(goalsHomeCard, config));
                    } else {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.messageRes = R.string.stats_tutorial_6;
                        config.dimBackground = true;
                        steps.add(new Pair<>(goalsHomeCard, config));
                        TutorialConfig config2 = new TutorialConfig();
                        config2.title = R.string.stats_tutorial_title;
                        config2.messageRes = R.string.stats_tutorial_7;
                        config2.dimBackground = true;
                        steps.add(new Pair<>(goalsHomeCard, config2));
                    }
                }
                if (isVisible(dProviderDrawCard)) {
                    if (enabled) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.message = activity.getString(R.string.stats_tutorial_8) + "\n" + activity.getString(R.string.stats_tutorial_9);
                        config.dimBackground = true;
                        // The draws and away goals steps also set position to 0 on every step, in
                        // both branches.
                        config.position = 0;
                        steps.add(new Pair<>(dProviderDrawCard, config));
                    } else {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.messageRes = R.string.stats_tutorial_8;
                        config.dimBackground = true;
                        config.position = 0;
                        steps.add(new Pair<>(dProviderDrawCard, config));
                        TutorialConfig config2 = new TutorialConfig();
                        config2.title = R.string.stats_tutorial_title;
                        config2.messageRes = R.string.stats_tutorial_9;
                        config2.dimBackground = true;
                        config2.position = 0;
                        steps.add(new Pair<>(dProviderDrawCard, config2));
                    }
                }
                if (isVisible(goalsAwayCard)) {
                    if (enabled) {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.message = activity.getString(R.string.stats_tutorial_10) + "\n" + activity.getString(R.string.stats_tutorial_11);
                        config.dimBackground = true;
                        config.position = 0;
                        // In the joined branch the single away step takes the finish button; in
                        // the split branch only the second away step does, so the first still
                        // offers next.
                        if (actionButton == null) {
                            config.showNext = false;
                            config.buttonTextRes = R.string.finish;
                        }
                        steps.add(new Pair<>(goalsAwayCard, config));
                    } else {
                        TutorialConfig config = new TutorialConfig();
                        config.title = R.string.stats_tutorial_title;
                        config.messageRes = R.string.stats_tutorial_10;
                        config.dimBackground = true;
                        config.position = 0;
                        steps.add(new Pair<>(goalsAwayCard, config));
                        TutorialConfig config2 = new TutorialConfig();
                        config2.title = R.string.stats_tutorial_title;
                        config2.messageRes = R.string.stats_tutorial_11;
                        config2.dimBackground = true;
                        config2.position = 0;
                        if (actionButton == null) {
                            config2.showNext = false;
                            config2.buttonTextRes = R.string.finish;
                        }
                        steps.add(new Pair<>(goalsAwayCard, config2));
                    }
                }
                // When present this ends the stats tour with the finish label; its message is
                // stats_tutorial_12, not the table_tutorial_7 used by the other pages.
                if (isVisible(actionButton)) {
                    TutorialConfig config = new TutorialConfig();
                    config.title = R.string.stats_tutorial_title;
                    config.messageRes = R.string.stats_tutorial_12;
                    config.arrowVisible = false;
                    config.showNext = false;
                    config.buttonTextRes = R.string.finish;
                    steps.add(new Pair<>(actionButton, config));
                }
                // Scrolls the stats page along as the tutorial moves between cards
                show(activity, steps, (step) -> {
                    // step is the index into steps, so steps.get(step - 1) is only read for
                    // indexes above 0.
                    if (step == 0) {
                        // Step 0 returns the page to the top so the first step starts from a
                        // known position.
                        scrollViewTo(nestedScrollView, 0, 0);
                    } else if (steps.get(step).first != steps.get(step - 1).first) {
                        // The first step of a new view scrolls past the view highlighted before.
                        View previous = steps.get(step - 1).first;
                        // The previous view's height is passed as the y argument. For example,
                        // with every card visible in split mode, moving from the second charts
                        // step to the first results step passes the charts card's height.
                        if (previous != null)
                            scrollViewTo(nestedScrollView, 0, previous.getHeight());
                    }
                });
                // Case 4 always reaches show, even with an empty step list, because nothing here
                // depends on a recycler being found.
                break;
            }
        }
    }
}
