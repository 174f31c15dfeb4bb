/*
 * Lists LeagueStatModel rows, each showing a description, an occurrence count and a percentage.
 * The viewType given to the constructor picks one layout for the whole list rather than per item,
 * and all four layouts share the same three view ids.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.LeagueStatModel;

public class LeagueStatAdapter extends BaseAlertListAdapter<LeagueStatModel> {

	/**
	 * Picks the row layout: 0, 1 and 2 select the result, home and draw layouts, and any other
	 * value selects the away layout.
	 */
	public int viewType;

	public LeagueStatAdapter(Context context, int viewType) {
		super(context);
		this.viewType = viewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LeagueStatModel statModel = this.items != null ? this.items.get(position) : null;
		final StatViewHolder holder = (StatViewHolder) viewHolder;
		holder.description.setText(statModel.description);
		holder.occurrences.setText(statModel.occurrences);
		holder.percent.setText(statModel.percent);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutId;
		// The field, not the viewType argument, decides the layout, so every row created by one
		// adapter uses the same layout.
		switch (this.viewType){
			case 0:
				layoutId = R.layout.list_item_league_stat_result;
				break;
			case 1:
				layoutId = R.layout.list_item_league_stat_home;
				break;
			case 2:
				layoutId = R.layout.list_item_league_stat_draw;
				break;
			default:
				layoutId = R.layout.list_item_league_stat_away;
				break;
		}

		// Inflated against the parent with attachToRoot false, so the row takes the parent's
		// layout params while RecyclerView adds the view itself.
		LayoutInflater inflater = LayoutInflater.from(this.context);
		return new StatViewHolder(inflater.inflate(layoutId, parent, false));
	}


	public static class StatViewHolder extends RecyclerView.ViewHolder {
		public final TextView description;
		public final TextView occurrences;
		public final TextView percent;

		public StatViewHolder(View v) {
			super(v);

			description = (TextView) v.findViewById(R.id.description);
			occurrences = (TextView) v.findViewById(R.id.occurences);
			// The id is spelled occurences in the layouts, and this lookup must match that
			// spelling.
			percent = (TextView) v.findViewById(R.id.percent);
		}
	}
}
