/*
 * Renders a league table as one list of LeagueHeader section titles mixed with MatchRow team rows.
 * getItemViewType maps headers to 0 and everything else to 1, and both onCreateViewHolder and
 * onBindViewHolder branch on that value and cast the item to match. A team row whose id equals one
 * of the three highlight fields gets a coloured background with uniform text colour; other rows
 * get no background, and their win, draw and loss counts take their own colours. The colours are
 * resolved once in the constructor. BaseViewModel here is the class's own type parameter, so the
 * items carry no fixed type until cast.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;
import app.items.LeagueHeader;
import app.items.MatchRow;
import app.ui.holder.BaseViewHolder;

public class LeagueTableAdapter<BaseViewModel> extends BaseAlertListAdapter<BaseViewModel> {

	/**
	 * Resolved colour values, not resource ids, so they can go straight to setTextColor.
	 */
	public int textColor;
	public int winColor;
	public int drawColor;
	public int lossColor;

	/**
	 * Team ids whose rows are highlighted grey, blue and orange; the fragment sets them, and 0
	 * highlights no row.
	 */
	public int rowTypeGrey;
	public int rowTypeBlue;
	public int rowTypeOrange;

	public LeagueTableAdapter(Context context) {
		super(context);

		int id = R.color.text;
		// ContextCompat.getColor turns the resource id into a colour int using the context's theme
		// where the platform supports it.
		this.textColor = ContextCompat.getColor(context, id);
		id = R.color.win;
		this.winColor = ContextCompat.getColor(context, id);
		id = R.color.draw;
		this.drawColor = ContextCompat.getColor(context, id);
		id = R.color.loss;
		this.lossColor = ContextCompat.getColor(context, id);
	}

	/**
	 * Gives every column the plain text colour, which is how highlighted rows are drawn.
	 */
	public final void setTextColors(TableRowViewHolder holder){
		holder.position.setTextColor(this.textColor);
		holder.points.setTextColor(this.textColor);
		holder.teamName.setTextColor(this.textColor);
		holder.points.setTextColor(this.textColor);
		holder.matches.setTextColor(this.textColor);
		holder.wins.setTextColor(this.textColor);
		holder.draws.setTextColor(this.textColor);
		holder.loses.setTextColor(this.textColor);
		holder.goals.setTextColor(this.textColor);
		holder.goalsDiff.setTextColor(this.textColor);
	}

	@Override
	public int getItemViewType(int position) {
		BaseViewModel listItem = this.items != null ? this.items.get(position) : null;
		// Only LeagueHeader gives type 0; any other item, including null when there is no list,
		// gives 1.
		if(listItem instanceof LeagueHeader) {
			return 0;
		}
		return 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		BaseViewModel listItem = this.items != null ? this.items.get(position) : null;

		int viewType = getItemViewType(position);

		if(viewType == 0) {
			final TableHeaderViewHolder headerHolder = (TableHeaderViewHolder) viewHolder;
			LeagueHeader leagueHeader = (LeagueHeader) listItem;
			headerHolder.header.setText(leagueHeader.title);
		} else if(viewType == 1){
			final TableRowViewHolder holder = (TableRowViewHolder) viewHolder;
			MatchRow matchRow = (MatchRow)listItem;

			// The checks run in order, so if one team id matches several highlight fields, grey
			// wins over blue and blue over orange: with grey and blue both set to 7, team 7 is
			// grey.
			if(matchRow.id == this.rowTypeGrey){
				setTextColors(holder);
				DeviceUtil.applyViewBackground(context, holder.rowBackground, R.drawable.item_background_grey);
			} else if(matchRow.id == this.rowTypeBlue){
				setTextColors(holder);
				DeviceUtil.applyViewBackground(context, holder.rowBackground, R.drawable.item_background_blue);

			} else if(matchRow.id == this.rowTypeOrange){
				setTextColors(holder);
				DeviceUtil.applyViewBackground(context, holder.rowBackground, R.drawable.item_background_orange);

			} else { // default row: coloured results, no background
				holder.position.setTextColor(this.textColor);
				holder.points.setTextColor(this.textColor);
				holder.teamName.setTextColor(this.textColor);
				holder.points.setTextColor(this.textColor);
				holder.matches.setTextColor(this.textColor);
				holder.wins.setTextColor(this.winColor);
				holder.draws.setTextColor(this.drawColor);
				holder.loses.setTextColor(this.lossColor);
				holder.goals.setTextColor(this.textColor);
				holder.goalsDiff.setTextColor(this.textColor);
				ViewCompat.setBackground(holder.rowBackground, null);
			}

			ImageLoader.loadLeagueImage(context, holder.symbolLogo, matchRow.symbolLogoUrl);
			holder.position.setText(String.valueOf(matchRow.position));
			ImageView teamLogo = holder.teamLogo;
			String teamLogoUrl = matchRow.teamLogoUrl;
			ImageLoader.loadImageUrl(context, teamLogo, teamLogoUrl);
			holder.teamName.setText(matchRow.teamName);
			holder.points.setText(String.valueOf(matchRow.points));
			holder.matches.setText(String.valueOf(matchRow.matches));
			holder.wins.setText(String.valueOf(matchRow.wins));
			holder.draws.setText(String.valueOf(matchRow.draws));
			holder.loses.setText(String.valueOf(matchRow.loses));
			// Goals read as for-against, so 12 scored and 5 conceded shows "12-5".
			holder.goals.setText(matchRow.goalsFor + "-" + matchRow.goalsAgainst);
			holder.goalsDiff.setText(String.valueOf(matchRow.goalsDiff));

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header layout's root must be a TextView, since TableHeaderViewHolder casts itemView
		// to one.
		if(viewType == 0) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_group_header, parent, false);
			return new TableHeaderViewHolder(v);
		}

		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_league_table, parent, false);
		// Only team rows receive the click listener; header rows get none.
		return new TableRowViewHolder(v, this.listener);
	}


	public static class TableHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView header;

		public TableHeaderViewHolder(View itemView) {
			super(itemView);
			// The root view itself is the title text.
			header = (TextView) itemView;
		}
	}

	public static class TableRowViewHolder extends BaseViewHolder {
		public ViewGroup rowBackground;
		public ImageView symbolLogo;
		public ImageView teamLogo;
		public TextView position;
		public TextView teamName;
		public TextView points;
		public TextView matches;
		public TextView wins;
		public TextView draws;
		public TextView loses;
		public TextView goals;
		public TextView goalsDiff;

		public TableRowViewHolder(View v, ItemClickListener listener) {
			super(v, listener);

			// The background goes on this inner group, not on itemView, and default rows clear it
			// again.
			this.rowBackground = (ViewGroup)v.findViewById(R.id.league_table_item_background);
			this.symbolLogo = (ImageView) v.findViewById(R.id.symbolLogo);
			this.teamLogo = (ImageView) v.findViewById(R.id.teamLogo);
			this.position = (TextView) v.findViewById(R.id.position);
			this.teamName = (TextView) v.findViewById(R.id.teamName);
			this.points = (TextView) v.findViewById(R.id.points);
			this.matches = (TextView) v.findViewById(R.id.matches);
			this.wins = (TextView) v.findViewById(R.id.wins);
			this.draws = (TextView) v.findViewById(R.id.draws);
			this.loses = (TextView) v.findViewById(R.id.loses);
			this.goals = (TextView) v.findViewById(R.id.goals);
			this.goalsDiff = (TextView) v.findViewById(R.id.goalsDiff);
		}
	}

}
