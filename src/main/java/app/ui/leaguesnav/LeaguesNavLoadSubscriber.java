/*
 * Turns a loaded list of leagues into the navigation rows shown by the view. onNext drops null
 * entries and converts the rest into rows, with a country header before each new country. It then
 * either shows the rows and optionally scrolls to, highlights and opens one league, or shows an
 * empty-state message chosen by filter type. Errors go to the presenter's showLoadError, and
 * completion is only logged. Results are written into presenter.items, which
 * getItemPositionByLeagueId then searches.
 */
package app.ui.leaguesnav;

import com.welritix.apps.android.football.R;

import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.model.Campaign;
import app.info.error.MessageException;
import app.items.LeagueItem;
import app.match.mapper.EventInfoConverter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class LeaguesNavLoadSubscriber implements Observer<List<Campaign>> {

    public final LeaguesNavPresenter presenter;
    /**
     * Forwarded unchanged to every showError call.
     */
    public final boolean showErrorState;
    /**
     * When true, a non-empty result also scrolls to, highlights and opens a chosen league.
     */
    public final boolean scrollToCurrent;
    /**
     * Filter the list was loaded with; it picks the empty-state message and the saved-league
     * preference to read.
     */
    public final int filterType;

    public LeaguesNavLoadSubscriber(
            LeaguesNavPresenter presenter, boolean showErrorState, boolean scrollToCurrent, int filterType) {
        this.presenter = presenter;
        this.showErrorState = showErrorState;
        this.scrollToCurrent = scrollToCurrent;
        this.filterType = filterType;
    }

    @Override
    public void onError(Throwable e) {
        presenter.showLoadError(e, showErrorState);
    }

    @Override
    public void onCompleted() {
        Logger.log(LeaguesNavPresenter.TAG, "rx.onCompleted");
    }

    @Override
    public void onNext(final List<Campaign> leagues) {
        Logger.log(LeaguesNavPresenter.TAG, "onNext()");
        // With no view attached, the whole result is dropped and presenter.items keeps its old
        // value.
        presenter.runOnView(false, view -> {
            // Null leagues are dropped before deciding between content and the empty state.
            List<Campaign> visibleLeagues = presenter.filterVisible(leagues);
            if (visibleLeagues.size() > 0) {
                Logger.log(LeaguesNavPresenter.TAG, "There are leagues. Start transformation");
                presenter.items = convertToLeagueItems(visibleLeagues);
                view.setData(presenter.items);

                if (scrollToCurrent) {
                    int position = getItemPositionByLeagueId();
                    // -1 means no row other than a header was found, so nothing is scrolled,
                    // highlighted or opened.
                    if (position > -1) {
                        view.scrollToItem(position);
                        view.highlightItem(position);
                        // As a tap does, the excluded list (7) opens the league as filter 1.
                        view.selectLeague(
                                presenter.items.get(position).leagueId,
                                filterType == 7 ? 1 : filterType,
                                false);
                    }
                }

                view.showContent();
            } else {
                Logger.log(LeaguesNavPresenter.TAG, "There are no leagues. Show Empty state");
                presenter.items = new ArrayList<>();
                // Filters other than 3, 2 and 7 keep 0 as the message resource id.
                int message = 0;
                if (filterType == 3)
                    message = R.string.empty_leagues_nav_today;
                else if (filterType == 2)
                    message = R.string.empty_leagues_nav_active;
                else if (filterType == 7)
                    message = R.string.empty_leagues_nav_excluded;
                view.setData(presenter.items);
                view.showError(new MessageException(0, message), showErrorState);
                // League id 0 is sent here, and unlike the content branch the filter is passed as
                // is, so 7 stays 7.
                view.selectLeague(0, filterType, false);
            }
        });
    }

    // Adds a header item before each new group of leagues
    private List<LeagueItem> convertToLeagueItems(List<Campaign> leagues) {
        // Grouping is by countryId, and only adjacent leagues share a header: countries 5, 5, 8, 5
        // give header, item, item, header, item, header, item, which is 7 rows. Because id starts
        // at 0, a first league with countryId 0 gets no header.
        EventInfoConverter converter = new EventInfoConverter();
        List<LeagueItem> result = new ArrayList<>();
        int id = 0;
        for (Campaign league : leagues) {
            int leagueId = league.countryId;
            if (id != leagueId) {
                LeagueItem header = converter.convert(league, true);
                result.add(header);
                id = leagueId;
            }
            LeagueItem item = converter.convert(league, false);
            result.add(item);
        }
        return result;
    }

    // Saved league first, then the first default one, then the first that is not a header
    private int getItemPositionByLeagueId() {
        // Headers carry league id 0, so a saved id, always above 0, never matches a header row.
        int position = getDefaultSelectedLeaguePosition();
        if (position > -1) return position;

        // isDefault is checked on every row, header rows included.
        for (int i = 0; i < presenter.items.size(); i++) {
            if (presenter.items.get(i).isDefault)
                return i;
        }

        // Example: rows header, item, item with no saved id and no default row give position 1.
        for (int i = 0; i < presenter.items.size(); i++) {
            if (!presenter.items.get(i).isCountry)
                return i;
        }

        return -1;
    }

    /**
     * Finds the first row whose leagueId equals the id saved for this filter. A stored value of 0
     * or below, including the fallback 0 when nothing is stored, skips the search and gives -1.
     */
    private int getDefaultSelectedLeaguePosition() {
        int leagueId = getDefaultSelectedLeagueId();
        if (leagueId > 0) {
            for (int i = 0; i < presenter.items.size(); i++) {
                if (presenter.items.get(i).leagueId == leagueId)
                    return i;
            }
        }
        return -1;
    }

    /**
     * The presenter's selectLeague writes these ids under getDefaultLeagueKey(filterType).
     */
    private int getDefaultSelectedLeagueId() {
        return PreferenceStore.getDefaultLeague(presenter.preferences.context, filterType, 0);
    }
}
