/*
 * Binds a list of DetailsModel result rows mixed with an expand entry. Each DetailsModel maps to
 * view type 0 and any other item to type 1. Result rows pass team names, scores and the finished
 * flag into a MatchDetailsResultListItem. The expand row binds nothing from its model; it only
 * forwards button taps to the listener with the row's adapter position.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.MatchDetailsResultListItem;
import com.welritix.apps.android.football.R;

import app.items.DetailsModel;
import app.items.ExpandModel;
import app.items.ListItem;
import app.ui.holder.BaseViewHolder;

/**
 * Match results between two teams, followed by an expand button.
 *
 */
public class MatchResultsAdapter extends BaseAlertListAdapter<ListItem> {

	public MatchResultsAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == 0) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_match_details_results, parent, false);
			return new ResultItemViewHolder(v, this.listener);
		}

		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_match_details_expand, parent, false);
		return new ExpandButtonViewHolder(v, this.listener);
	}

	@Override
	public int getItemViewType(int position) {
		// DetailsModel gives type 0; any other item, or null when there is no list, gives type 1.
		ListItem listItem = this.items != null ? this.items.get(position) : null;
		if(listItem instanceof DetailsModel)
			return 0;
		return 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		int viewType = getItemViewType(position);
		if(viewType == 0) {
			ResultItemViewHolder holder = (ResultItemViewHolder) viewHolder;
			DetailsModel model = this.items != null ? (DetailsModel) this.items.get(position) : null;
			// The match date held by DetailsModel is not passed to this row view.
			holder.resultItem.setResult(model.homeTeamName, model.homeScore, model.awayTeamName, model.awayScore, model.finished);
		} else {
			ExpandButtonViewHolder holder = (ExpandButtonViewHolder) viewHolder;
			ExpandModel model = this.items != null ? (ExpandModel) this.items.get(position) : null;

		}
	}


	public static class ResultItemViewHolder extends BaseViewHolder {
		public MatchDetailsResultListItem resultItem;

		public ResultItemViewHolder(View v, ItemClickListener listener) {
			super(v, listener);

			this.resultItem = (MatchDetailsResultListItem) v.findViewById(R.id.match_details);
		}
	}

	public static class ExpandButtonViewHolder extends BaseViewHolder {
		public Button expandButton;

		public ExpandButtonViewHolder(View v, ItemClickListener listener) {
			super(v, listener);

			// Clears any row-level click handler so that only the button below reports taps for
			// this row.
			v.setOnClickListener(null);
			this.expandButton = (Button) v.findViewById(R.id.button);
			// The position is read at tap time, so it reflects where the holder is now after
			// rebinding; it can be RecyclerView.NO_POSITION (-1) while layout is changing. The
			// listener passed in must be non-null by the time a tap arrives.
			this.expandButton.setOnClickListener(clickView ->
				listener.onItemClick(clickView, getAdapterPosition())
			);
		}
	}
}
