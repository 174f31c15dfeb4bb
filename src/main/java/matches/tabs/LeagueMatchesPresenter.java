package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.LeagueMatchesFragment;

import app.data.model.Detail;
import app.data.request.FetchStringRequest;
import app.data.request.GroupRequest;
import app.data.request.TileRequest;
import app.item.LeagueMatchItem;
import app.item.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionChecker;
import app.data.repository.FootballRepositoryImpl;
import app.ui.main.MainTabActivity;
import common.CollectionUtils;
import helper.OperationHelper;
import mvp.MvpPresenter;
import navigation.MatchNavigator;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Loads a league's header and its matches as two independent requests.
 */
public class LeagueMatchesPresenter extends MvpPresenter<LeagueMatchesView> {

	public static final String TAG = Logger.getTag(LeagueMatchesPresenter.class);

	public FetchStringRequest adsManager;
	public Subscription refreshSubscription;
	public TileRequest leagueMatchesInteractor;
	public GroupRequest leagueInteractor;
	public SubscriptionChecker matchesFilter;
	public Subscription detailsSubscription;

	public boolean hasPendingRefresh;

	public List<ListItem> matches;
	public Subscription adSubscription;

	public LeagueMatchesPresenter(GroupRequest leagueInteractor,
						   TileRequest leagueMatchesInteractor,
						   FetchStringRequest adsManager,
						   SubscriptionChecker matchesFilter) {
		this.leagueInteractor = leagueInteractor;
		this.leagueMatchesInteractor = leagueMatchesInteractor;
		this.adsManager = adsManager;
		this.matchesFilter = matchesFilter;
	}

	public void openFirstMatchDetails() {
		runOnView(false, view -> {
			if (CollectionUtils.isNotEmpty(LeagueMatchesPresenter.this.matches)) {
				boolean isPro = matchesFilter.isSubscribed();
				int[] ids = CollectionUtils.toIntArray(
						CollectionUtils.filterIds(LeagueMatchesPresenter.this.matches, isPro, true));
				if (ids.length > 0) {
					final int matchId = ids[0];
					final LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					PreferenceStore.saveMatchDetailsFirstRun(f.getActivity(), false);
					DeviceUtil.openMatchDetails(f.getActivity(), matchId, ids);
				}
			}
		});
	}

	public void loadLeagueMatches(final boolean forceReload, final boolean showLoading, final int leagueId, final int selectedIndex) {
		runOnView(false, view -> {
			// cleanup old subscriptions
			if (detailsSubscription != null) {
				detailsSubscription.unsubscribe();
			}

			if (refreshSubscription != null) {
				refreshSubscription.unsubscribe();
			}

			// hasPendingRefresh here holds the showLoading flag, and the subscribers pass it on to
			// showError.
			LeagueMatchesPresenter.this.hasPendingRefresh = showLoading;
			view.setLoading(LeagueMatchesPresenter.this.hasPendingRefresh);

			// league header: country flag, logo and name
			refreshSubscription = leagueMatchesInteractor
					.fetchTile(leagueId, 1).subscribe(new LeagueHeaderSubscriber(LeagueMatchesPresenter.this));

			// This casts to the concrete repository; any other repository type throws
			// ClassCastException.
			detailsSubscription = ((FootballRepositoryImpl) leagueInteractor.repository).fetchLeagueMatches(forceReload, leagueId,
					selectedIndex, matchesFilter.isSubscribed())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new LeagueMatchesSubscriber(LeagueMatchesPresenter.this));
		});
	}

	public void onMatchClicked(int position) {
		runOnView(false, view -> {
			// There is no upper bound or null check on the list: a click before the data loads or
			// past the end throws.
			if (position >= 0 && matches.get(position) instanceof LeagueMatchItem) {
				boolean isPro = matchesFilter.isSubscribed();
				LeagueMatchItem item = (LeagueMatchItem) matches.get(position);

				// free users can't open locked matches
				if (!isPro && item.locked) {
					LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					if (f.getActivity() instanceof MainTabActivity) {
						((MainTabActivity) f.getActivity()).showSubscribeTab();
					}
				} else {
					final int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds(matches, isPro, false));
					final int itemId = item.id;
					LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					MatchNavigator.openMatchDetails(f.getActivity(), itemId, ids);
				}
			}
		});
	}

	/**
	 * A null config does nothing; otherwise any earlier ad request is cancelled first.
	 */
	public final void subscribeAds(Detail config) {
		if (config != null) {
			if (adSubscription != null) {
				adSubscription.unsubscribe();
			}

			adSubscription = adsManager.fetch(config.dumpId).subscribe(new Observer() {
				@Override
				public void onNext(Object o) {
					OperationHelper.log("adDump() result=", (String) o, TAG);
				}

				@Override
				public void onError(Throwable e) {}

				@Override
				public void onCompleted() {}
			});
		}
	}

}
