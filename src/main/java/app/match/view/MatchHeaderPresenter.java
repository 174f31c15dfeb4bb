/*
 * Fetches match header settings and reports them to a MatchTitleView through MatchInfoSubscriber,
 * and can build a title from an id and two team keys. Each load cancels the previous fetch, and
 * view actions are skipped when no view is attached.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.data.media.Logger;
import app.data.model.NamedValue;
import app.data.model.Pair;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.CatalogRequest;

import rx.Subscription;

import rx.schedulers.Schedulers;

public class MatchHeaderPresenter extends MvpBasePresenter<MatchTitleView> {

	private static final String TAG = Logger.getTag(MatchHeaderPresenter.class);

	public final CatalogRequest dataProvider;

	public Subscription subscription;

	public MatchHeaderPresenter(CatalogRequest provider) {
		this.dataProvider = provider;
	}


	public void loadHeader() {
		ifViewAttached(false, view -> {
			view.showLoading(true);
			// Cancelling first keeps a slower earlier fetch from reaching the view after a newer
			// one.
			if (subscription != null) subscription.unsubscribe();
			subscription = ((FootballRepositoryImpl) dataProvider.api).getSettings()
					.subscribeOn(Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new MatchInfoSubscriber(this));
		});
	}

	/**
	 * Lets the settings subscriber act on the view, with false as the first argument.
	 */
	public static void ifAttached(MatchHeaderPresenter presenter, MvpBasePresenter.ViewAction<MatchTitleView> action) {
		presenter.ifViewAttached(false, action);
	}

	public void showTitle(NamedValue id, Pair home, Pair away) {
		ifViewAttached(false, view -> {
			// The parts are joined with underscores; for example, value 7 with keys A and B gives
			// "7_A_B".
			view.setTitle(id.value + "_" +
					home.key + "_" + away.key);
		});
	}
}
