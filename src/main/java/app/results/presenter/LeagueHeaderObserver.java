/*
 * Fills a league results screen's header from one Campaign: each onNext casts the attached view to
 * LeagueResultsFragment, loads the country flag and league logo through ImageLoader, sets the
 * league name text and reports a league view to analytics with the fragment's leagueId. The work
 * runs through LeaguePresenter.applyToView, so nothing happens when no view is attached.
 */
package app.results.presenter;

import com.welritix.apps.android.betdata.ui.results.LeagueResultsFragment;

import app.data.media.ImageLoader;
import app.data.model.Campaign;

import rx.Observer;

public class LeagueHeaderObserver implements Observer<Campaign>  {

    public final LeaguePresenter presenter;

    public LeagueHeaderObserver(LeaguePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(final Campaign cm) {
        LeaguePresenter.applyToView(presenter, v -> {
            String countryCode = cm.countryFlag;
            String countryName = cm.countryName;
            String leagueImageUrl = cm.leagueLogo;
            String leagueName = cm.leagueName;
            LeagueResultsFragment fragment = (LeagueResultsFragment) v;
            ImageLoader.loadCountryFlag(fragment.getActivity(), fragment.mCountryLogo, countryCode);
            ImageLoader.loadLeagueImage(fragment.getActivity(), fragment.mLeagueLogo, leagueImageUrl);
            fragment.mLeagueName.setText(leagueName);
            fragment.analytics.trackLeagueView("League Results", countryName, leagueName, fragment.leagueId);
        });
    }

    /**
     * Header errors are dropped, so the header keeps whatever it showed before.
     */
    @Override public void onError(Throwable e) {}

    @Override public void onCompleted() {}

}
