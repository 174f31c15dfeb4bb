/*
 * Takes the string result of an ad request, casts it and passes it to Logger.isLoggable under
 * MatchesPresenter's tag; errors and completion are ignored.
 */
package matches.tabs;

import app.data.media.Logger;

import rx.Observer;

/** Logs the result of the ad dump request. */
public class AdDumpSubscriber implements Observer {

	public AdDumpSubscriber(MatchesPresenter presenter) {}

	@Override
	public void onNext(Object o) {
		String result = (String) o;
		Logger.isLoggable(MatchesPresenter.TAG, "adDump() result=" + result);
	}

	@Override
	public void onError(Throwable e) {}

	@Override
	public void onCompleted() {}

}
