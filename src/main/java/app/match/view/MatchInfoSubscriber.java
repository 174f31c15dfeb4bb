package app.match.view;

import app.data.model.ItemGroup;

import l.e_2;

public class MatchInfoSubscriber implements e_2 {
	
	public final MatchHeaderPresenter presenter;

	public MatchInfoSubscriber(MatchHeaderPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void b() {

	}

	@Override
	public void a(Throwable e) {
		// Both error and data are sent with false as the first argument.
		presenter.a(false, new ErrorAction(e));
	}

	@Override
	public void b(Object response) {
		// The response is cast to ItemGroup, so another payload type throws here.
		ItemGroup data = (ItemGroup) response;
		presenter.a(false, new SetDataAction(data));
	}
}
