/*
 * Loads the match list for one tab type and sort order by supplying isEmpty, transform,
 * getEmptyError and toException to ObservablePresenter. loadMatches records the tab, the sort
 * order and the refresh-error flag, then picks between a plain fetch and a retrying one. transform
 * reports the ad tied to each result and builds the rows. onError can switch into a refreshing
 * mode, in which the next loadMatches subscribes directly. The click methods read the inherited
 * data as the row list.
 */
package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.football.R;

import app.data.model.Group;
import app.data.request.ConfigLoader;
import app.data.request.FetchStringRequest;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionChecker;
import app.mvp.base.ObservablePresenter;
import app.info.error.MessageException;
import app.match.mapper.ListItemBuilder;
import support.util.CollectionUtils;
import app.ui.match.navigation.MatchNavigator;
import rx.Observable;
import rx.Subscription;

import java.util.Collection;
import java.util.List;

public class MatchesPresenter extends ObservablePresenter<MatchesView, Group, List<ListItem>> {

	public static final String TAG = Logger.getTag(MatchesPresenter.class);

	public SubscriptionChecker matchesFilter;
	public ConfigLoader matchesInteractor;
	public FetchStringRequest adsManager;

	public Subscription adSubscription;
	/**
	 * Set by onError when a refresh error is pending and cleared by transform; while true,
	 * loadMatches keeps the loading state and subscribes its own subscriber instead of calling
	 * loadData.
	 */
	public boolean refreshing = false;
	/**
	 * Copied from the refreshError argument of loadMatches; onError checks it to decide whether to
	 * enter the refreshing state.
	 */
	public boolean hasPendingRefresh;

	public int matchType;
	public int sortType;

	public MatchesPresenter(ConfigLoader ml, FetchStringRequest adm, SubscriptionChecker matchesFilter) {
		this.matchesInteractor = ml;
		this.adsManager = adm;
		this.matchesFilter = matchesFilter;
	}

	@Override
	public boolean isEmpty(Group data) {
		Group group = (Group) data;
		return group == null || CollectionUtils.isEmpty((Collection) group.items);
	}

	@Override
	public void onError(final Throwable e) {
		e.getMessage();
		ifViewAttached(false, view -> {
			view.showError(toException(e), pullToRefresh);

			MatchesPresenter.super.unsubscribe();

			// reload once more after a failed refresh
			if (hasPendingRefresh) {
				// Makes the next loadMatches with refreshError take the direct-subscribe branch.
				refreshing = true;
				view.showContentState(false, false);
			}
		});
	}

	@Override
	public List<ListItem> transform(Group data) {
		Group group = (Group) data;

		// Clearing this as soon as a result arrives ends the error-refresh mode.
		refreshing = false;

		if (group.meta != null) {
			// Cancelling the earlier ad request means only the newest result's ad is reported; a
			// null meta leaves the previous ad request running.
			if (adSubscription != null) {
				adSubscription.unsubscribe();
			}
			// report the ad of this list and log the result
			adSubscription = adsManager.fetch(group.meta.adParameter)
					.subscribe(new AdDumpSubscriber(this));
		}

		return new ListItemBuilder().buildItems(group, sortType);
	}

	@Override
	public Exception getEmptyError() {
		// matchType 4 gives the live message, 3 the today message, and any other value the active
		// one.
		int messageId = matchType == 4 ? R.string.empty_matches_live :
				matchType == 3 ? R.string.empty_matches_today : R.string.empty_matches_active;

		return new MessageException(0, messageId);
	}

	@Override
	public Exception toException(Throwable e) {
		return CollectionUtils.buildException(e, R.string.network_error_matches, R.string.app_error_matches);
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
	}

	/** Stops the running load, and so the live refresh, while the screen is paused */
	public void onPaused() {
		unsubscribe();
	}

	/** Tries to open details for first match in the list of items */
	public void openFirstMatchDetails() {
		ifViewAttached(false, view -> {
			if (CollectionUtils.isNotEmpty((Collection) data)) {
				boolean isPro = matchesFilter.isSubscribed();
				int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds((List) data, isPro));
				if (ids.length > 0) {
					final int matchId = ids[0];
					MatchesFragment f = (MatchesFragment) view;
					PreferenceStore.saveMatchDetailsFirstRun(f.getActivity(), false);
					DeviceUtil.showMatchDetailsDialog(f.getActivity(), matchId, ids);
				}
			}
		});
	}


	public void loadMatches(final boolean forceReload, final boolean showLoading, final int matchType,
			   final int sortType, final boolean sortingChanged, final boolean refreshError) {

		ifViewAttached(false, view -> {
			// the loading state stays as it is while refreshing after an error
			if (!refreshing) {
				view.showLoading(showLoading);
			}

			// pullToRefresh goes to loadData here and to showError in onError, so it is set before
			// any load starts.
			MatchesPresenter.this.pullToRefresh = showLoading;
			MatchesPresenter.this.matchType = matchType;
			MatchesPresenter.this.sortType = sortType;

			MatchesPresenter.this.hasPendingRefresh = refreshError;

			if (refreshError) {
				if (refreshing) {
					// Here refreshing is true, so the last argument is false; the observable is
					// built before the old subscription is dropped, and createSubscriber's result
					// is subscribed without loadData.
					final Observable o = matchesInteractor.fetchConfigWithRetry(forceReload, matchType,
							sortType, sortingChanged, matchesFilter.isSubscribed(), !refreshing);

					MatchesPresenter.super.unsubscribe();

					ifViewAttached(false, v -> {
						MatchesPresenter.this.subscription = createSubscriber();
						o.subscribe(MatchesPresenter.this.subscription);
					});
				} else {
					loadData(matchesInteractor.fetchConfigWithRetry(forceReload, matchType, sortType,
							sortingChanged, matchesFilter.isSubscribed(), !refreshing), pullToRefresh);
				}
			} else {
				loadData(matchesInteractor.fetchConfig(forceReload, matchType, sortType,
						sortingChanged, matchesFilter.isSubscribed()), pullToRefresh);
			}
		});
	}

	public void onMatchClicked(int position) {
		Logger.isLoggable(TAG, "Match clicked at " + position);

		// Skips null or empty data, out-of-range positions and rows that are not matches, such as
		// date headers or ads.
		if (!CollectionUtils.isEmpty((Collection) data) && position >= 0 && position <= ((List) data).size() - 1
				&& ((List) data).get(position) instanceof LeagueMatchItem) {

			final boolean isSubscribed = matchesFilter.isSubscribed();
			final LeagueMatchItem item = (LeagueMatchItem) ((List) data).get(position);

			// free users can't open locked matches
			if (!isSubscribed && item.premium) {
				// The null checks reduce to getView() being non-null; for a locked match the
				// fragment's menu opens instead of details.
				MatchesView ref = getView();
				final MatchesView view;
				if (ref == null) {
					view = null;
				} else {
					view = ref;
				}
				if (view != null) {
					((MatchesFragment) view).openMenu();
				}
			} else {
				// Built with the same subscription flag as the lock check, so details page only
				// through ids that filterIds keeps for it.
				final int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds((List) data, isSubscribed));
				ifViewAttached(false, view -> {
					final int matchId = item.id;
					MatchesFragment f = (MatchesFragment) view;
					MatchNavigator.openMatchDetails(f.getActivity(), matchId, ids);
				});
			}
		}
	}

}
