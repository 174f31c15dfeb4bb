/*
 * Holds the layout and tile requests for the statistics screen and the attached view.
 * LeagueInfoSubscriber and LeagueStatsSubscriber render into that view through the presenter.
 */
package app.stats;

import app.data.request.LayoutRequest;
import app.data.request.TileRequest;
import app.results.base.BaseView;
import app.results.base.Binder;
import app.data.media.Logger;

import rx.Subscription;

public class StatsPresenter implements Binder {

	static {
		Logger.getTag(StatsPresenter.class);
	}

	public LayoutRequest repository;
	public TileRequest loader;

	public StatsView view;

	public Subscription stats;

	public StatsPresenter(LayoutRequest repository, TileRequest loader) {

		this.repository = repository;
		this.loader = loader;
	}

	@Override
	public void attachView(BaseView view) {
		// Any BaseView that is not a StatsView throws ClassCastException here.
		this.view = (StatsView) view;
	}

	@Override
	public void detachView() {

	}
}
