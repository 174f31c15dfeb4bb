/*
 * Wraps each DetailsModel in a MatchHistoryResultView row, one row per list entry, and hands every
 * holder the click listener held by the base adapter.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.items.DetailsModel;
import app.ui.holder.BaseViewHolder;
import app.ui.view.MatchHistoryResultView;

/**
 * Shows the results between two teams.
 *
 */
public class DetailsInfoAdapter extends BaseAlertListAdapter<DetailsModel> {

	public DetailsInfoAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Create a new teams' result item
		View v = new MatchHistoryResultView(parent.getContext());
		// The row view is built in code instead of inflated from a layout, and the shared listener
		// from the base adapter is passed into the holder.
		return new DetailsInfoViewHolder(v, this.listener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates DetailsInfoViewHolder.
		DetailsInfoViewHolder viewHolder = (DetailsInfoViewHolder) holder;
		DetailsModel model = this.items != null ? this.items.get(position) : null;

		((MatchHistoryResultView)viewHolder.itemView).bind(
				model.homeTeamName,
				model.homeScore,
				model.awayTeamName,
				model.awayScore,
				model.finished,
				model.matchDate
		);
	}

	/**
	 * Adds nothing to BaseViewHolder; binding reaches the custom view through itemView.
	 */
	public static class DetailsInfoViewHolder extends BaseViewHolder {

		public DetailsInfoViewHolder(View v, ItemClickListener listener) {
			super(v, listener);
		}

	}
}
