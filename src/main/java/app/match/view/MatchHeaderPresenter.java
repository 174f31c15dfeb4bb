package app.match.view;

import d.d.a.d.a_2;

import app.data.media.Logger;
import app.data.model.NamedValue;
import app.data.model.Pair;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.CatalogRequest;

import l.i_2;

import rx.schedulers.Schedulers;

public class MatchHeaderPresenter extends a_2<MatchTitleView> {

	private static final String TAG = Logger.getTag(MatchHeaderPresenter.class);

	public final CatalogRequest dataProvider;

	public i_2 subscription;

	public MatchHeaderPresenter(CatalogRequest provider) {
		this.dataProvider = provider;
	}


	public void loadHeader() {
		a(false, view -> {
			view.a(true);
			// Any earlier header request is disposed before a new one starts.
			if (subscription != null) subscription.d();
			subscription = ((FootballRepositoryImpl) dataProvider.api).getSettings()
					.b(Schedulers.io())
					.a(l.j.b.a_2.a())
					.a(new MatchInfoSubscriber(this));
		});
	}

	public void showTitle(NamedValue id, Pair home, Pair away) {
		a(false, view -> {
			// The title joins id.value, home.key and away.key with underscores, for example 5_A_B.
			view.setTitle(id.value + "_" +
					home.key + "_" + away.key);
		});
	}
}
