package app.match.view;

import d.d.a.d.a_2;
import d.d.a.d.c_2;

import app.data.request.ConfigRequest;

public abstract class MatchDetailsBasePresenter<V extends c_2> extends a_2<V> {

	public k.b.a.c_2 eventBus;

	public MatchDetailsBasePresenter(ConfigRequest dataProvider, k.b.a.c_2 eventBus) {
		this.eventBus = eventBus;
	}

    @Override
    public void a(V view) {
        super.a(view);

		// Registering only when not yet registered keeps repeated attaches from duplicating event
		// delivery.
		if (!eventBus.a(this)) eventBus.c(this);
    }

	@Override
	public void a() {
		super.a();

		// Unregisters on detach so events stop reaching a presenter without a view.
		eventBus.d(this);
	}
}
