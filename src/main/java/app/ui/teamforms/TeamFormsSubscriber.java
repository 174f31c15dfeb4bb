/*
 * Receives a list of team forms and shows it as rows grouped under league headers. A non-empty
 * list replaces presenter.items and shows content. A null or empty list shows the empty-forms
 * message, and an error shows one built from network and app error strings. Every view call goes
 * through runOnView, so nothing happens while the view is detached.
 */
package app.ui.teamforms;

import app.data.media.Logger;
import app.data.model.LeagueForm;
import app.info.error.MessageException;
import app.items.LeagueHeader;
import app.items.ListItem;
import app.items.TeamFormItem;

import support.util.CollectionUtils;

import com.welritix.apps.android.football.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class TeamFormsSubscriber implements Observer<List<LeagueForm>> {

    public final TeamsFormPresenter presenter;
    /**
     * Forwarded unchanged to every showError call.
     */
    public final boolean showError;

    public TeamFormsSubscriber(TeamsFormPresenter presenter, boolean showError) {
        this.presenter = presenter;
        this.showError = showError;
    }

    @Override
    public void onCompleted() {
        Logger.log(TeamsFormPresenter.TAG, "rx.onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        presenter.runOnView(false, view -> view.showError(
                CollectionUtils.buildException(e, R.string.network_error_team_forms, R.string.app_error_team_forms), showError));
    }

    @Override
    public void onNext(List<LeagueForm> content) {
        presenter.runOnView(false, view -> {
            // A null or empty result leaves presenter.items as it was.
            if (content != null && content.size() > 0) {
                presenter.items = toItemList(content);
                view.setData(presenter.items);
                view.showContent();
            } else {
                view.showError(new MessageException(0, R.string.empty_team_forms), showError);
            }
        });
    }

    // Groups the forms under a header whenever the league name changes
    private List<ListItem> toItemList(List<LeagueForm> list) {
        List<ListItem> items = new ArrayList<>();
        // Names are compared trimmed, so "Cup " and "Cup" share one header, but the header keeps
        // the untrimmed name of the first form in its run. Because groupName starts empty, a first
        // form whose trimmed name is empty gets no header. A null leagueName throws
        // NullPointerException.
        String groupName = "";
        for (LeagueForm form : list) {
            String leagueName = form.leagueName;
            if (!groupName.equals(leagueName.trim())) {
                items.add(new LeagueHeader(leagueName));
                groupName = leagueName.trim();
            }
            items.add(new TeamFormItem(
                    form.teamId,
                    form.teamName,
                    form.teamLogo,
                    form.position,
                    form.points,
                    form.played,
                    form.goalsFor,
                    form.goalsAgainst,
                    form.goalDifference,
                    form.form));
        }
        return items;
    }
}
