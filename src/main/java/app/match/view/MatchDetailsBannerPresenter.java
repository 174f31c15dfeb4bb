/*
 * Shows the first promo of a subscribed match-details state and starts a fetch of that promo's ad
 * parameter, whose string result is logged by AdDumpSubscriber. At most one fetch is tracked at a
 * time, and each new event cancels the previous one. Without promos or a subscription, the view
 * gets an error and loading is turned off.
 */
package app.match.view;

import app.data.media.Logger;
import app.data.model.Promo;
import app.data.request.ConfigRequest;
import app.data.request.FetchStringRequest;
import app.info.model.PurchaseState;

import support.util.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class MatchDetailsBannerPresenter extends MatchDetailsBasePresenter<HistoryView> {

    public static final String TAG = Logger.getTag(MatchDetailsBannerPresenter.class);

    public FetchStringRequest matchRepository;
    /**
     * Handle of the current ad fetch, kept so that the next event can cancel it.
     */
    public Subscription adSubscription;

    public MatchDetailsBannerPresenter(ConfigRequest provider, FetchStringRequest repository, EventBus eventBus) {
        super(provider, eventBus);
        matchRepository = repository;
    }

    @Subscribe
    public void onMatchDetailsLoadedEvent(PurchaseState values) {
		ifViewAttached(view ->
		{
			 if (values.subscribed && values.subscription != null) {
				ifViewAttached(dv -> {
					if (CollectionUtils.isNotEmpty(values.subscription.promos)) {
						Promo ad = values.subscription.promos.get(0);
						if (ad != null) {
							if (adSubscription != null)
								adSubscription.unsubscribe(); // release previous resource
							adSubscription = matchRepository.fetch(ad.adParameter).subscribe(new AdDumpSubscriber(this));
						}
						// A null first promo skips the fetch but is still passed to setData and
						// shown as content.
						dv.setData(ad);
						dv.showContent();
					} else {
						dv.showError(null, false);
						dv.setLoading(false);
					}
				});
			 } else {
				view.showError(null, false);
				view.setLoading(false);
			}
		 });
    }
}
