/*
 * Takes one league from a tile request and paints it into the leagues screen's toolbar: country
 * flag, league logo and league name. The view is reached through the presenter's runOnView, which
 * runs the action only while a view is attached. Errors and completion are ignored, so a failed
 * load leaves the toolbar unchanged.
 */
package app.ui.leagues;

import android.widget.TextView;

import com.welritix.apps.android.betdata.ui.leagues.LeaguesFragment;

import app.data.media.ImageLoader;
import app.data.model.Campaign;

import rx.Subscriber;

public class LeagueToolbarSubscriber extends Subscriber<Campaign> {

    public final LeaguesPresenter presenter;

    public LeagueToolbarSubscriber(LeaguesPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(final Campaign league) {
        presenter.runOnView(false, view -> {
            LeaguesFragment fragment = (LeaguesFragment) view;
            // When the toolbar is null, nothing is updated, neither the images nor the name.
            if (fragment.mToolbar != null) {
                ImageLoader.loadCountryFlag(fragment.getActivity(), fragment.mToolbarCountryLogo, league.countryFlag);
                ImageLoader.loadLeagueImage(fragment.getActivity(), fragment.mToolbarLeagueLogo, league.leagueLogo);
                TextView leagueName = fragment.mToolbarLeagueName;
                if (leagueName != null) {
                    leagueName.setText(league.leagueName);
                }
            }
        });
    }

}
