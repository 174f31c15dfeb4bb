/*
 * Extends the fixture row with live state. It picks a live layout by layoutType and lets
 * MatchAdapter.bindMatch set the shared fields first. It then adds elapsed time, score, goal
 * icons, red-card counts and a highlight background. Because createViewHolder is overridden to
 * build LiveMatchViewHolder, the cast in bindMatch holds for holders this adapter creates.
 * Constants.DEFAULT_MODE decides the score display: a nonzero mode splits it into home and away
 * fields, while mode 0 shows the combined text.
 */
package app.football.match.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.football.ui.adapter.BaseAlertListAdapter.ItemClickListener;
import app.items.LeagueMatchItem;
import app.items.ListItem;
import app.data.media.DeviceUtil;
import app.data.media.ImageLoader;

import java.util.List;

public class LiveMatchAdapter extends MatchAdapter {
    /**
     * Loaded once per adapter from shape_live_highlight and shared as the background of every
     * highlighted row, instead of being fetched on each bind.
     */
    public Drawable liveHighlight;
    public LiveMatchAdapter(Context context, int viewType, int layoutType, ItemClickListener listener, boolean premium) {
        super(context, viewType, layoutType, listener, premium);
        this.liveHighlight = ContextCompat.getDrawable(context, R.drawable.shape_live_highlight);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        int layoutRes;
        // Uses the same mapping as the parent: layoutType 1 and 4 share the first live layout, 2
        // has its own, and any other value falls to the third.
        if (layoutType == 1 || layoutType == 4) {
            layoutRes = R.layout.list_item_live_match;
        } else if (layoutType == 2) {
            layoutRes = R.layout.list_item_live_match_2;
        } else {
            layoutRes = R.layout.list_item_live_match_3;
        }
        return new LiveMatchViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false), listener);
    }

    @Override
    public void bindMatch(List<ListItem> itemList, int position, RecyclerView.ViewHolder holder) {

        // Runs first so the base fields are already filled before the live-only views on the same
        // holder are adjusted.
        super.bindMatch(itemList, position, holder);

        final LiveMatchAdapter.LiveMatchViewHolder viewHolder = (LiveMatchAdapter.LiveMatchViewHolder) holder;

        final LeagueMatchItem match = (LeagueMatchItem) itemList.get(position);

        viewHolder.liveTime.setVisibility(View.VISIBLE);
        // In mode 0 only the combined score view is made visible, and the split home and away
        // fields are left untouched. Any nonzero mode does the reverse.
        if (Constants.DEFAULT_MODE != 0) {
            viewHolder.homeTeamScore.setVisibility(View.VISIBLE);
            viewHolder.awayScore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.score.setVisibility(View.VISIBLE);
        }

        // DeviceUtil builds the live label from both the status and the current minute, so the
        // text depends on both fields.
        viewHolder.liveTime.setText(DeviceUtil.getLiveStatusText(context, match.liveStatus, match.liveMinute));

        if (Constants.DEFAULT_MODE != 0) {
            // The single score string is split by DeviceUtil.getFirstPart and getSecondPart into
            // the home and away parts.
            viewHolder.homeTeamScore.setText(DeviceUtil.getFirstPart(match.score));
            viewHolder.awayScore.setText(DeviceUtil.getSecondPart(match.score));
        } else {
            viewHolder.score.setText(match.score);
        }

        // goalFlag picks which side shows the ball icon: "H" home only, "A" away only, "B" both.
        // Any other value, including null, hides both. Calling equals on the literal keeps a null
        // flag from throwing. Hidden icons use INVISIBLE, so they keep their space.
        String eventType = match.goalFlag;
        if ("H".equals(eventType)) {
            viewHolder.homeEventIcon.setVisibility(View.VISIBLE);
            viewHolder.awayEventIcon.setVisibility(View.INVISIBLE);

            ImageLoader.loadImageResource2(context, viewHolder.homeEventIcon, R.drawable.ball_icon);
        } else if ("A".equals(eventType)) {
            viewHolder.homeEventIcon.setVisibility(View.INVISIBLE);
            viewHolder.awayEventIcon.setVisibility(View.VISIBLE);

            ImageLoader.loadImageResource2(context, viewHolder.awayEventIcon, R.drawable.ball_icon);
        } else if ("B".equals(eventType)) {
            viewHolder.homeEventIcon.setVisibility(View.VISIBLE);
            viewHolder.awayEventIcon.setVisibility(View.VISIBLE);

            ImageLoader.loadImageResource2(context, viewHolder.homeEventIcon, R.drawable.ball_icon);
            ImageLoader.loadImageResource2(context, viewHolder.awayEventIcon, R.drawable.ball_icon);
        } else {
            viewHolder.homeEventIcon.setVisibility(View.INVISIBLE);
            viewHolder.awayEventIcon.setVisibility(View.INVISIBLE);
        }

        int homeRedCards = match.homeRedCards;
        // Zero or negative counts collapse the badge with GONE so it takes no room. For example, 2
        // shows "2" and 0 hides the badge.
        if (homeRedCards > 0) {
            viewHolder.homeRedCards.setText(String.valueOf(homeRedCards));
            viewHolder.homeRedCards.setVisibility(View.VISIBLE);
        } else {
            viewHolder.homeRedCards.setVisibility(View.GONE);
        }

        int awayRedCards = match.awayRedCards;
        if (awayRedCards > 0) {
            viewHolder.awayRedCards.setText(String.valueOf(awayRedCards));
            viewHolder.awayRedCards.setVisibility(View.VISIBLE);
        } else {
            viewHolder.awayRedCards.setVisibility(View.GONE);
        }

        // Asks both team-name views to be measured and laid out again, after the icons and badges
        // beside them may have changed visibility.
        viewHolder.homeTeamName.requestLayout();
        viewHolder.awayTeamName.requestLayout();

        // Rows that are not highlighted hide the wrapper completely. Highlighted rows show it with
        // the shared drawable as background.
        if (match.highlighted) {
            viewHolder.wrapper.setVisibility(View.VISIBLE);
            ViewCompat.setBackground(viewHolder.wrapper, liveHighlight);
        } else {
            viewHolder.wrapper.setVisibility(View.GONE);
        }

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its LiveMatchAdapter. It looks
     * up the live-only views on top of those MatchViewHolder already finds.
     */
    public class LiveMatchViewHolder extends MatchViewHolder {
        public final FrameLayout wrapper;
        public final TextView liveTime;
        public final TextView homeTeamScore;
        public final TextView awayScore;
        public final TextView score;
        public final ImageView homeEventIcon;
        public final ImageView awayEventIcon;
        public final TextView homeRedCards;
        public final TextView awayRedCards;

        public LiveMatchViewHolder(View v, ItemClickListener listener) {
            super(v, listener);
            wrapper = (FrameLayout) v.findViewById(R.id.wrapper_view);
            liveTime = (TextView) v.findViewById(R.id.live_match_time);
            homeRedCards = (TextView) v.findViewById(R.id.home_team_red_cards);
            homeEventIcon = (ImageView) v.findViewById(R.id.event_type_home);

            score = (TextView) v.findViewById(R.id.score);
            homeTeamScore = (TextView) v.findViewById(R.id.home_team_score);
            awayRedCards = (TextView) v.findViewById(R.id.away_team_red_cards);
            awayEventIcon = (ImageView) v.findViewById(R.id.event_type_away);
            awayScore = (TextView) v.findViewById(R.id.away_team_score);
        }
    }
}
