package app.match.view;

import app.data.media.Logger;
import app.data.model.BaseItem;
import app.data.request.ConfigRequest;
import app.data.request.FetchStringRequest;
import app.info.model.PurchaseState;

import b.y.y;

import k.b.a.c_2;
import k.b.a.m;

import l.i_2;

public class MatchDetailsBannerPresenter extends MatchDetailsBasePresenter<HistoryView> {

    public static final String TAG = Logger.getTag(MatchDetailsBannerPresenter.class);

    public FetchStringRequest matchRepository;
    public i_2 adSubscription;

    public MatchDetailsBannerPresenter(ConfigRequest provider, FetchStringRequest repository, c_2 eventBus) {
        super(provider, eventBus);
        matchRepository = repository;
    }

    @m
    public void onMatchDetailsLoadedEvent(PurchaseState values) {
		a(view ->
		{
			 if (values.subscribed && values.subscription != null) {
				a(dv -> {
					// Only the first promo is shown; a null first entry still reaches setData with
					// null.
					if (y.b(values.subscription.promos)) {
						BaseItem ad = values.subscription.promos.get(0);
						if (ad != null) {
							if (adSubscription != null)
								adSubscription.d(); // release previous resource
							// The previous fetch is disposed first so only one ad request stays
							// live per presenter.
							adSubscription = matchRepository.fetch(ad.url).a(new AdDumpSubscriber(this));
						}
						dv.setData(ad);
						dv.a();
					} else {
						dv.a(null, false);
						dv.setLoading(false);
					}
				});
			 } else {
				view.a(null, false);
				view.setLoading(false);
			}
		 });
    }
}
