/*
 * Binds finished-match rows for MatchRowModel entries. layoutType picks the inflated layout and
 * which header fields are filled. With a nonzero Constants.DEFAULT_MODE it shows split scores,
 * odds with the winning outcome selected, tipster percentages and bar, and VIP views. Mode 0 shows
 * the combined score on a background chosen by the outcome and hides the VIP extras. Widths are
 * resolved once in the constructor. Locking comes from each result's own flags rather than from an
 * adapter-level premium flag.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import app.football.ui.adapter.BaseAlertListAdapter.ItemClickListener;
import app.ui.holder.BaseViewHolder;
import app.items.ListItem;
import app.items.MatchRowModel;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;

import java.util.List;

public class ResultAdapter extends BaseAdapterDelegate {
    /**
     * Fixed at construction. Values 1 and 3 load the logos, 2 and 3 show the date, and the layout
     * mapping is in createViewHolder. Any value other than 1, 2 or 3 inflates the third layout but
     * binds neither logos nor date.
     */
    public final int layoutType;
    public int tipstersWidth;
    public int tipstersSmallWidth;
    public int oddsWidth;
    public int oddsSmallWidth;

    public ResultAdapter(Context context, int viewType, int layoutType, ItemClickListener listener) {
        super(context, viewType, listener);
        this.layoutType = layoutType;
        // Dimensions are resolved to pixels once. Constants.DEFAULT_MODE 2 uses the regular pair
        // and mode 1 the small pair.
        this.oddsSmallWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);
        this.oddsWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_width);
        this.tipstersSmallWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
        this.tipstersWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        List<ListItem> players = (List<ListItem>) item;
        return (players.get(position) instanceof MatchRowModel);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        List<ListItem> dataList = (List<ListItem>) item;
        final ResultViewHolder viewHolder = (ResultViewHolder) holder;
        // The cast is valid because isForViewType accepted this position as a MatchRowModel.
        final MatchRowModel result = (MatchRowModel) dataList.get(position);

        if (layoutType == 1 || layoutType == 3) {
            ImageLoader.loadCountryFlag(context, viewHolder.countryLogo, result.countryLogo);
            ImageLoader.loadLeagueImage(context, viewHolder.leagueLogo, result.leagueLogo);
        }

        // The start time is set for every layoutType, unlike the logos and date.
        viewHolder.matchTime.setText(DeviceUtil.formatTime(result.startTime));

        if (layoutType == 2
                || layoutType == 3) {
            viewHolder.matchDate.setText(DeviceUtil.formatDateTime(context, result.startTime));
        }

        viewHolder.homeTeamName.setText(result.homeTeam);
        viewHolder.awayTeamName.setText(result.awayTeam);

        if (Constants.DEFAULT_MODE != 0) {
            // The score string is split by DeviceUtil helpers into separate home and away texts.
            viewHolder.homeTeamScore.setText(DeviceUtil.getFirstPart(result.score));
            viewHolder.awayTeamScore.setText(DeviceUtil.getSecondPart(result.score));

            viewHolder.odd1.setOdd(DeviceUtil.formatOdd(result.odd1));
            viewHolder.oddX.setOdd(DeviceUtil.formatOdd(result.oddX));
            viewHolder.odd2.setOdd(DeviceUtil.formatOdd(result.odd2));

            // At most one odd view is marked selected, and only when the row is not locked. A
            // locked row, or a result that is none of home win, draw or away win, keeps all three
            // normal. Every branch sets all three states, so a recycled holder loses any earlier
            // selection.
            if (result.isHomeWin() && !result.isLocked()) {
                viewHolder.odd1.showSelectedState();
                viewHolder.oddX.showNormalState();
                viewHolder.odd2.showNormalState();
            } else if (result.isDraw() && !result.isLocked()) {
                viewHolder.odd1.showNormalState();
                viewHolder.oddX.showSelectedState();
                viewHolder.odd2.showNormalState();
            } else if (result.isAwayWin() && !result.isLocked()) {
                viewHolder.odd1.showNormalState();
                viewHolder.oddX.showNormalState();
                viewHolder.odd2.showSelectedState();
            } else {
                viewHolder.odd1.showNormalState();
                viewHolder.oddX.showNormalState();
                viewHolder.odd2.showNormalState();
            }

            // Made visible first, before the mode check below may hide it again in mode 1.
            viewHolder.percentContainer.setVisibility(View.VISIBLE);

            int[] percentages = {result.tips1, result.tipsX, result.tips2};
            // One visibility from DeviceUtil, based on the three tip values, drives all three
            // labels, so they appear or hide together.
            int vis = DeviceUtil.getEmptyVisibility(percentages[0], percentages[1], percentages[2]);
            viewHolder.percent1.setText(DeviceUtil.formatPercent(percentages[0]));
            viewHolder.percent1.setVisibility(vis);

            viewHolder.percentX.setText(DeviceUtil.formatPercent(percentages[1]));
            viewHolder.percentX.setVisibility(vis);

            viewHolder.percent2.setText(DeviceUtil.formatPercent(percentages[2]));
            viewHolder.percent2.setVisibility(vis);

            // Unlike MatchAdapter, counts are always passed to the bar, and there is no locked
            // state for it here. refresh follows so it redraws.
            viewHolder.tipstersBar.setCounts(result.tips1, result.tipsX, result.tips2);
            viewHolder.tipstersBar.refresh();

            // Mode 2 shows the bar and percent container at full width. Mode 1 hides both but
            // sizes them to the small widths, so they still reserve space.
            if (Constants.DEFAULT_MODE == 2) {
                viewHolder.tipstersBar.setVisibility(View.VISIBLE);
                viewHolder.tipstersBar.getLayoutParams().width = tipstersWidth;
                viewHolder.percentContainer.setVisibility(View.VISIBLE);
                viewHolder.percentContainer.getLayoutParams().width = oddsWidth;
            } else if (Constants.DEFAULT_MODE == 1) {
                viewHolder.tipstersBar.setVisibility(View.INVISIBLE);
                viewHolder.tipstersBar.getLayoutParams().width = tipstersSmallWidth;
                viewHolder.percentContainer.setVisibility(View.INVISIBLE);
                viewHolder.percentContainer.getLayoutParams().width = oddsSmallWidth;
            }

            if (viewHolder.vipIcon != null) {
                // The VIP icon follows the result's locked flag alone.
                viewHolder.vipIcon.setVisibility(result.locked ? View.VISIBLE : View.INVISIBLE);
            }

            if (viewHolder.vipMessage != null) {
                // The text is set only when non-empty, and even then it is shown only for locked
                // results. Otherwise the view is GONE.
                if (result.vipMessage != null && !result.vipMessage.isEmpty()) {
                    viewHolder.vipMessage.setText(result.vipMessage);
                    viewHolder.vipMessage.setVisibility(result.locked ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.vipMessage.setVisibility(View.GONE);
                }
            }

            if (viewHolder.drawCheck != null) {
                // The draw check appears only for vip results that ended in a draw, and is GONE in
                // every other case.
                if (result.vip && result.isDraw()) {
                    viewHolder.drawCheck.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.drawCheck.setVisibility(View.GONE);
                }
            }

        } else {
            // In mode 0 every optional VIP view is hidden, each only if the layout contains it.
            if (viewHolder.vipIcon != null) {
                viewHolder.vipIcon.setVisibility(View.INVISIBLE);
            }

            if (viewHolder.vipMessage != null) {
                viewHolder.vipMessage.setVisibility(View.GONE);
            }

            if (viewHolder.drawCheck != null) {
                viewHolder.drawCheck.setVisibility(View.GONE);
            }

            viewHolder.score.setText(result.score);
            // DeviceUtil picks the score background from the home-win and draw flags, so an away
            // win, or any other outcome, passes both as false.
            viewHolder.score.setBackgroundResource(DeviceUtil.getOddShapeDrawable(result.isHomeWin(), result.isDraw()));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        int layoutRes;
        // layoutType 1 and 2 each have their own layout. Every other value, including 3 and 4,
        // inflates list_item_results_3.
        if (layoutType == 1) {
            layoutRes = R.layout.list_item_results;
        } else if (layoutType == 2) {
            layoutRes = R.layout.list_item_results_2;
        } else {
            layoutRes = R.layout.list_item_results_3;
        }
        return new ResultViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false), listener);
    }

    /**
     * A static holder that finds every child once. The optional views, such as vipIcon, vipMessage
     * and drawCheck, stay null when the layout lacks their id, and bindViewHolder checks them
     * before use.
     */
    public static class ResultViewHolder extends BaseViewHolder {
        public final ImageView countryLogo;
        public final ImageView leagueLogo;
        public final TextView matchTime;
        public final TextView matchDate;
        public final TextView homeTeamName;
        public final TextView homeTeamScore;
        public final TextView awayTeamName;
        public final TextView awayTeamScore;
        public final TextView score;
        public final View tipsterFull;
        public final RelativeLayout oddsContainer;
        public final Odd1View odd1;
        public final OddXView oddX;
        public final Odd2View odd2;
        public final RelativeLayout percentContainer;
        public final TextView percent1;
        public final TextView percentX;
        public final TextView percent2;
        public final TipstersBarView tipstersBar;
        public final AppCompatImageView vipIcon;
        public final TextView vipMessage;
        public final AppCompatImageView drawCheck;

        public ResultViewHolder(View v, ItemClickListener listener) {
            super(v, listener);

            countryLogo = (ImageView) v.findViewById(R.id.country_logo);
            leagueLogo = (ImageView) v.findViewById(R.id.league_logo);
            matchTime = (TextView) v.findViewById(R.id.match_time);
            matchDate = (TextView) v.findViewById(R.id.match_date);
            homeTeamName = (TextView) v.findViewById(R.id.home_team_name);
            homeTeamScore = (TextView) v.findViewById(R.id.home_team_score);
            awayTeamName = (TextView) v.findViewById(R.id.away_team_name);
            awayTeamScore = (TextView) v.findViewById(R.id.away_team_score);
            score = (TextView) v.findViewById(R.id.score);
            tipsterFull = v.findViewById(R.id.tipster_full);
            oddsContainer = (RelativeLayout) v.findViewById(R.id.odds_container);
            odd1 = (Odd1View) v.findViewById(R.id.odd_1);
            oddX = (OddXView) v.findViewById(R.id.odd_x);
            odd2 = (Odd2View) v.findViewById(R.id.odd_2);
            percentContainer = (RelativeLayout) v.findViewById(R.id.percent_container);
            percent1 = (TextView) v.findViewById(R.id.percent_1);
            percentX = (TextView) v.findViewById(R.id.percent_x);
            percent2 = (TextView) v.findViewById(R.id.percent_2);
            tipstersBar = (TipstersBarView) v.findViewById(R.id.tipsters_bar);
            vipIcon = (AppCompatImageView) v.findViewById(R.id.vip);
            vipMessage = (TextView) v.findViewById(R.id.vip_message);
            drawCheck = (AppCompatImageView) v.findViewById(R.id.draw_check);
        }
    }
}
