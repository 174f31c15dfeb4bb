/*
 * Shared base for match-details presenters that ties event bus subscription to the view lifecycle:
 * the presenter is registered on attach and unregistered on detach.
 */
package app.match.view;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.data.request.ConfigRequest;

public abstract class MatchDetailsBasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

	public org.greenrobot.eventbus.EventBus eventBus;

	public MatchDetailsBasePresenter(ConfigRequest dataProvider, org.greenrobot.eventbus.EventBus eventBus) {
		this.eventBus = eventBus;
	}

    @Override
    public void attachView(V view) {
        super.attachView(view);

		// The check avoids a second registration when a view is attached again, which EventBus
		// rejects with an exception.
		if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

	@Override
	public void detachView() {
		super.detachView();

		eventBus.unregister(this);
	}
}
