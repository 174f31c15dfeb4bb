/*
 * Fills the league statistics header from a Campaign: the country flag image, the league name text
 * and a league-view tracking event. It reaches the widgets through the presenter's attached view,
 * which must be a LeagueStatsFragment. Completion and errors are ignored.
 */
package app.stats;

import com.welritix.apps.android.betdata.ui.stats.LeagueStatsFragment;

import app.data.model.Campaign;
import app.data.media.ImageLoader;

import rx.Observer;

public class LeagueInfoSubscriber implements Observer<Campaign> {

    public final StatsPresenter view;

    public LeagueInfoSubscriber(StatsPresenter view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Campaign result) {

        // Each cast needs the presenter's view set by attachView; a null view throws
        // NullPointerException, and any other type throws ClassCastException.
        ImageLoader.loadCountryFlag(
                ((LeagueStatsFragment) view.view).getActivity(), ((LeagueStatsFragment) view.view).mCountryLogo, result.countryFlag);

        ((LeagueStatsFragment) view.view).mLeagueName.setText(
               result.leagueName);

        ((LeagueStatsFragment) view.view).tracker.trackLeagueView("League Statistics", result.countryName, result.leagueName, result.leagueId);

    }
}
