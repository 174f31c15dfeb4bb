/*
 * Shows statistics for one team: its name, the leagues it plays in with on/off switches, its
 * upcoming matches, its results under home/all/away tabs, and three charts. onCreate builds a
 * LeaguePresenter from three requests, reads the team id, the team id array and the league id from
 * the intent, and asks the presenter to load; the presenter reports back through the show*
 * methods. The arrow buttons step through teamIds and reload. League switches and tab changes call
 * loadStatistics, which stores the presenter's team and rank subscriptions. onPause cancels any
 * open subscriptions, and onResume restarts the main load only if it was the one cut off.
 */
package com.welritix.apps.android.betdata.ui.teams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.match.navigation.MatchNavigator;
import app.core.App;
import app.data.request.FooterRequest;
import app.data.request.OfferListRequest;
import app.data.request.PromoListRequest;
import app.data.model.Campaign;
import app.data.model.Header;
import app.data.model.MatchSummary;
import app.data.repository.FootballRepositoryImpl;
import app.data.api.ApiProvider;
import app.di.AppComponent;
import app.items.GoalSummary;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.items.RecordSummary;
import app.items.ScoreSummary;
import app.ui.main.ToolbarActivity;
import app.football.ui.adapter.MatchDetailAdapter;
import app.football.ui.adapter.ScheduleLoaderA;
import app.ui.main.presenter.LeaguePresenter;
import app.ui.main.presenter.LeaguePresenterView;
import app.ui.main.presenter.ListResultObserver;
import app.ui.main.presenter.StatsResultObserver;
import app.data.media.AnalyticsTracker;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;
import app.data.media.SubscriptionStore;

import dagger.internal.Preconditions;
import support.util.CollectionUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.betdata.ui.MainActivity;
import com.welritix.apps.android.betdata.ui.component.HomeAllAwayView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.betdata.ui.tables.LeagueTableActivity;
import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailsActivity extends ToolbarActivity implements LeaguePresenterView {
    /**
     * Adapter for the upcoming matches list, filled by showMatches.
     */
    public ScheduleLoaderA adapter;
    public LinearLayout mLeaguesContainer;
    public AppCompatImageButton mNext;
    public RecyclerView mNextMatchesRecyclerView;
    public AppCompatImageButton mPrevious;
    public HomeAllAwayView mResultsView;
    public StatChartsView mStatsView;
    public TextView mTeamName;
    public LeaguePresenter presenter;
    public Unbinder unbinder;
    /**
     * Taken from the intent and passed unchanged to every presenter load.
     */
    public int leagueId;
    /**
     * May be null when the intent carries no array; both arrows then stay inactive.
     */
    public int[] teamIds;
    /**
     * Position of teamId in teamIds, moved by the arrow buttons.
     */
    public int currentIndex;
    /**
     * Selected results tab, sent to both the main load and loadStatistics.
     */
    public int tabIndex;
    /**
     * Ids of the switched-on leagues, rebuilt by showRanking and changed by the switches.
     */
    public List<Integer> selectedLeagueIds;
    public int teamId;
    /**
     * Set only when onPause cancels the main load subscription, so onResume knows to start it
     * again.
     */
    private boolean loadCancelled;

    @Override
    public void showTeamInfo(Header header) {
        // The header label becomes the team name.
        mTeamName.setText(header.label);
    }

    @Override
    public void showTeams(List<MatchSummary> list) {
        mResultsView.setData(list);
    }

    @Override
    public void showRanking(List<Campaign> list) {
        // Old league rows are dropped before the new ones are built, so repeated calls do not
        // stack rows.
        mLeaguesContainer.removeAllViews();
        // The rows below start switched on, so the selection starts again from them.
        selectedLeagueIds.clear();
        for (Campaign campaign : list) {
            View inflate = getLayoutInflater().inflate(R.layout.team_league, null, false);
            TextView textView = (TextView) inflate.findViewById(R.id.league_name);
            // The league label is shown only on tablets.
            textView.setText(campaign.leagueName);
            textView.setVisibility(DeviceUtil.isTablet(this) ? View.VISIBLE : View.GONE);
            ImageLoader.loadLeagueImage(this, (ImageView) inflate.findViewById(R.id.league_logo), campaign.leagueLogo);
            SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.league_switch);
            // The league id is copied into a final local so the listeners below can capture it.
            final int i = campaign.leagueId;
            switchCompat.setChecked(true);
            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    // Integer.valueOf makes remove pick remove(Object), which matches by value
                    // instead of treating the id as a list position; every toggle then reloads the
                    // statistics.
                    if (z) {
                        TeamDetailsActivity.this.selectedLeagueIds.add(Integer.valueOf(i));
                    } else {
                        TeamDetailsActivity.this.selectedLeagueIds.remove(Integer.valueOf(i));
                    }
                    TeamDetailsActivity.loadStatistics(TeamDetailsActivity.this);
                    TeamDetailsActivity.this.getComponent().trackEvent("Team Statistics", "Click Leagues Filter", null);
                }
            });
            // The table button opens LeagueTableActivity for this league with type 1 and this
            // team's id; no home or away ids are sent, so the fragment there reads them as 0.
            final int i2 = i;
            ((ImageButton) inflate.findViewById(R.id.league_table_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LeaguePresenter leaguePresenter = TeamDetailsActivity.this.presenter;
                    int i = i2;
                    int i2 = TeamDetailsActivity.this.teamId;
                    // The presenter's view is this activity, so this context is the activity
                    // itself.
                    Context context = leaguePresenter.view.getContext();
                    Intent intent = new Intent(context, LeagueTableActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.LEAGUE_ID", i);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE", 1);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.TEAM_ID", i2);
                    context.startActivity(intent);
                    TeamDetailsActivity.this.getComponent().trackEvent("Team Statistics", "Click Leagues Table", null);
                }
            });
            this.mLeaguesContainer.addView(inflate);
            // Adds every league once; the list was cleared above, so repeated calls leave no
            // duplicates.
            this.selectedLeagueIds.add(Integer.valueOf(campaign.leagueId));
        }
    }

    /**
     * Moves only when a next team exists; for teamIds of length 3 and currentIndex 2 nothing
     * happens. The league and the tab are kept, and only the team changes.
     */
    public void nextOnClick() {
        int[] iArr = this.teamIds;
        if (iArr != null && this.currentIndex < iArr.length - 1) {
            this.currentIndex++;
            updateArrows();
            this.teamId = this.teamIds[this.currentIndex];
            this.presenter.loadData(true, this.teamId, this.leagueId, this.tabIndex, true);
            getComponent().trackEvent("Team Statistics", "Click Arrow Nav", null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        AppComponent appcomponent = App.instance.getComponent();
        if (appcomponent == null) {
            // The check runs before super.onCreate, so a missing component fails before any view
            // exists.
            throw new NullPointerException();
        }
        ApiProvider sessionManager = appcomponent.getSessionManager();
        Preconditions.checkBuilderRequirement(appcomponent, AppComponent.class);
        FooterRequest createMatchRequest = new FooterRequest(sessionManager);
        PromoListRequest create = new PromoListRequest(sessionManager);
        OfferListRequest create2 = new OfferListRequest(sessionManager);
        // The presenter is built from the requests before super.onCreate and the layout.
        this.presenter = new LeaguePresenter(createMatchRequest, create, create2);
        super.onCreate(bundle);
        setContentView(R.layout.activity_team_details);
        this.unbinder = ButterKnife.bind(this);
        this.teamId = getIntent().getIntExtra("com.welritix.apps.android.football.intent.extra.TEAM_ID", 0);
        this.teamIds = getIntent().getIntArrayExtra("com.welritix.apps.android.football.intent.extra.TEAMS");
        this.leagueId = getIntent().getIntExtra("com.welritix.apps.android.football.intent.extra.LEAGUE_ID", 0);
        // On a fresh start currentIndex is the position of teamId in teamIds; for teamIds {7, 12,
        // 30} and teamId 12 it becomes 1. If the id is absent, it stays 0.
        if (bundle == null) {
            int[] iArr = this.teamIds;
            if (iArr != null) {
                int i = 0;
                while (true) {
                    int[] iArr2 = this.teamIds;
                    if (i >= iArr2.length) {
                        break;
                    } else if (iArr2[i] == this.teamId) {
                        this.currentIndex = i;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } else {
            this.currentIndex = bundle.getInt("current_team");
            // On restore the team comes from the saved team id, falling back to the intent extra.
            this.teamId = bundle.getInt("current_team_id", this.teamId);
        }
        // The tab is reset to 0 on every create, restores included, and the league selection
        // starts empty until showRanking fills it.
        this.tabIndex = 0;
        this.selectedLeagueIds = new ArrayList<>();
        // Needs teamIds and currentIndex set first, as both decide which arrow is active.
        updateArrows();
        DeviceUtil.setupButton(this.mPrevious);
        DeviceUtil.setupButton(this.mNext);

        this.mNextMatchesRecyclerView.setHasFixedSize(true);
        this.mNextMatchesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        this.adapter = new ScheduleLoaderA(this);
        // Set here from the subscription state and checked again in showMatches.
        this.adapter.highlightOnly = SubscriptionStore.isSubscribed(this);
        
        // The position indexes the presenter's matches; a click on anything that is not a
        // LeagueMatchItem is only logged.
        this.adapter.listener = (view, i) -> {
            LeaguePresenter leaguepresenter = presenter;
            if(leaguepresenter.matches.get(i) instanceof LeagueMatchItem){
                boolean flag1 = SubscriptionStore.isSubscribed(leaguepresenter.view.getContext());
                LeagueMatchItem matchItem = (LeagueMatchItem)leaguepresenter.matches.get(i);
                // Locked matches send non-subscribers to the subscription details
                if(!flag1 && matchItem.premium){
                    Context context = leaguepresenter.view.getContext();
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(0x4000000);
                    intent.setFlags(0x20000000);
                    intent.putExtra("com.welritix.apps.android.football.intent.extra.INFO_SUBSCRIBE_DETAILS", true);
                    context.startActivity(intent);
                } else{
                    // Collects the match ids the details screen can page through: every match for
                    // subscribers, only non-premium ones for others. For matches [header, A
                    // premium, B], a non-subscriber gets [B].
                    ArrayList<Integer> arraylist = new ArrayList<>();
                    for(int j = 0; j < leaguepresenter.matches.size(); j++)
                        if(leaguepresenter.matches.get(j) instanceof LeagueMatchItem){
                            LeagueMatchItem leaguematchitem = (LeagueMatchItem)leaguepresenter.matches.get(j);
                            if(flag1)
                                arraylist.add(leaguematchitem.id);
                            else
                            if(!leaguematchitem.premium)
                                arraylist.add(leaguematchitem.id);
                        }

                    int ai[] = CollectionUtils.toIntArray(arraylist);
                    MatchNavigator.openMatchDetails(leaguepresenter.view.getContext(), matchItem.id, ai);
                }
            }
            getComponent().trackEvent("Team Statistics", "Click Next Match", null);
        };
        this.adapter.reloadMode3();
        this.mNextMatchesRecyclerView.setAdapter(this.adapter);
        MatchDetailAdapter matchadapter = new MatchDetailAdapter(getContext());
        this.mResultsView.setAdapter(matchadapter);

        // Tab changes and result clicks from the results view come back through these callbacks.
        this.mResultsView.setCallbacks(new HomeAllAwayView.Callbacks() {

            @Override
            public void onSelectionChanged(int item, int selection) {
                // The new tab is stored before the reload so loadStatistics uses it; its scope
                // name goes to analytics.
                tabIndex = selection;
                TeamDetailsActivity.loadStatistics(TeamDetailsActivity.this);
                TeamDetailsActivity.this.getComponent().trackEvent("Team Statistics", "Change HomeAllAway tab", AnalyticsTracker.getScopeName(selection));
            }

            @Override
            public void onItemClick(int item) {
                LeaguePresenter leaguepresenter = presenter;
                // The clicked position indexes the presenter's teams, and every team id is
                // collected so the result screen gets the whole list.
                int teamId = leaguepresenter.teams.get(item).id;
                int teamsToArray[] = new int[leaguepresenter.teams.size()];
                for(int j = 0; j < leaguepresenter.teams.size(); j++)
                    teamsToArray[j] = ((MatchSummary)leaguepresenter.teams.get(j)).id;

                MatchNavigator.openResult(leaguepresenter.view.getContext(), teamId, teamsToArray);
                TeamDetailsActivity.this.getComponent().trackEvent("Team Statistics", "Click Result", null);
            }
        });
        // The view is attached before the first load so the presenter has somewhere to report
        // results.
        presenter.attachView(this);
        presenter.loadData(true, teamId, leagueId, tabIndex, true);
        getComponent().trackScreenView("Team Statistics");
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings made in onCreate.
        this.unbinder.unbind();
    }

    @Override
    public void onPause() {
        // Only the main load sets loadCancelled; the team and rank subscriptions are cancelled
        // without a flag, so onResume does not restart them.
        super.onPause();
        // Cancel the presenter's pending requests
        LeaguePresenter leaguePresenter = this.presenter;
        Subscription dataSubscription = leaguePresenter.loadSubscription;
        if (dataSubscription != null && !dataSubscription.isUnsubscribed()) {
            leaguePresenter.loadSubscription.unsubscribe();
            this.loadCancelled = true;
        }
        Subscription teamSubscription = leaguePresenter.teamSubscription;
        if (teamSubscription != null && !teamSubscription.isUnsubscribed()) {
            leaguePresenter.teamSubscription.unsubscribe();
        }
        Subscription rankSubscription = leaguePresenter.rankSubscription;
        if (rankSubscription != null && !rankSubscription.isUnsubscribed()) {
            leaguePresenter.rankSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the full load with the current team, league and tab, then clears the flag so it
        // happens once.
        if (this.loadCancelled) {
            this.loadCancelled = false;
            this.presenter.loadData(true, this.teamId, this.leagueId, this.tabIndex, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The index and the team id are saved; onCreate restores both from them.
        bundle.putInt("current_team", this.currentIndex);
        bundle.putInt("current_team_id", this.teamId);
    }

    /**
     * Mirrors nextOnClick: it moves only when currentIndex is above 0.
     */
    public void previousOnClick() {
        if (this.teamIds != null && this.currentIndex > 0) {
            this.currentIndex--;
            updateArrows();
            this.teamId = this.teamIds[this.currentIndex];
            this.presenter.loadData(true, this.teamId, this.leagueId, this.tabIndex, true);
            getComponent().trackEvent("Team Statistics", "Click Arrow Nav", null);
        }
    }

    public final void updateArrows() {
        // An arrow is active only when a neighbour exists; for length 3 at index 0, previous is
        // inactive and next is active.
        this.mPrevious.setImageResource(this.teamIds != null && this.teamIds.length > 0 && this.currentIndex > 0 ? R.drawable.ic_action_nav_before_dark_active : R.drawable.ic_action_nav_before_dark_inactive);
        this.mNext.setImageResource(this.teamIds != null && this.teamIds.length > 0 && this.currentIndex < this.teamIds.length - 1 ? R.drawable.ic_action_nav_next_dark_active : R.drawable.ic_action_nav_next_dark_inactive);
    }

    @Override
    public void showMatches(List<ListItem> list) {
        // The subscription state is read again each time matches arrive, and the list is assigned
        // directly as the adapter's items.
        this.adapter.highlightOnly = SubscriptionStore.isSubscribed(this);
        ScheduleLoaderA scheduleLoader = this.adapter;
        scheduleLoader.items = list;
        scheduleLoader.notifyDataSetChanged();
    }

    @Override
    public void showPage(int i) {
        // The results view scrolls to the top and then selects tab i.
        this.mResultsView.scrollToTop();
        this.mResultsView.selectTabByPosition(i);
    }

    @Override
    public void showStats(RecordSummary recordSummary, ScoreSummary scoreSummary, GoalSummary goalSummary) {
        // Each chart gets its values, colours and legend array in matching order, so the arrays
        // must stay the same length and sequence.
        this.mStatsView.setChartTitles(R.string.stat_chart_title_results,
                R.string.stat_chart_title_underover,
                R.string.stat_chart_title_total_goals
        );
        this.mStatsView.setChart1Data(
                new int[]{recordSummary.wins, recordSummary.draws, recordSummary.losses},
                new int[]{R.color.win, R.color.draw, R.color.loss},
                getResources().getStringArray(R.array.stat_chart_results_legends)
        );
        this.mStatsView.setChart2Data(
                new int[]{scoreSummary.under, scoreSummary.over},
                new int[]{R.color.under, R.color.over},
                getResources().getStringArray(R.array.stat_chart_underover_legends)
        );
        this.mStatsView.setChart3Data(
                new int[]{goalSummary.goals01, goalSummary.goals23, goalSummary.goals46},
                new int[]{R.color.goals_01, R.color.goals_23, R.color.goals_46}, getResources().getStringArray(R.array.stat_chart_totalgoals_legends)
        );
    }

    // Reloads the results and the statistics for the selected leagues
    public static void loadStatistics(TeamDetailsActivity activity) {
        int[] leagueIds;

        // With no league switched on, a single 0 is sent; for a selection [3, 8] the array is {3,
        // 8}.
        if (activity.selectedLeagueIds.size() == 0) {
            leagueIds = new int[]{0};
        } else {
            leagueIds = new int[activity.selectedLeagueIds.size()];
            for (int i = 0; i < activity.selectedLeagueIds.size(); i++) {
                leagueIds[i] = activity.selectedLeagueIds.get(i).intValue();
            }
        }

        LeaguePresenter presenter = activity.presenter;
        int teamId = activity.teamId;
        int pageIndex = activity.tabIndex;
        // Results and statistics are loaded on the io scheduler and observed on the main thread;
        // their subscriptions are kept so onPause can cancel them.
        presenter.teamSubscription = ((FootballRepositoryImpl) presenter.mapper.api).getTeamResults(false, teamId, pageIndex, leagueIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultObserver(presenter));

        presenter = activity.presenter;
        teamId = activity.teamId;
        pageIndex = activity.tabIndex;
        // The standings request does not take the tab; the tab index goes to StatsResultObserver
        // instead.
        presenter.rankSubscription = ((FootballRepositoryImpl) presenter.statsMapper.api).getTeamStandings(false, teamId, leagueIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatsResultObserver(presenter, pageIndex));

    }

    @Override
    public Context getContext() {
        // The presenter's view.getContext() calls in the click handlers resolve to this activity.
        return this;
    }

    /**
     * Errors and refresh state reported by the presenter have no effect on this screen.
     */
    @Override
    public void showError(int type, String error) {

    }

    @Override
    public void setRefreshing(boolean flag) {

    }
}
