/*
 * Drives the league matches screen. loadLeagueMatches starts two requests: a header request
 * handled by LeagueHeaderSubscriber and a list request handled by LeagueMatchesSubscriber. The
 * list subscriber writes the built rows back into matches and calls subscribeAds. The click and
 * first-match methods read matches, so they do something only after a list has arrived. Every view
 * access goes through runOnView, so work is skipped when no view is attached.
 */
package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.LeagueMatchesFragment;

import app.data.model.Detail;
import app.data.request.FetchStringRequest;
import app.data.request.GroupRequest;
import app.data.request.TileRequest;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionChecker;
import app.data.repository.FootballRepositoryImpl;
import app.ui.main.MainTabActivity;
import support.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.ui.match.navigation.MatchNavigator;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.schedulers.Schedulers;

public class LeagueMatchesPresenter extends MvpBasePresenter<LeagueMatchesView> {

	public static final String TAG = Logger.getTag(LeagueMatchesPresenter.class);

	public FetchStringRequest adsManager;
	public Subscription refreshSubscription;
	public TileRequest leagueMatchesInteractor;
	public GroupRequest leagueInteractor;
	public SubscriptionChecker matchesFilter;
	public Subscription detailsSubscription;

	/**
	 * Set from showLoading on each load; the list subscriber hands it to showError so the error
	 * view keeps the same loading mode.
	 */
	public boolean hasPendingRefresh;

	/**
	 * Rows last shown, mixing DateItem, LeagueMatchItem and AdItem entries, so click positions
	 * index this list and not the raw matches; set to null after an empty result.
	 */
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

	/**
	 * Opens the details dialog on the first id that filterIds keeps for the current subscription
	 * state and records the first-run flag as false; a null or empty list, or no kept ids, does
	 * nothing.
	 */
	public void openFirstMatchDetails() {
		runOnView(false, view -> {
			if (CollectionUtils.isNotEmpty(LeagueMatchesPresenter.this.matches)) {
				boolean isPro = matchesFilter.isSubscribed();
				int[] ids = CollectionUtils.toIntArray(
						CollectionUtils.filterIds(LeagueMatchesPresenter.this.matches, isPro));
				if (ids.length > 0) {
					final int matchId = ids[0];
					final LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					PreferenceStore.saveMatchDetailsFirstRun(f.getActivity(), false);
					DeviceUtil.showMatchDetailsDialog(f.getActivity(), matchId, ids);
				}
			}
		});
	}

	public void loadLeagueMatches(final boolean forceReload, final boolean showLoading, final int leagueId, final int selectedIndex) {
		runOnView(false, view -> {
			// cleanup old subscriptions
			if (detailsSubscription != null) {
				// Cancelling both earlier requests keeps a late response for a previous league
				// from overwriting this one.
				detailsSubscription.unsubscribe();
			}

			if (refreshSubscription != null) {
				refreshSubscription.unsubscribe();
			}

			LeagueMatchesPresenter.this.hasPendingRefresh = showLoading;
			view.showLoading(LeagueMatchesPresenter.this.hasPendingRefresh);

			// league header: country flag, logo and name
			refreshSubscription = leagueMatchesInteractor
					.fetchTile(leagueId, 1).subscribe(new LeagueHeaderSubscriber(LeagueMatchesPresenter.this));

			// The list request runs on the io scheduler and is observed on the main thread, so the
			// subscriber touches views on the UI thread.
			detailsSubscription = ((FootballRepositoryImpl) leagueInteractor.api).getLeagueMatches(forceReload, leagueId,
					selectedIndex, matchesFilter.isSubscribed())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new LeagueMatchesSubscriber(LeagueMatchesPresenter.this));
		});
	}

	public void onMatchClicked(int position) {
		runOnView(false, view -> {
			// Taps on date headers, ads or negative positions do nothing; ids are built with the
			// same subscription flag as the lock check.
			if (position >= 0 && matches.get(position) instanceof LeagueMatchItem) {
				boolean isPro = matchesFilter.isSubscribed();
				LeagueMatchItem item = (LeagueMatchItem) matches.get(position);

				// free users can't open locked matches
				if (!isPro && item.premium) {
					LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					if (f.getActivity() instanceof MainTabActivity) {
						((MainTabActivity) f.getActivity()).showSubscribeTab();
					}
				} else {
					final int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds(matches, isPro));
					final int itemId = item.id;
					LeagueMatchesFragment f = (LeagueMatchesFragment) view;
					MatchNavigator.openMatchDetails(f.getActivity(), itemId, ids);
				}
			}
		});
	}

	/**
	 * Replaces any earlier ad request with one for config.adParameter and only logs its string
	 * result; a null config leaves the current ad request running.
	 */
	public final void subscribeAds(Detail config) {
		if (config != null) {
			if (adSubscription != null) {
				adSubscription.unsubscribe();
			}

			adSubscription = adsManager.fetch(config.adParameter).subscribe(new Observer() {
				@Override
				public void onNext(Object o) {
					Logger.isLoggable(TAG, "adDump() result=" + (String) o);
				}

				@Override
				public void onError(Throwable e) {}

				@Override
				public void onCompleted() {}
			});
		}
	}

	/**
	 * Lets the subscribers reach the view while it is attached.
	 */
	public void runOnView(boolean throwIfDetached, ViewAction<LeagueMatchesView> action) {
		// With throwIfDetached false, Mosby's ifViewAttached skips the action when no view is
		// attached; true makes it throw instead.
		ifViewAttached(throwIfDetached, action);
	}
}
