/*
 * Specialises MatchDetailsNewsAlertsAdapter so that each Tag's order selects one of three alert
 * row layouts (all, home, away). Every layout is wrapped in the parent's NewsAlertsViewHolder
 * together with the shared listener.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.adapter.MatchDetailsNewsAlertsAdapter;
import com.welritix.apps.android.football.R;

import app.data.model.Tag;

/**
 * The alert rows: All / Home / Away.
 *
 */
public class NewsAlertsTabAdapter extends MatchDetailsNewsAlertsAdapter {

	public NewsAlertsTabAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the adapter's own context, not the parent's.
		LayoutInflater inflater = LayoutInflater.from(this.context);

		if (viewType == 0) {
			return new MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder(
					inflater.inflate(R.layout.list_item_md_alerts_all, parent, false),
					this.listener
			);
		} else if (viewType == 1) {
			return new MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder(
					inflater.inflate(R.layout.list_item_md_alerts_home, parent, false),
					this.listener
			);
		} else {
			return new MatchDetailsNewsAlertsAdapter.NewsAlertsViewHolder(
					inflater.inflate(R.layout.list_item_md_alerts_away, parent, false),
					this.listener
			);
		}
	}

	@Override
	public int getItemViewType(int position) {
		Tag tagModel = this.items != null ? this.items.get(position) : null;
		// Orders 0, 1 and 2 map to the matching view types, and any other order falls back to 0,
		// the all layout: an order of 5 gives type 0.
		switch (tagModel.order) {
			case 0:  return 0;
			case 1:  return 1;
			case 2:  return 2;
			default: return 0;
		}
	}
}
