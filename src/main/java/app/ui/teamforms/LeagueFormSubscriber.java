/*
 * Fills the league header of the team forms screen from one loaded league and reports a league
 * view to analytics. It runs only while a view is attached and casts that view to
 * TeamsFormFragment. Load errors and completion are ignored.
 */
package app.ui.teamforms;

import com.welritix.apps.android.betdata.ui.leagueforms.TeamsFormFragment;

import app.data.media.ImageLoader;
import app.data.model.Campaign;

import rx.Observer;

public class LeagueFormSubscriber implements Observer<Campaign> {

    public final TeamsFormPresenter presenter;

    public LeagueFormSubscriber(TeamsFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Campaign league) {
        presenter.runOnView(false, view -> {
            TeamsFormFragment fragment = (TeamsFormFragment) view;
            ImageLoader.loadCountryFlag(fragment.getActivity(), fragment.mCountryLogo, league.countryFlag);
            ImageLoader.loadLeagueImage(fragment.getActivity(), fragment.mLeagueLogo, league.leagueLogo);
            fragment.mLeagueName.setText(league.leagueName);
            // The tracked id is the fragment's leagueId, not a field of the loaded league.
            fragment.analytics.trackLeagueView("League Form", league.countryName, league.leagueName, fragment.leagueId);
        });
    }
}
