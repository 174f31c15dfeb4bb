/*
 * Loads one match's full history and opens a result from it. loadFullHistory cancels any running
 * request, shows loading and subscribes a FullHistorySubscriber, which fills matches and the view.
 * onMatchClicked uses matches, so it needs a finished load. detachView also cancels the request,
 * so no result arrives after the view leaves.
 */
package matches.tabs;

import com.welritix.apps.android.betdata.ui.matchdetails.MatchDetailsFullHistoryFragment;

import app.data.request.BundleRequest;
import app.items.DetailsModel;
import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import app.ui.match.navigation.MatchNavigator;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

import rx.schedulers.Schedulers;

public class MatchDetailsFullHistoryPresenter extends MvpBasePresenter<FullHistoryView> {

	public static final String TAG = Logger.getTag(MatchDetailsFullHistoryPresenter.class);
	public Subscription historySubscription;
	public BundleRequest interactor;
	public List<DetailsModel> matches;

	public MatchDetailsFullHistoryPresenter(BundleRequest interactor) {
		this.interactor = interactor;
	}

	@Override
	public void detachView() {
		super.detachView();
		if (historySubscription != null) {
			historySubscription.unsubscribe();
		}
	}

	public void loadFullHistory(final boolean forceReload, final boolean showLoading, final int matchId, final int year) {
		runOnView(false, view -> {
			// drop a request that is still running
			if (historySubscription != null) {
				historySubscription.unsubscribe();
			}

			view.showLoading(showLoading);

			// Fetched on the io scheduler and delivered on the main thread; the year also goes to
			// the subscriber, which uses it for the totals and counts.
			historySubscription = ((FootballRepositoryImpl) interactor.api).getLeagueDetails(forceReload, matchId, year)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new FullHistorySubscriber(this, showLoading, year));
		});
	}

	public void onMatchClicked(int position) {
		runOnView(false, view -> {
			// Sends the tapped id plus every id in list order, so the result screen can page
			// through the whole history; position must be a valid index into matches.
			final int matchId = MatchDetailsFullHistoryPresenter.this.matches.get(position).id;
			int[] ids = new int[MatchDetailsFullHistoryPresenter.this.matches.size()];

			for (int i = 0; i < MatchDetailsFullHistoryPresenter.this.matches.size(); i++) {
				ids[i] = MatchDetailsFullHistoryPresenter.this.matches.get(i).id;
			}

			MatchDetailsFullHistoryFragment f = (MatchDetailsFullHistoryFragment) view;
			MatchNavigator.openResult(f.getActivity(), matchId, ids);
		});
	}

	/**
	 * Lets the history subscriber reach the view while it is attached.
	 */
	public void runOnView(boolean throwIfDetached, ViewAction<FullHistoryView> action) {
		ifViewAttached(throwIfDetached, action);
	}
}
