/*
 * Binds a fixture row in a league list: kick-off time, team names, the three odds and the tipster
 * split, with premium matches locked or flagged. What shows depends on Constants.DEFAULT_MODE, on
 * the showTipsters flag given at construction and on each item's premium flag. Sizes and colours
 * are read from resources once in the constructor and reused on every bind. The holder hands the
 * click listener to BaseViewHolder.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.TipstersBarView;
import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.items.LeagueMatchItem;
import app.items.MatchItem;
import app.data.media.DeviceUtil;
import app.football.ui.adapter.BaseAlertListAdapter;
import app.ui.holder.BaseViewHolder;

import java.util.List;

public class LeagueMatchDelegate extends BaseAdapterDelegate {

    /**
     * When false, premium matches have their tipster split locked and show an error text in place
     * of the VIP message.
     */
    public boolean showTipsters;
    /**
     * Pixel widths cached from dimension resources; the small pair is applied in mode 1, the full
     * pair in mode 2.
     */
    public int smallOddsWidth;
    public int oddsWidth;
    public int smallTipstersWidth;
    public int tipstersWidth;
    /**
     * Colours for the VIP message: body colour for the message itself, red for the error shown
     * when tipsters are hidden.
     */
    public int textColor;
    public int redColor;

    public LeagueMatchDelegate(Context context, int viewType, boolean showTipsters, BaseAlertListAdapter.ItemClickListener listener) {
        super(context, viewType, listener);

        this.showTipsters = showTipsters;

        // getDimensionPixelSize already returns whole pixels, so these values go straight into
        // layout params.
        smallOddsWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);
        oddsWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_width);
        smallTipstersWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
        tipstersWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);

        textColor = ContextCompat.getColor(context, R.color.md_text_body);
        redColor = ContextCompat.getColor(context, R.color.red);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return ((List<MatchItem>)items).get(position) instanceof LeagueMatchItem;
    }

    @Override
    public void bindViewHolder(Object o, int position, RecyclerView.ViewHolder holder) {
        List<MatchItem> items = (List<MatchItem>)o;
        final LeagueMatchViewHolder leagueMatchViewHolder = (LeagueMatchViewHolder) holder;
        final LeagueMatchItem match = (LeagueMatchItem) items.get(position);

        leagueMatchViewHolder.matchTime.setText((DeviceUtil.formatTime(match.date)));
        leagueMatchViewHolder.homeTeamName.setText(match.homeTeam);
        leagueMatchViewHolder.awayTeamName.setText(match.awayTeam);

        // mode 0 shows neither odds nor tipster data
        if (Constants.DEFAULT_MODE != 0) {
            // Odds are written in every non-zero mode, before the tipster section is decided.
            leagueMatchViewHolder.odd1.setText(DeviceUtil.formatOdd(match.odd1));
            leagueMatchViewHolder.oddX.setText(DeviceUtil.formatOdd(match.oddX));
            leagueMatchViewHolder.odd2.setText(DeviceUtil.formatOdd(match.odd2));

            // Locked case: tipster data is withheld for a premium match when showTipsters is
            // false, and the percent texts are set to a single space, clearing any values from a
            // recycled row.
            if (!showTipsters && match.premium) {
                leagueMatchViewHolder.tipstersBar.setIsLocked(true);
                leagueMatchViewHolder.percentContainer.setVisibility(View.INVISIBLE);
                leagueMatchViewHolder.percent1.setText(" ");
                leagueMatchViewHolder.percentX.setText(" ");
                leagueMatchViewHolder.percent2.setText(" ");
            } else {

                // Unlocked case: the bar gets the three tipster counts and each label its
                // formatted percent.
                leagueMatchViewHolder.tipstersBar.setIsLocked(false);
                leagueMatchViewHolder.tipstersBar.setCounts(match.percent1, match.percentX, match.percent2);

                int tipsters1 = match.percent1;
                int tipstersX = match.percentX;
                int tipsters2 = match.percent2;

                leagueMatchViewHolder.percentContainer.setVisibility(View.VISIBLE);
                // One visibility, computed from all three values, is applied to all three labels,
                // so they are shown or hidden together.
                int visibility = DeviceUtil.getEmptyVisibility(tipsters1, tipstersX, tipsters2);
                leagueMatchViewHolder.percent1.setText(DeviceUtil.formatPercent(tipsters1));
                leagueMatchViewHolder.percent1.setVisibility(visibility);
                leagueMatchViewHolder.percentX.setText(DeviceUtil.formatPercent(tipstersX));
                leagueMatchViewHolder.percentX.setVisibility(visibility);
                leagueMatchViewHolder.percent2.setText(DeviceUtil.formatPercent(tipsters2));
                leagueMatchViewHolder.percent2.setVisibility(visibility);
            }

            // Called after either branch, once the lock state and counts are final.
            leagueMatchViewHolder.tipstersBar.refresh();

            // This block runs after the lock branch, so in modes 1 and 2 its visibility for
            // percentContainer overrides the one set above; mode 2 shows bar and percents at full
            // widths, mode 1 keeps their small-width space but hides them. Other non-zero modes
            // keep the earlier visibility and current widths.
            if (Constants.DEFAULT_MODE == 2) {
                leagueMatchViewHolder.tipstersBar.setVisibility(View.VISIBLE);
                leagueMatchViewHolder.tipstersBar.getLayoutParams().width = tipstersWidth;
                leagueMatchViewHolder.percentContainer.setVisibility(View.VISIBLE);
                leagueMatchViewHolder.percentContainer.getLayoutParams().width = oddsWidth;
            } else if (Constants.DEFAULT_MODE == 1) {
                leagueMatchViewHolder.tipstersBar.setVisibility(View.INVISIBLE);
                leagueMatchViewHolder.tipstersBar.getLayoutParams().width = smallTipstersWidth;
                leagueMatchViewHolder.percentContainer.setVisibility(View.INVISIBLE);
                leagueMatchViewHolder.percentContainer.getLayoutParams().width = smallOddsWidth;
            }

            // vip and vipMessage are null-checked because findViewById returns null when the
            // inflated layout lacks them.
            if (leagueMatchViewHolder.vip != null) {
                // The VIP badge shows only when tipsters are shown and the match is premium.
                leagueMatchViewHolder.vip.setVisibility(showTipsters && match.premium ? View.VISIBLE : View.INVISIBLE);
            }

            if (leagueMatchViewHolder.vipMessage != null) {
                // A premium match with a non-empty message gets the text line; anything else hides
                // it with GONE so it takes no space.
                if (match.premium && match.vipMessage != null && !match.vipMessage.isEmpty()) {
                    leagueMatchViewHolder.vipMessage.setVisibility(View.VISIBLE);
                    // Text and colour are both set in each branch, so a recycled holder never
                    // keeps the other branch's colour.
                    if (showTipsters) {
                        leagueMatchViewHolder.vipMessage.setText(match.vipMessage);
                        leagueMatchViewHolder.vipMessage.setTextColor(textColor);
                    } else {
                        leagueMatchViewHolder.vipMessage.setText(R.string.vip_message_error);
                        leagueMatchViewHolder.vipMessage.setTextColor(redColor);
                    }
                } else {
                    leagueMatchViewHolder.vipMessage.setVisibility(View.GONE);
                }
            }
        } else {
            // Mode 0 touches only the VIP views; odds and tipster views keep whatever the layout
            // or an earlier bind left in them.
            if (leagueMatchViewHolder.vip != null) {
                leagueMatchViewHolder.vip.setVisibility(View.INVISIBLE);
            }

            if (leagueMatchViewHolder.vipMessage != null) {
                leagueMatchViewHolder.vipMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflates with the parent's context rather than the delegate's, so the row takes the
        // parent's theme.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_league_match, parent, false);

        // Hands the constructor's listener to BaseViewHolder for this row.
        return new LeagueMatchViewHolder(view, listener);
    }

    public static class LeagueMatchViewHolder extends BaseViewHolder {
        public final TextView matchTime;
        public final TextView homeTeamName;
        public final TextView awayTeamName;
        public final TextView odd1;
        public final TextView oddX;
        public final TextView odd2;
        public final TextView percent1;
        public final TextView percentX;
        public final TextView percent2;
        public final TipstersBarView tipstersBar;
        public final View tipsterFull;
        public final RelativeLayout oddsContainer;
        public final RelativeLayout percentContainer;
        public final AppCompatImageView vip;
        public final TextView vipMessage;

        /**
         * Looks up each view once; ids missing from list_item_league_match leave the matching
         * field null.
         */
        public LeagueMatchViewHolder(View itemView, BaseAlertListAdapter.ItemClickListener listener) {
            super(itemView, listener);

            matchTime = (TextView) itemView.findViewById(R.id.match_time);
            homeTeamName = (TextView) itemView.findViewById(R.id.home_team_name);
            awayTeamName = (TextView) itemView.findViewById(R.id.away_team_name);

            tipsterFull = itemView.findViewById(R.id.tipster_full);
            oddsContainer = (RelativeLayout) itemView.findViewById(R.id.odds_container);

            odd1 = (TextView) itemView.findViewById(R.id.odd_1);
            oddX = (TextView) itemView.findViewById(R.id.odd_x);
            odd2 = (TextView) itemView.findViewById(R.id.odd_2);

            percentContainer = (RelativeLayout) itemView.findViewById(R.id.percent_container);
            percent1 = (TextView) itemView.findViewById(R.id.percent_1);
            percentX = (TextView) itemView.findViewById(R.id.percent_x);
            percent2 = (TextView) itemView.findViewById(R.id.percent_2);

            tipstersBar = (TipstersBarView) itemView.findViewById(R.id.tipsters_bar);

            vip = (AppCompatImageView) itemView.findViewById(R.id.vip);
            vipMessage = (TextView) itemView.findViewById(R.id.vip_message);
        }
    }

}
