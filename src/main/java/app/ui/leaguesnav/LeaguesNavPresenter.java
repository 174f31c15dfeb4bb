/*
 * Presenter for the league navigation list. loadLeagues cancels any running load, shows the
 * loading state and fetches leagues on the io scheduler. The result is delivered on the main
 * thread to a LeaguesNavLoadSubscriber, which fills items and drives the view. selectLeague saves
 * a tapped league as the default for its filter and opens it. toggleExclusion flips a league's row
 * in the excluded table, then reloads with scrolling.
 */
package app.ui.leaguesnav;

import android.content.ContentValues;
import android.database.Cursor;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.garteto.db.FootballContract;
import app.data.media.ContextHolder;
import app.data.media.Logger;
import app.data.media.PreferenceStore;
import app.data.model.Campaign;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.CampaignListRequest;
import app.data.request.EmptyRequest;
import app.items.LeagueItem;
import app.match.loaders.ExcludedIdsQuery;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaguesNavPresenter extends MvpBasePresenter<LeaguesNavView> {
    public static final String TAG = Logger.getTag(LeaguesNavPresenter.class);

    /**
     * Current league load; each loadLeagues call cancels it, if still running, and replaces it.
     */
    public Subscription subscription;
    /**
     * Rows last given to the view, set by LeaguesNavLoadSubscriber; null until the first result
     * arrives.
     */
    public List<LeagueItem> items;

    public CampaignListRequest leaguesSource;
    /**
     * Only its api is used, cast to FootballRepositoryImpl, for the context needed to reach the
     * excluded-list provider.
     */
    public EmptyRequest dataSourceHolder;
    /**
     * Used for its context, to read and write the saved league preferences here and in the
     * subscriber.
     */
    public ContextHolder preferences;

    public LeaguesNavPresenter(CampaignListRequest leagues, EmptyRequest dataSourceHolder, ContextHolder context) {
        this.leaguesSource = leagues;
        this.dataSourceHolder = dataSourceHolder;
        this.preferences = context;
    }

    public void loadLeagues(boolean forceUpdate, boolean showError, int filterType, boolean scrollToCurrent) {
        ifViewAttached(false, view -> {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }

            view.showLoading(showError);

            // The cast requires leaguesSource.api to be a FootballRepositoryImpl; any other type
            // throws ClassCastException inside the view action.
            subscription = ((FootballRepositoryImpl) leaguesSource.api).getLeagues(forceUpdate, filterType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LeaguesNavLoadSubscriber(this, showError, scrollToCurrent, filterType));
        });
    }

    public void selectLeague(LeagueItem league, int filterType, int position, LeaguesNavView view) {
        // Null and header rows are ignored: nothing is saved, highlighted or opened for them.
        if (league == null || league.isCountry) return;

        // The id is saved under this filter's key before the view is told, so a later reload with
        // scrollToCurrent prefers this league.
        PreferenceStore.getEditor(preferences.context)
                .putInt(PreferenceStore.getDefaultLeagueKey(filterType), league.leagueId).commit();

        view.highlightItem(position);
        // Example: filter 7, the excluded list, opens the league as filter 1, while filters 2 and
        // 3 pass through. The final true is the view's close flag.
        int filter = filterType == 7 ? 1 : filterType;
        view.selectLeague(league.leagueId, filter, true);
    }

    // Adds the league to the excluded list, or removes it when it is already there
    public void toggleExclusion(int filterType, int leagueId) {
        FootballRepositoryImpl repository = (FootballRepositoryImpl) dataSourceHolder.api;
        ExcludedIdsQuery query = new ExcludedIdsQuery(repository.context, leagueId);
        // A row with this entity_id means the league is already excluded, so that row is deleted;
        // otherwise a row with excluded_type 1 is inserted. A second call therefore undoes the
        // first.
        Cursor cursor = query.getContentResolver()
                .query(FootballContract.ExcludedColumns.CONTENT_URI, new String[]{"entity_id"}, "entity_id=?",
                        new String[]{String.valueOf(query.entityId)}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                query.getContentResolver().delete(FootballContract.ExcludedColumns.CONTENT_URI, "entity_id=?",
                        new String[]{String.valueOf(query.entityId)});
            } else {
                ContentValues values = new ContentValues();
                values.put("excluded_type", Integer.valueOf(1));
                values.put("entity_id", Integer.valueOf(query.entityId));
                query.getContentResolver().insert(FootballContract.ExcludedColumns.CONTENT_URI, values);
            }
        } finally {
            // The cursor is closed even when the delete or insert throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reloads from the repository without forcing, scrolling back to the saved league; with no
        // view attached, loadLeagues does nothing.
        loadLeagues(false, false, filterType, true);
    }

    public final void showLoadError(Throwable e, boolean showError) {
        Logger.log(TAG, e.getMessage());
        ifViewAttached(false, view -> view.showError(
                CollectionUtils.buildException(e, R.string.network_error_leagues_nav, R.string.app_error_leagues_nav), showError));
    }

    /**
     * Copies the list without its null entries and in the same order, leaving the input as it was:
     * [a, null, b] gives [a, b]. A null list throws NullPointerException.
     */
    public final List<Campaign> filterVisible(List<Campaign> leagues) {
        List<Campaign> result = new ArrayList<>();
        for (int i = 0; i < leagues.size(); i++) {
            Campaign league = leagues.get(i);
            if (league != null) {
                result.add(league);
            }
        }
        return result;
    }

    /**
     * Lets the load subscriber and the fragment reach the view while it is attached.
     */
    public void runOnView(boolean throwIfDetached, ViewAction<LeaguesNavView> action) {
        ifViewAttached(throwIfDetached, action);
    }
}
