/*
 * Drives the league screen. loadData fetches a Catalog on an IO thread and, on the main thread,
 * hands its parts to the attached LeaguePresenterView. The three sum methods fold a TeamDetail
 * list into record, score and goal totals for all, home or away matches; ListResultObserver and
 * StatsResultObserver reuse them and the teams field for partial refreshes. A view must be
 * attached through attachView before any result arrives, and errors never reach it.
 */
package app.ui.main.presenter;

import app.data.model.Catalog;
import app.data.model.Group;
import app.data.model.MatchSummary;
import app.data.model.TeamDetail;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.FooterRequest;
import app.data.request.OfferListRequest;
import app.data.request.PromoListRequest;
import app.match.mapper.ListItemBuilder;
import app.results.base.Binder;
import app.results.base.BaseView;
import app.items.GoalSummary;
import app.items.ListItem;
import app.items.RecordSummary;
import app.items.ScoreSummary;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaguePresenter implements Binder {

    public final FooterRequest dataSource;
    public final PromoListRequest mapper;
    public final OfferListRequest statsMapper;

    public LeaguePresenterView view;

    /**
     * Match rows and team list kept from the most recent result.
     */
    public List<ListItem> matches;
    public List<MatchSummary> teams;

    public LeaguePresenter(FooterRequest dataSource, PromoListRequest mapper, OfferListRequest statsMapper) {
        this.dataSource = dataSource;
        this.mapper = mapper;
        this.statsMapper = statsMapper;
    }

    public Subscription loadSubscription;
    public Subscription teamSubscription;
    public Subscription rankSubscription;

    /**
     * Loads the league screen data and passes every part of it to the view;
     * when the pager is shown the first page is requested and selected.
     */
    public void loadData(final boolean forceRefresh, final int leagueId, final int seasonId, int page, boolean shouldShowPagger) {
        if (shouldShowPagger) {
            // With the pager shown, the first page is requested and later selected, whatever page
            // was passed.
            page = 0;
        }

        // Final copies so the anonymous observer can read the arguments.
        final boolean shouldShowPaggerFinal = shouldShowPagger;
        final int pageToShow = page;
        // The repository behind dataSource.api must be a FootballRepositoryImpl; the subscription
        // is kept in loadSubscription.
        loadSubscription = ((FootballRepositoryImpl) dataSource.api).getTeamDetails(forceRefresh, leagueId, seasonId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object result) {
                        Catalog catalog = (Catalog) result;

                        view.showTeamInfo(catalog.header);
                        view.showRanking(catalog.secondaryList);

                        // Rows are built from the primary list, wrapped in a group whose second
                        // part is null, starting from 0.
                        matches = new ListItemBuilder().buildItems(new Group(catalog.primaryList, null), 0);

                        // view update
                        view.showMatches(matches);

                        // On a full load the summary always covers all matches (mode 0).
                        view.showStats(
                                sumRecords(catalog.footerList, 0),
                                sumScores(catalog.footerList, 0),
                                sumGoalStats(catalog.footerList, 0));

                        // teams
                        teams = catalog.tertiaryList;
                        view.showTeams(teams);

                        // The page is selected only when the pager is shown, after all the lists
                        // are in place.
                        if (shouldShowPaggerFinal) {
                            view.showPage(pageToShow);
                        }
                    }
                });
    }

    public final RecordSummary sumRecords(List<TeamDetail> stats, int mode) {
        int won = 0;
        int draw = 0;
        int lost = 0;

        // Mode 0 sums home and away fields, 1 only home and 2 only away; any other mode or an
        // empty list gives zeros. E.g. two teams with home wins 3 and 1 and away wins 2 and 4 give
        // won 10 in mode 0, 4 in mode 1 and 6 in mode 2.
        for (TeamDetail tdetail : stats) {
            if (mode == 0) {
                won  += tdetail.homeWins + tdetail.awayWins;
                draw += tdetail.homeDraws + tdetail.awayDraws;
                lost += tdetail.homeLosses + tdetail.awayLosses;
            } else if (mode == 1) {
                won  += tdetail.homeWins;
                draw += tdetail.homeDraws;
                lost += tdetail.homeLosses;
            } else if (mode == 2) {
                won  += tdetail.awayWins;
                draw += tdetail.awayDraws;
                lost += tdetail.awayLosses;
            }
        }

        return new RecordSummary(won, draw, lost);
    }

    /**
     * The two totals are the under and over counts; modes work as in
     * sumRecords.
     */
    public final ScoreSummary sumScores(List<TeamDetail> stats, int mode) {
        int homeWinRate = 0;
        int awayWinRate = 0;

        for (TeamDetail item : stats) {
            if (mode == 0) {
                // The first total sums the score-for fields and the second the score-against
                // fields; e.g. home 5 and away 3 for, with home 2 and away 4 against, give 8 and 6
                // in mode 0.
                homeWinRate += item.homeScoreFor + item.awayScoreFor;
                awayWinRate += item.homeScoreAgainst + item.awayScoreAgainst;
            } else if (mode == 1) {
                homeWinRate += item.homeScoreFor;
                awayWinRate += item.homeScoreAgainst;
            } else if (mode == 2) {
                homeWinRate += item.awayScoreFor;
                awayWinRate += item.awayScoreAgainst;
            }
        }

        return new ScoreSummary(homeWinRate, awayWinRate);
    }

    /**
     * Modes work as in sumRecords; each goal band is summed the same way.
     */
    public final GoalSummary sumGoalStats(List<TeamDetail> stats, int mode) {
        int goals = 0;
        int conceded = 0;
        int cleanSheets = 0;

        for (TeamDetail item : stats) {
            if (mode == 0) {
                // e.g. home goals 7 and away goals 5 give 12 in mode 0, 7 in mode 1 and 5 in mode
                // 2; conceded goals and clean sheets follow the same rule.
                goals += item.homeGoals + item.awayGoals;
                conceded += item.homeGoalsConceded + item.awayGoalsConceded;
                cleanSheets += item.homeCleanSheets + item.awayCleanSheets;
            } else if (mode == 1) {
                goals += item.homeGoals;
                conceded += item.homeGoalsConceded;
                cleanSheets += item.homeCleanSheets;
            } else if (mode == 2) {
                goals += item.awayGoals;
                conceded += item.awayGoalsConceded;
                cleanSheets += item.awayCleanSheets;
            }
        }

        return new GoalSummary(goals, conceded, cleanSheets);
    }

    @Override
    public void attachView(BaseView view) {
        // The view must implement LeaguePresenterView, or the cast throws.
        this.view = (LeaguePresenterView)view;
    }

    /**
     * Keeps the view; the host cancels the subscriptions itself when it goes away.
     */
    @Override
    public void detachView() {
    }
}
