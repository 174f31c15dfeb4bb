package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.MatchesFragment;
import com.welritix.apps.android.football.R;

import app.data.model.Group;
import app.data.request.ConfigLoader;
import app.data.request.FetchStringRequest;
import app.item.LeagueMatchItem;
import app.data.media.DeviceUtil;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.media.SubscriptionChecker;
import app.ui.base.BasePresenter;
import app.info.error.MessageException;
import app.match.mapper.ListItemBuilder;
import common.CollectionUtils;
import mvp.ViewContract;
import navigation.MatchNavigator;
import rx.Observable;
import rx.Subscription;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * Loads the matches list for one tab type and sort order, and handles a single retry after a
 * failed refresh.
 */
public class MatchesPresenter extends BasePresenter<MatchesView> {

	public static final String TAG = Logger.getTag(MatchesPresenter.class);

	public SubscriptionChecker matchesFilter;
	public ConfigLoader matchesInteractor;
	public FetchStringRequest adsManager;

	public Subscription adSubscription;
	public boolean refreshing = false;
	public boolean hasPendingRefresh;

	public int matchType;
	public int sortType;

	public MatchesPresenter(ConfigLoader ml, FetchStringRequest adm, SubscriptionChecker matchesFilter) {
		this.matchesInteractor = ml;
		this.adsManager = adm;
		this.matchesFilter = matchesFilter;
	}

	@Override
	public boolean isEmpty(Object data) {
		Group group = (Group) data;
		// A null group or a group with no items counts as empty data.
		return group == null || CollectionUtils.isEmpty((Collection) group.items);
	}

	@Override
	public void onError(final Throwable e) {
		e.getMessage();
		runOnView(false, view -> {
			view.showError(createError(e), loading);

			// The base state is released before a retry so the new load starts without the failed
			// subscription.
			MatchesPresenter.super.release();

			// reload once more after a failed refresh
			if (hasPendingRefresh) {
				refreshing = true;
				view.loadMatches(false, false);
			}
		});
	}

	@Override
	public Object process(Object data) {
		Group group = (Group) data;

		// Cleared here so later loads update the loading indicator again.
		refreshing = false;

		if (group.meta != null) {
			// Any earlier ad request is cancelled so only the latest list's ad is reported.
			if (adSubscription != null) {
				adSubscription.unsubscribe();
			}
			// report the ad of this list and log the result
			adSubscription = adsManager.fetch(group.meta.dumpId)
					.subscribe(new AdDumpSubscriber(this));
		}

		return new ListItemBuilder().buildItems(group, sortType);
	}

	@Override
	public Exception createEmptyException() {
		// Type 4 gets the live message and type 3 the today message; every other type falls back
		// to the active message.
		int messageId = matchType == 4 ? R.string.empty_matches_live :
				matchType == 3 ? R.string.empty_matches_today : R.string.empty_matches_active;

		return new MessageException(0, messageId);
	}

	@Override
	public Exception createError(Throwable e) {
		return CollectionUtils.buildException(e, R.string.network_error_matches, R.string.app_error_matches);
	}

	@Override
	public void release() {
		super.release();
	}

	/** Tries to open details for first match in the list of items */
	public void openFirstMatchDetails() {
		runOnView(false, view -> {
			if (CollectionUtils.isNotEmpty((Collection) items)) {
				boolean isPro = matchesFilter.isSubscribed();
				// The ids come from items filtered by subscription state, so a free user may get
				// none and nothing opens.
				int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds((List) items, isPro, true));
				if (ids.length > 0) {
					final int matchId = ids[0];
					MatchesFragment f = (MatchesFragment) view;
					PreferenceStore.saveMatchDetailsFirstRun(f.getActivity(), false);
					DeviceUtil.openMatchDetails(f.getActivity(), matchId, ids);
				}
			}
		});
	}


	public void loadMatches(final boolean forceReload, final boolean showLoading, final int matchType,
			   final int sortType, final boolean sortingChanged, final boolean refreshError) {

		runOnView(false, view -> {
			// the loading state stays as it is while refreshing after an error
			if (!refreshing) {
				view.setLoading(showLoading);
			}

			MatchesPresenter.this.loading = showLoading;
			MatchesPresenter.this.matchType = matchType;
			MatchesPresenter.this.sortType = sortType;

			// Kept so that onError knows whether to reload once more.
			MatchesPresenter.this.hasPendingRefresh = refreshError;

			if (refreshError) {
				// While a retry is running, the old subscriber is released and a new one is
				// attached directly, which bypasses the subscribe helper and its loading handling.
				if (refreshing) {
					final Observable o = matchesInteractor.fetchConfigWithRetry(forceReload, matchType,
							sortType, sortingChanged, matchesFilter.isSubscribed(), !refreshing);

					MatchesPresenter.super.release();

					runOnView(false, v -> {
						MatchesPresenter.this.subscriber = createSubscriber();
						o.subscribe(MatchesPresenter.this.subscriber);
					});
				} else {
					subscribe(matchesInteractor.fetchConfigWithRetry(forceReload, matchType, sortType,
							sortingChanged, matchesFilter.isSubscribed(), !refreshing), loading);
				}
			} else {
				subscribe(matchesInteractor.fetchConfig(forceReload, matchType, sortType,
						sortingChanged, matchesFilter.isSubscribed()), loading);
			}
		});
	}

	public void onMatchClicked(int position) {
		Logger.isLoggable(TAG, "Match clicked at " + position);

		// The bounds check makes an out-of-range position or a non-match row, such as a header or
		// ad, a no-op.
		if (!CollectionUtils.isEmpty((Collection) items) && position >= 0 && position <= ((List) items).size() - 1
				&& ((List) items).get(position) instanceof LeagueMatchItem) {

			final boolean isSubscribed = matchesFilter.isSubscribed();
			final LeagueMatchItem item = (LeagueMatchItem) ((List) items).get(position);

			// free users can't open locked matches
			if (!isSubscribed && item.locked) {
				// The view is read straight from the weak reference, and nothing happens if it is
				// already gone.
				WeakReference<MatchesView> ref = this.viewRef;
				final ViewContract view;
				if (ref == null) {
					view = null;
				} else {
					view = ref.get();
				}
				if (view != null) {
					((MatchesFragment) view).openMenu();
				}
			} else {
				final int[] ids = CollectionUtils.toIntArray(CollectionUtils.filterIds((List) items, isSubscribed, false));
				runOnView(false, view -> {
					final int matchId = item.id;
					MatchesFragment f = (MatchesFragment) view;
					MatchNavigator.openMatchDetails(f.getActivity(), matchId, ids);
				});
			}
		}
	}

}
