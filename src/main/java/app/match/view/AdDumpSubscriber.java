package app.match.view;

import d.a.b.a.a_2;

import l.e_2;

public class AdDumpSubscriber implements e_2 {
	
	public AdDumpSubscriber(MatchDetailsBannerPresenter presenter) {
	}

	@Override
	public void b() {
	}

	@Override
	public void a(Throwable e) {
	}

	@Override
	public void b(Object response) {
		// The response is cast to String, so any other payload type throws ClassCastException
		// here.
		a_2.b("adDump() result=", (String) response, MatchDetailsBannerPresenter.TAG);
	}
}
