/*
 * Binds fixture rows for LeagueMatchItem entries. The constructor resolves pixel widths and
 * colours once, and each bind reuses them. layoutType chooses both the inflated layout and which
 * header fields are bound. The adapter-level premium flag is compared with each match's premium
 * flag to lock or reveal tipster data. With Constants.DEFAULT_MODE 0 the odds and tipster views
 * are skipped and the VIP views are hidden; other modes fill and size them. bindViewHolder
 * delegates to the public bindMatch, which LiveMatchAdapter calls before adding its own fields.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.betdata.ui.component.TipstersBarView;
import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.football.ui.adapter.BaseAlertListAdapter.ItemClickListener;
import app.ui.holder.BaseViewHolder;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;

import java.util.List;

public class MatchAdapter extends BaseAdapterDelegate {
    /**
     * Fixed at construction. Values 1 and 4 take the same branches everywhere in this class, 2 has
     * its own branches, and any other value takes the last branch.
     */
    public final int layoutType;
    public int tipstersWidth;
    public int smallTipstersWidth;
    public int oddsWidth;
    public int smallOddsWidth;
    public int textColor;
    public int redColor;

    /**
     * Whether the viewer has premium access. It is not final, so a change affects rows bound
     * afterwards.
     */
    public boolean premium;

    public MatchAdapter(Context context, int viewType, int layoutType, ItemClickListener listener, boolean premium) {
        super(context, viewType, listener);
        this.layoutType = layoutType;
        this.premium = premium;

        // Dimensions are resolved to pixels once. Constants.DEFAULT_MODE 2 picks the regular pair
        // and mode 1 the small pair when a row is bound.
        this.smallOddsWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_small_width);
        this.oddsWidth = context.getResources().getDimensionPixelSize(R.dimen.odds_group_width);
        this.smallTipstersWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_small_width);
        this.tipstersWidth = context.getResources().getDimensionPixelSize(R.dimen.tipsters_poll_inline_width);
        // Colours for the VIP message: body text colour when the message itself is shown, red when
        // the error string replaces it.
        this.textColor = ContextCompat.getColor(context, R.color.md_text_body);
        this.redColor = ContextCompat.getColor(context, R.color.red);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        List<ListItem> players = (List<ListItem>) item;
        // Claims every position holding a LeagueMatchItem, so this is the delegate for both plain
        // and live match rows that share the item type.
        return (players.get(position) instanceof LeagueMatchItem);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        List<ListItem> dataList = (List<ListItem>) item;
        // Only the list cast happens here. Binding goes through bindMatch so subclasses can extend
        // it and call the base version.
        bindMatch(dataList, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        int layoutRes;
        if (layoutType == 1 || layoutType == 4) {
            layoutRes = R.layout.list_item_match;
        } else if (layoutType == 2) {
            layoutRes = R.layout.list_item_match_2;
        } else {
            layoutRes = R.layout.list_item_match_3;
        }

        return new MatchViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false), listener);
    }

    public void bindMatch(List<ListItem> itemList, int position, RecyclerView.ViewHolder holder) {

        final MatchAdapter.MatchViewHolder viewHolder = (MatchAdapter.MatchViewHolder) holder;
        final LeagueMatchItem match = (LeagueMatchItem) itemList.get(position);

        // layoutType 1 or 4 shows the country and league logos but no date, and 2 shows only the
        // date. Any other value shows logos and date together. The kick-off time below is set in
        // every case.
        if (layoutType == 1 || layoutType == 4) {
            ImageLoader.loadCountryFlag(context, viewHolder.countryLogo, match.countryLogo);
            ImageLoader.loadLeagueImage(context, viewHolder.leagueLogo, match.leagueLogo);
        } else if (layoutType == 2) {
            viewHolder.matchDate.setText(DeviceUtil.formatDateTime(context, match.date));
        } else {
            ImageLoader.loadCountryFlag(context, viewHolder.countryLogo, match.countryLogo);
            ImageLoader.loadLeagueImage(context, viewHolder.leagueLogo, match.leagueLogo);
            viewHolder.matchDate.setText(DeviceUtil.formatDateTime(context, match.date));
        }

        viewHolder.matchTime.setText(DeviceUtil.formatTime(match.date));

        viewHolder.homeTeamName.setText(match.homeTeam);
        viewHolder.awayTeamName.setText(match.awayTeam);

        // In mode 0 the odds, percentages and tipster bar are never touched, and only the VIP
        // views are hidden in the else branch.
        if (Constants.DEFAULT_MODE != 0) {
            viewHolder.odd1.setText(DeviceUtil.formatOdd(match.odd1));
            viewHolder.oddX.setText(DeviceUtil.formatOdd(match.oddX));
            viewHolder.odd2.setText(DeviceUtil.formatOdd(match.odd2));

            // Tipster counts are locked only when the match is premium and the viewer is not. For
            // example, premium false with match.premium true locks the bar, and every other
            // combination shows the counts.
            if (!premium && match.premium) {
                viewHolder.tipstersBar.setIsLocked(true);
            } else {
                viewHolder.tipstersBar.setIsLocked(false);
                viewHolder.tipstersBar.setCounts(match.percent1, match.percentX, match.percent2);
            }

            // Under the same lock condition, the percent labels get a single space and the
            // container goes INVISIBLE, so it still keeps its width.
            if (!premium && match.premium) {
                viewHolder.percentContainer.setVisibility(View.INVISIBLE);
                viewHolder.percent1.setText(" ");
                viewHolder.percentX.setText(" ");
                viewHolder.percent2.setText(" ");
            } else {
                viewHolder.percentContainer.setVisibility(View.VISIBLE);

                int[] percentages = {match.percent1, match.percentX, match.percent2};
                // One visibility, computed by DeviceUtil from all three values, is applied to all
                // three labels, so they appear or hide together.
                int vis = DeviceUtil.getEmptyVisibility(percentages[0], percentages[1], percentages[2]);
                viewHolder.percent1.setText(DeviceUtil.formatPercent(percentages[0]));
                viewHolder.percent1.setVisibility(vis);

                viewHolder.percentX.setText(DeviceUtil.formatPercent(percentages[1]));
                viewHolder.percentX.setVisibility(vis);

                viewHolder.percent2.setText(DeviceUtil.formatPercent(percentages[2]));
                viewHolder.percent2.setVisibility(vis);

            }

            // Called after setIsLocked or setCounts so the bar redraws with the state just set.
            viewHolder.tipstersBar.refresh();

            // Mode 2 shows the bar and percent container at full width. Mode 1 hides both but
            // still sizes them to the small widths, so they reserve space. Any other nonzero mode
            // leaves their size and visibility as set above.
            if (Constants.DEFAULT_MODE == 2) {
                viewHolder.tipstersBar.setVisibility(View.VISIBLE);
                viewHolder.tipstersBar.getLayoutParams().width = tipstersWidth;
                viewHolder.percentContainer.setVisibility(View.VISIBLE);
                viewHolder.percentContainer.getLayoutParams().width = oddsWidth;
            } else if (Constants.DEFAULT_MODE == 1) {
                viewHolder.tipstersBar.setVisibility(View.INVISIBLE);
                viewHolder.tipstersBar.getLayoutParams().width = smallTipstersWidth;
                viewHolder.percentContainer.setVisibility(View.INVISIBLE);
                viewHolder.percentContainer.getLayoutParams().width = smallOddsWidth;
            }

            // vipIcon and vipMessage are null when the inflated layout has no view with that id,
            // so each bind checks before use.
            if (viewHolder.vipIcon != null) {
                // The icon appears only when both the viewer and the match are premium.
                viewHolder.vipIcon.setVisibility(premium && match.premium ? View.VISIBLE : View.INVISIBLE);
            }

            if (viewHolder.vipMessage != null) {
                // The message row appears only for premium matches with non-empty text. Premium
                // viewers see that text in body colour, and others see the vip_message_error
                // string in red.
                if (match.premium && match.vipMessage != null && !match.vipMessage.isEmpty()) {
                    viewHolder.vipMessage.setVisibility(View.VISIBLE);
                    if (premium) {
                        viewHolder.vipMessage.setText(match.vipMessage);
                        viewHolder.vipMessage.setTextColor(textColor);
                    } else {
                        viewHolder.vipMessage.setText(R.string.vip_message_error);
                        viewHolder.vipMessage.setTextColor(redColor);
                    }
                } else {
                    viewHolder.vipMessage.setVisibility(View.GONE);
                }
            }
        } else {
            if (viewHolder.vipIcon != null) {
                viewHolder.vipIcon.setVisibility(View.INVISIBLE);
            }

            if (viewHolder.vipMessage != null) {
                viewHolder.vipMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A static holder that finds every child once. A field stays null when the chosen layout lacks
     * the id, which bindMatch allows for in the VIP views.
     */
    public static class MatchViewHolder extends BaseViewHolder {
        public final ImageView countryLogo;
        public final ImageView leagueLogo;
        public final TextView matchTime;
        public final TextView matchDate;
        public final TextView homeTeamName;
        public final TextView awayTeamName;
        public final View tipsterFull;
        public final RelativeLayout oddsContainer;
        public final TextView odd1;
        public final TextView oddX;
        public final TextView odd2;
        public final RelativeLayout percentContainer;
        public final TextView percent1;
        public final TextView percentX;
        public final TextView percent2;
        public final TipstersBarView tipstersBar;
        public final AppCompatImageView vipIcon;
        public final TextView vipMessage;

        public MatchViewHolder(View v, ItemClickListener listener) {
            super(v, listener);

            countryLogo = (ImageView) v.findViewById(R.id.country_logo);
            leagueLogo = (ImageView) v.findViewById(R.id.league_logo);
            matchTime = (TextView) v.findViewById(R.id.match_time);
            matchDate = (TextView) v.findViewById(R.id.match_date);
            homeTeamName = (TextView) v.findViewById(R.id.home_team_name);
            awayTeamName = (TextView) v.findViewById(R.id.away_team_name);
            tipsterFull = v.findViewById(R.id.tipster_full);
            oddsContainer = (RelativeLayout) v.findViewById(R.id.odds_container);
            odd1 = (TextView) v.findViewById(R.id.odd_1);
            oddX = (TextView) v.findViewById(R.id.odd_x);
            odd2 = (TextView) v.findViewById(R.id.odd_2);
            percentContainer = (RelativeLayout) v.findViewById(R.id.percent_container);
            percent1 = (TextView) v.findViewById(R.id.percent_1);
            percentX = (TextView) v.findViewById(R.id.percent_x);
            percent2 = (TextView) v.findViewById(R.id.percent_2);
            tipstersBar = (TipstersBarView) v.findViewById(R.id.tipsters_bar);
            vipIcon = (AppCompatImageView) v.findViewById(R.id.vip);
            vipMessage = (TextView) v.findViewById(R.id.vip_message);
        }
    }

}
