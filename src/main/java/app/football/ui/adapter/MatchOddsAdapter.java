/*
 * Lists matches grouped under date headers: each DateItem becomes a header row showing a formatted
 * date, and every other ListItem is cast to MatchRowModel and bound as a match row.
 * Constants.DEFAULT_MODE decides the match row's look. Mode 0 shows one score badge coloured by
 * the result, while any other mode shows split scores, three odds with the outcome marked, tipster
 * poll percentages with a bar, and VIP marks. Modes 1 and 2 differ further in the width and
 * visibility of the poll views, using pixel sizes read once in the constructor.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.Odd1View;
import com.welritix.apps.android.betdata.ui.component.Odd2View;
import com.welritix.apps.android.betdata.ui.component.OddXView;
import com.welritix.apps.android.betdata.ui.component.TipstersBarView;
import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.data.media.DeviceUtil;
import app.items.DateItem;
import app.items.ListItem;
import app.items.MatchRowModel;
import app.ui.holder.BaseViewHolder;

/**
 * The matches and odds' list.
 */
public class MatchOddsAdapter extends BaseAlertListAdapter<ListItem> {
	// Dynamic UI sizes
	public int oddsSmallWidth;
	public int oddsWidth;
	public int tipstersSmallWidth;
	public int tipstersWidth;

	public MatchOddsAdapter(Context context) {
		super(context);
		// getDimensionPixelSize converts the dimension to whole pixels for the current screen
		// density; mode 2 uses the full widths and mode 1 the small ones.
		oddsSmallWidth       = context.getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);
		oddsWidth            = context.getResources().getDimensionPixelSize(R.dimen.odds_group_width);
		tipstersSmallWidth   = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
		tipstersWidth        = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);
	}

	@Override
	public int getItemCount() {
		// An empty count when there is no list keeps RecyclerView from calling the other methods.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		ListItem item = items.get(position);
		// DateItem entries become header rows (0) and every other item a match row (1);
		// onCreateViewHolder and onBindViewHolder rely on this mapping for their casts.
		if(item instanceof DateItem)
			return 0;
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == 0) {
			View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.list_item_group_header, parent, false);
			return new MatchHeaderViewHolder(v);
		}

		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.list_item_league_result, parent, false);
		return new MatchResultViewHolder(v, listener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Object item = items.get(position);
		int viewType = getItemViewType(position);
		if(viewType == 0) {
			MatchHeaderViewHolder holder = (MatchHeaderViewHolder) viewHolder;
			DateItem dateItem = (DateItem)item;
			// The header's root view is a TextView, and DeviceUtil formats the date with the
			// context.
			holder.header.setText(DeviceUtil.formatDate(context, dateItem.date));
		} else if(viewType == 1) {
			MatchResultViewHolder holder = (MatchResultViewHolder) viewHolder;
			MatchRowModel matchRow = (MatchRowModel)item;
			holder.matchTime.setText(DeviceUtil.formatTime(matchRow.startTime));
			holder.homeTeamName.setText(matchRow.homeTeam);
			holder.awayTeamName.setText(matchRow.awayTeam);
			// Any mode other than 0 shows the full odds layout, and mode 0 falls through to the
			// compact score badge below.
			if(Constants.DEFAULT_MODE != 0) {
				// DeviceUtil splits the score string into its home and away parts.
				holder.homeTeamScore.setText(DeviceUtil.getFirstPart(matchRow.score));
				holder.awayTeamScore.setText(DeviceUtil.getSecondPart(matchRow.score));

				holder.odd1.setText(DeviceUtil.formatOdd(matchRow.odd1));
				holder.oddX.setText(DeviceUtil.formatOdd(matchRow.oddX));
				holder.odd2.setText(DeviceUtil.formatOdd(matchRow.odd2));

				// At most one odd is marked, and a locked match lands in the last branch with all
				// three normal. An away win is detected by outcome equal to "2". Every branch sets
				// all three states because the holder may still show marks from an earlier row.
				if(matchRow.isHomeWin() && !matchRow.isLocked()) {
					holder.odd1.showSelectedState();
					holder.oddX.showNormalState();
					holder.odd2.showNormalState();
				} else if(matchRow.isDraw() && !matchRow.isLocked()) {
					holder.odd1.showNormalState();
					holder.oddX.showSelectedState();
					holder.odd2.showNormalState();
				} else if("2".equals(matchRow.outcome) && !matchRow.isLocked()) {
					holder.odd1.showNormalState();
					holder.oddX.showNormalState();
					holder.odd2.showSelectedState();
				} else {
					holder.odd1.showNormalState();
					holder.oddX.showNormalState();
					holder.odd2.showNormalState();
				}

				// Tipster Poll
				holder.percentContainer.setVisibility(View.VISIBLE);
				// One visibility value is shared by the three percentages, so they always show or
				// hide together.
				int visibility = DeviceUtil.getEmptyVisibility(matchRow.tips1, matchRow.tipsX, matchRow.tips2);
				holder.percent1.setText(DeviceUtil.formatPercent(matchRow.tips1));
				holder.percent1.setVisibility(visibility);
				holder.percentX.setText(DeviceUtil.formatPercent(matchRow.tipsX));
				holder.percentX.setVisibility(visibility);
				holder.percent2.setText(DeviceUtil.formatPercent(matchRow.tips2));
				holder.percent2.setVisibility(visibility);

				holder.tipstersBar.setCounts(matchRow.tips1, matchRow.tipsX, matchRow.tips2);
				holder.tipstersBar.refresh();

				// Resize for the current mode
				if(Constants.DEFAULT_MODE == 2) {
					holder.tipstersBar.setVisibility(View.VISIBLE);
					holder.tipstersBar.getLayoutParams().width = tipstersWidth;
					holder.percentContainer.setVisibility(View.VISIBLE);
					holder.percentContainer.getLayoutParams().width = oddsWidth;
				} else if(Constants.DEFAULT_MODE == 1){
					holder.tipstersBar.setVisibility(View.INVISIBLE);
					holder.tipstersBar.getLayoutParams().width = tipstersSmallWidth;
					holder.percentContainer.setVisibility(View.INVISIBLE);
					holder.percentContainer.getLayoutParams().width = oddsSmallWidth;
				}

				// The VIP views may be absent from the inflated layout, in which case findViewById
				// returned null.
				if (holder.vipIcon != null) {
					// The icon stays INVISIBLE so its space is kept, while the message below uses
					// GONE and frees its space.
					int showVip = matchRow.vip ? View.VISIBLE : View.INVISIBLE;
					holder.vipIcon.setVisibility(showVip);
				}
				if (holder.vipMessage != null) {
					int showMessage = matchRow.vip ? View.VISIBLE : View.GONE;
					// The message shows only when the match is VIP and the text is non-empty; a
					// VIP match with an empty message stays GONE.
					if (matchRow.vipMessage != null && !matchRow.vipMessage.isEmpty()) {
						holder.vipMessage.setText(matchRow.vipMessage);
						holder.vipMessage.setVisibility(showMessage);
					} else {
						holder.vipMessage.setVisibility(View.GONE);
					}
				}



			} else { // Mode 0
				// VIP marks are hidden in mode 0 so a recycled row does not keep them.
				if (holder.vipIcon != null) {
					holder.vipIcon.setVisibility(View.INVISIBLE);
				}
				if (holder.vipMessage != null) {
					holder.vipMessage.setVisibility(View.GONE);
				}

				holder.scoreView.setText(matchRow.score);
				// A home win picks the odd_1 shape, a draw odd_x, and anything else odd_2; unlike
				// the other modes, lock state and outcome are not checked here.
				holder.scoreView.setBackgroundResource(
						matchRow.isHomeWin() ? R.drawable.shape_odd_1 :
						matchRow.isDraw() ? R.drawable.shape_odd_x :
						R.drawable.shape_odd_2
				);
			}

		}
	}


	public static class MatchHeaderViewHolder extends RecyclerView.ViewHolder {
		public TextView header;

		public MatchHeaderViewHolder(View itemView) {
			super(itemView);
			header = (TextView) itemView;
		}
	}

	/**
	 * Child views are looked up once per inflated row and reused on every bind.
	 */
	public static class MatchResultViewHolder extends BaseViewHolder {
		public TextView matchTime;
		public TextView homeTeamName;
		public TextView homeTeamScore;
		public TextView awayTeamName;
		public TextView awayTeamScore;
		public final TextView scoreView;
		public final View tipsterFull;
		public final RelativeLayout oddsContainer;
		public Odd1View odd1;
		public OddXView oddX;
		public Odd2View odd2;

		public RelativeLayout percentContainer;
		public TextView percent1;
		public TextView percentX;
		public TextView percent2;
		public TipstersBarView tipstersBar;

		/**
		 * May be null when the layout lacks these ids, which the bind code checks before use.
		 */
		public final AppCompatImageView vipIcon;
		public final TextView vipMessage;

		public MatchResultViewHolder(View v, ItemClickListener listener) {
			super(v, listener);

			this.matchTime = (TextView) v.findViewById(R.id.match_time);
			this.homeTeamName = (TextView) v.findViewById(R.id.home_team_name);
			this.homeTeamScore = (TextView) v.findViewById(R.id.home_team_score);
			this.awayTeamName = (TextView) v.findViewById(R.id.away_team_name);
			this.awayTeamScore = (TextView) v.findViewById(R.id.away_team_score);

			this.scoreView = (TextView) v.findViewById(R.id.score);
			this.tipsterFull =  v.findViewById(R.id.tipster_full);

			this.oddsContainer = (RelativeLayout) v.findViewById(R.id.odds_container);
			this.odd1 = (Odd1View) v.findViewById(R.id.odd_1);
			this.oddX = (OddXView) v.findViewById(R.id.odd_x);
			this.odd2 = (Odd2View) v.findViewById(R.id.odd_2);

			this.percentContainer = (RelativeLayout) v.findViewById(R.id.percent_container);
			this.percent1 = (TextView) v.findViewById(R.id.percent_1);
			this.percentX = (TextView) v.findViewById(R.id.percent_x);
			this.percent2 = (TextView) v.findViewById(R.id.percent_2);
			this.tipstersBar = (TipstersBarView) v.findViewById(R.id.tipsters_bar);

			this.vipIcon = (AppCompatImageView) v.findViewById(R.id.vip);
			this.vipMessage = (TextView) v.findViewById(R.id.vip_message);
		}

	}

}
