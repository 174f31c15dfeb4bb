/*
 * Relays the header fetch result to the presenter's view. Each value, cast to ItemGroup, goes
 * through SetDataAction, and each error goes through ErrorAction, both only while a view is
 * attached.
 */
package app.match.view;

import app.data.model.ItemGroup;

import rx.Observer;

public class MatchInfoSubscriber implements Observer {
	
	public final MatchHeaderPresenter presenter;

	public MatchInfoSubscriber(MatchHeaderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		MatchHeaderPresenter.ifAttached(presenter, new ErrorAction(e));
	}

	@Override
	public void onNext(Object response) {
		ItemGroup data = (ItemGroup) response;
		MatchHeaderPresenter.ifAttached(presenter, new SetDataAction(data));
	}
}
