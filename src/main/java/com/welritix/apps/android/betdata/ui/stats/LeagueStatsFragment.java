/*
 * Shows statistics for one league, chosen by the id and type in the fragment arguments. onCreate
 * builds the presenter and tracker, onCreateView binds the layout, and onViewCreated gives four
 * horizontal lists their own adapter before attaching the presenter. onActivityCreated then starts
 * loadStats. That call runs the league-stats request on the io scheduler, delivers results on the
 * main thread, and keeps the subscription in presenter.stats, so onPause can cancel it and
 * onResume can start it again. refresh only records a screen view.
 */
package com.welritix.apps.android.betdata.ui.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.App;
import app.data.media.AnalyticsTracker;
import app.data.repository.FootballRepositoryImpl;
import d.f.a.a.a.k.component.MatchComponent;
import app.football.ui.adapter.LeagueStatAdapter;
import app.info.callback.Refreshable;
import app.stats.LeagueInfoSubscriber;
import app.stats.LeagueStatsSubscriber;
import app.stats.StatsPresenter;
import app.stats.StatsView;

import dagger.internal.Preconditions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritix.apps.android.betdata.ui.component.ProgressBarView;
import com.welritix.apps.android.betdata.ui.component.StatChartsView;
import com.welritix.apps.android.football.R;

import org.solovyev.android.views.llm.LinearLayoutManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueStatsFragment extends Fragment implements StatsView, Refreshable
{

	/**
	 * Set from arguments in onCreate; leagueId and leagueType are passed together to both requests
	 * in loadStats.
	 */
	public int leagueId;

	public int leagueType;

	public LeagueStatAdapter resultsAdapter;

	public LeagueStatAdapter homeWinScoresAdapter;

	public LeagueStatAdapter drawsScoresAdapter;

	public LeagueStatAdapter awayWinScoresAdapter;

	public ImageView mCountryLogo;
	public TextView mLeagueName;
	public TextView mMatchesPlayed;
	public ProgressBarView mProgressBar;
	public StatChartsView mStatsCharts;
	public RecyclerView mResultsRecyclerView;
	public RecyclerView mHomeWinScoresRecyclerView;
	public RecyclerView mDrawsScoresRecyclerView;
	public RecyclerView mAwayWinScoresRecyclerView;

	public Unbinder unbinder;

	public StatsPresenter presenter;

	public AnalyticsTracker tracker;

	/**
	 * True only when onPause cancelled a subscription that was still running; onResume clears it
	 * and reloads.
	 */
	public boolean loadCancelled;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Each fragment instance builds its own presenter from the league component before
		// super.onCreate.
		MatchComponent component = (MatchComponent) App.instance.getMainComponent();
		presenter = new StatsPresenter(component.matchProvider.get(), component.oddsProvider.get());

		AnalyticsTracker analyticsTracker = component.coreComponent.getTrackerWrapper();
		// Throws NullPointerException with this message if the component returns no tracker.
		Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
		tracker = analyticsTracker;
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null; a missing key reads as 0.
		leagueId = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_ID");
		leagueType = getArguments().getInt("com.welritix.apps.android.football.intent.extra.LEAGUE_TYPE");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated has attached the view, which loadStats needs for setRefreshing.
		loadStats(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_league_stats, container, false);
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Views are null after this; a new view is bound again in onCreateView.
		unbinder.unbind();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Releases the running stats subscription while the fragment is paused.
		StatsPresenter statsPresenter = presenter;
		Subscription subscription = statsPresenter.stats;
		if (subscription != null && !subscription.isUnsubscribed()) {
			statsPresenter.stats.unsubscribe();
			loadCancelled = true;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		presenter.detachView();
		// A load cancelled by onPause starts again.
		if (loadCancelled) {
			loadCancelled = false;
			loadStats(false);
		}
	}

	/**
	 * presenter.view is dereferenced, so attachView must have run; forced is passed to the
	 * repository request. Only the stats subscription is stored, so onPause cancels it but not the
	 * tile fetch.
	 */
	public void loadStats(boolean forced)
	{
		StatsPresenter statsPresenter = presenter;
		int id = leagueId;
		int type = leagueType;
		statsPresenter.view.setRefreshing(true);
		// The cast needs repository.api to be a FootballRepositoryImpl, or it throws
		// ClassCastException.
		statsPresenter.stats = ((FootballRepositoryImpl) statsPresenter.repository.api).getLeagueStats(forced, id)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new LeagueStatsSubscriber(statsPresenter));
		statsPresenter.loader.fetchTile(id, type).subscribe(new LeagueInfoSubscriber(statsPresenter));
	}

	@Override
	public void refresh()
	{
		// Does not reload; it only sends the "League Statistics" screen view.
		tracker.trackScreenView("League Statistics");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// The four lists are set up the same way, horizontal and not reversed, and their adapters
		// differ only by the second argument, 0 to 3.
		mResultsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		resultsAdapter = new LeagueStatAdapter(getActivity(), 0);
		mResultsRecyclerView.setAdapter(resultsAdapter);
		mHomeWinScoresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		homeWinScoresAdapter = new LeagueStatAdapter(getActivity(), 1);
		mHomeWinScoresRecyclerView.setAdapter(homeWinScoresAdapter);
		mDrawsScoresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		drawsScoresAdapter = new LeagueStatAdapter(getActivity(), 2);
		mDrawsScoresRecyclerView.setAdapter(drawsScoresAdapter);
		mAwayWinScoresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		awayWinScoresAdapter = new LeagueStatAdapter(getActivity(), 3);
		mAwayWinScoresRecyclerView.setAdapter(awayWinScoresAdapter);
		// Attached after all adapters exist and before onActivityCreated calls loadStats.
		presenter.attachView(this);
	}

	@Override
	public void showError(int imgResId, String str) {

	}

	@Override
	public void setRefreshing(boolean flag) {

	}

}
