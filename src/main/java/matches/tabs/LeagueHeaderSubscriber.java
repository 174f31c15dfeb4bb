package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.LeagueMatchesFragment;

import app.data.model.Campaign;
import app.data.media.ImageLoader;

import rx.Observer;

/**
 * Fills the league header views from a Campaign whose fields carry the flag code, logo, name and
 * league code.
 */
public class LeagueHeaderSubscriber implements Observer {

	public final LeagueMatchesPresenter presenter;

	public LeagueHeaderSubscriber(LeagueMatchesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNext(Object o) {
		final Campaign result = (Campaign) o;
		this.presenter.runOnView(false, view -> {
			// These fields are mapped by position, not by their names: slug is the country code,
			// name is the country name, endDate is the league image and startDate is the league name.
			String countryCode = result.slug;
			String leagueImage = result.endDate;
			String leagueName = result.startDate;
			String leagueCode = result.name;

			LeagueMatchesFragment f = (LeagueMatchesFragment) view;
			ImageLoader.loadCountryFlag(f.getActivity(), f.mCountryLogo, countryCode);
			ImageLoader.loadLeagueImage(f.getActivity(), f.mLeagueLogo, leagueImage);
			f.mLeagueName.setText(leagueName);
			f.presenter.trackLeagueView("League Matches", leagueCode, leagueName, f.leagueId);
		});
	}

	@Override
	public void onError(Throwable e) {}

	@Override
	public void onCompleted() {}

}
