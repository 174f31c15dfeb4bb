/*
 * Adapter for a team-form table that mixes league header rows with team rows. getItemViewType
 * gives the header type for LeagueHeader items and the item type for everything else.
 * onCreateViewHolder inflates the group header layout or the team-form layout to match, and
 * onBindViewHolder fills that holder from the item. The optional columns (points, goals, goal
 * difference and points bar) are filled only when the inflated layout contains them.
 */
package com.welritix.apps.android.betdata.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.welritix.apps.android.betdata.ui.component.LastMatchResultsView;
import com.welritix.apps.android.betdata.ui.component.TeamFormBarView;
import com.welritix.apps.android.football.R;

import app.items.LeagueHeader;
import app.items.ListItem;
import app.items.TeamFormItem;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.ui.holder.BaseViewHolder;
import app.data.media.ImageLoader;

public class TeamsFormAdapter extends BaseAlertListAdapter<ListItem> {

    /**
     * View type ids. VIEW_ITEM is 2, not 1, and getItemViewType returns only these two values.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 2;

    public TeamsFormAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A null items list yields a null item. That is not a LeagueHeader, so it reports
        // VIEW_ITEM.
        ListItem item = items != null ? items.get(position) : null;
        return item instanceof LeagueHeader
                ? VIEW_HEADER
                : VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ListItem item = (items != null) ? items.get(position) : null;

        // Dispatch repeats getItemViewType, so a VIEW_ITEM entry must be a TeamFormItem and a
        // header a LeagueHeader, or the casts below throw.
        switch (getItemViewType(position)) {
            case VIEW_ITEM:
                final ViewHolder viewHolder = (ViewHolder) holder;
                final TeamFormItem teamItem = (TeamFormItem) item;
                viewHolder.position.setText(String.valueOf(teamItem.position));
                ImageView teamLogo = viewHolder.teamLogo;
                String logoUrl = teamItem.logoUrl;
                ImageLoader.loadImage(context, teamLogo, logoUrl);
                viewHolder.teamName.setText(teamItem.teamName);
                if (viewHolder.points != null) {
                    viewHolder.points.setText(String.valueOf(teamItem.points));
                }
                if (viewHolder.goals != null) {
                    // Goals are shown as for-against; for example, 12 scored and 7 conceded give
                    // "12-7".
                    viewHolder.goals.setText(teamItem.goalsFor + "-" + teamItem.goalsAgainst);
                }
                viewHolder.lastResults.setLastResults(teamItem.lastResults);
                if (viewHolder.pointsBar != null) {
                    // lastResults is a comma-separated list: "W,D,L" counts 3 played matches,
                    // while null or empty counts 0. That count and the points go to the bar.
                    int lastPlayed = TextUtils.isEmpty(teamItem.lastResults)
                            ? 0
                            : teamItem.lastResults.split(",").length;
                    viewHolder.pointsBar.setStats(lastPlayed, teamItem.points);
                }

                if (viewHolder.goalsDiff != null) {
                    // Positive differences use the positive format string, while zero and negative
                    // ones use the plain one. For example, 5 goes through fmt_goals_diff_positive,
                    // and 0 or -2 through fmt_goals_diff.
                    if (teamItem.goalsDiff > 0) {
                        viewHolder.goalsDiff.setText(context.getString(R.string.fmt_goals_diff_positive, teamItem.goalsDiff));
                    } else {
                        viewHolder.goalsDiff.setText(context.getString(R.string.fmt_goals_diff, teamItem.goalsDiff));
                    }
                }
                break;

            case VIEW_HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                final LeagueHeader header = (LeagueHeader) item;
                headerHolder.headerText.setText(header.title);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        // The team-form layout is the default, and only VIEW_HEADER replaces it, so any other view
        // type gets a team row.
        int layout = R.layout.list_item_team_form;

        switch (viewType) {
            case VIEW_HEADER:
                layout = R.layout.list_item_group_header;
                view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                // The adapter's listener is handed to each team row, so row clicks reach it;
                // header rows get no listener.
                viewHolder = new ViewHolder(view, listener);
                break;
        }

        return viewHolder;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The header layout's root must itself be a TextView, since the whole item view is
            // cast to one.
            headerText = (TextView) itemView;
        }

    }

    /**
     * Fields are filled by ButterKnife.bind through TeamsFormAdapter$ViewHolder_ViewBinding;
     * points, goals and goalsDiff may stay null.
     */
    public static class ViewHolder extends BaseViewHolder {

        public TextView goals;
        public TextView goalsDiff;
        public LastMatchResultsView lastResults;
        public TextView points;
        public TeamFormBarView pointsBar;
        public TextView position;
        public ImageView teamLogo;
        public TextView teamName;
        public View tutorialWrapper;

        public ViewHolder(View itemView, BaseAlertListAdapter.ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
        }

    }

}
