/*
 * Presenter for the team forms screen. loadData cancels both earlier loads, shows loading and then
 * starts two requests. One is the league tile for the header; the other is the team forms for the
 * given filter, run on the io scheduler and delivered on the main thread. The forms subscriber
 * stores rows in items, and openFormComparison reads them to open one team along with the ids of
 * all teams in the list.
 */
package app.ui.teamforms;

import com.welritix.apps.android.betdata.ui.leagueforms.TeamsFormFragment;

import support.util.CollectionUtils;

import app.ui.match.navigation.MatchNavigator;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.data.media.Logger;
import app.data.repository.FootballRepositoryImpl;
import app.data.request.ItemListRequest;
import app.data.request.TileRequest;
import app.items.ListItem;
import app.items.TeamFormItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamsFormPresenter extends MvpBasePresenter<TeamsFormView> {
    public static final String TAG = Logger.getTag(TeamsFormPresenter.class);

    public Subscription teamFormsSubscription;
    public Subscription leagueFormsSubscription;
    /**
     * Null until the first non-empty forms result; openFormComparison needs it set and the
     * position within range.
     */
    public List<ListItem> items;

    public ItemListRequest teamFormsSource;
    public TileRequest leaguesSource;

    public TeamsFormPresenter(ItemListRequest sourceHolder, TileRequest source) {
        this.teamFormsSource = sourceHolder;
        this.leaguesSource = source;
    }

    public void loadData(boolean updateNetwork, int leagueId, int filterType, boolean showError) {
        Logger.log(TAG, "loadData: leagueId=" + leagueId + ", type=" + filterType);
        ifViewAttached(false, view -> {
            if (teamFormsSubscription != null) {
                teamFormsSubscription.unsubscribe();
            }
            if (leagueFormsSubscription != null) {
                leagueFormsSubscription.unsubscribe();
            }

            view.showLoading(true);
            // The tile is always asked for with filter 1, whatever filterType is, and this chain
            // sets no scheduler of its own, unlike the forms request.
            leagueFormsSubscription = leaguesSource.fetchTile(leagueId, 1)
                    .subscribe(new LeagueFormSubscriber(this));
            teamFormsSubscription = ((FootballRepositoryImpl) teamFormsSource.api)
                    .getLeagueForms(updateNetwork, leagueId, filterType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TeamFormsSubscriber(this, showError));
        });
    }

    public void openFormComparison(int position) {
        ifViewAttached(false, view -> {
            // position indexes items directly, headers included; tapping a header opens nothing.
            ListItem item = items.get(position);
            if (item instanceof TeamFormItem) {
                int id = ((TeamFormItem) item).teamId;
                // Team ids are collected in list order, skipping headers. For example, header,
                // A(10), B(20), header, C(30) with position 2 opens team 20 with ids [10, 20, 30].
                List<Integer> playersList = new ArrayList<>();
                for (ListItem itm : items) {
                    if (itm instanceof TeamFormItem)
                        playersList.add(((TeamFormItem) itm).teamId);
                }
                int[] ids = CollectionUtils.toIntArray(playersList);
                MatchNavigator.openTeam(((TeamsFormFragment) view).getActivity(), id, ids);
            }
        });
    }

    /**
     * Lets the subscribers reach the view while it is attached.
     */
    public void runOnView(boolean throwIfDetached, ViewAction<TeamsFormView> action) {
        ifViewAttached(throwIfDetached, action);
    }
}
