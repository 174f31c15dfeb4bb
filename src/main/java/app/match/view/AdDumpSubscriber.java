/*
 * Observer for the banner's ad fetch that ignores completion and errors and logs each emitted
 * result, cast to String, under the banner presenter's tag.
 */
package app.match.view;

import app.data.media.Logger;

import rx.Observer;

public class AdDumpSubscriber implements Observer {
	
	public AdDumpSubscriber(MatchDetailsBannerPresenter presenter) {
	}

	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onNext(Object response) {
		Logger.isLoggable(MatchDetailsBannerPresenter.TAG, "adDump() result=" + (String) response);
	}
}
