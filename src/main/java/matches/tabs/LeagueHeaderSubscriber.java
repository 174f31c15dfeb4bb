/*
 * Fills the league header from one Campaign result. While the view is attached, it casts the view
 * to LeagueMatchesFragment, loads the flag and league logo into its image views, sets the league
 * name and reports a league view to analytics. Errors are ignored, so a failed request leaves the
 * header as it was.
 */
package matches.tabs;

import com.welritix.apps.android.betdata.ui.matches.LeagueMatchesFragment;

import app.data.model.Campaign;
import app.data.media.ImageLoader;

import rx.Observer;

public class LeagueHeaderSubscriber implements Observer {

	public final LeagueMatchesPresenter presenter;

	public LeagueHeaderSubscriber(LeagueMatchesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNext(Object o) {
		final Campaign result = (Campaign) o;
		this.presenter.runOnView(false, view -> {
			String countryCode = result.countryFlag;
			String leagueImage = result.leagueLogo;
			String leagueName = result.leagueName;
			String countryName = result.countryName;

			LeagueMatchesFragment f = (LeagueMatchesFragment) view;
			ImageLoader.loadCountryFlag(f.getActivity(), f.mCountryLogo, countryCode);
			ImageLoader.loadLeagueImage(f.getActivity(), f.mLeagueLogo, leagueImage);
			f.mLeagueName.setText(leagueName);
			f.analytics.trackLeagueView("League Matches", countryName, leagueName, f.leagueId);
		});
	}

	@Override
	public void onError(Throwable e) {}

	@Override
	public void onCompleted() {}

}
