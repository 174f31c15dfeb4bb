/*
 * Binds one match event row: claims EventItem entries and shows the minute, the player, the
 * running score and an icon on the home or away side. The side value picks which half of the row
 * is filled, and each view set for one side has its counterpart reset, because holders are
 * recycled between events.
 */
package app.football.match.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.EventItem;
import app.items.MatchItem;
import app.data.media.ImageLoader;

import java.util.List;

public class EventDelegate extends BaseAdapterDelegate {

    public EventDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        return ((List<MatchItem>)items).get(position) instanceof EventItem;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViewHolder(Object o, int position, RecyclerView.ViewHolder holder) {

        List<MatchItem> items = (List<MatchItem>)o;

        EventViewHolder headerViewHolder = (EventViewHolder) holder;
        // The casts assume the position holds an EventItem, which isForViewType checked when the
        // view type was chosen.
        EventItem item = (EventItem) items.get(position);

        // An addedMinute of 0 prints the plain minute, e.g. 67'; otherwise stoppage time is
        // appended, e.g. minute 45 with addedMinute 2 gives 45+2'.
        if (item.addedMinute == 0) {
            EventViewHolder.getMinute(headerViewHolder).setText(item.minute + "'");
        } else {
            EventViewHolder.getMinute(headerViewHolder).setText(item.minute + "+" + item.addedMinute + "'");
        }
        headerViewHolder.player.setText(item.player);

        // Side 1 is treated as home; any other value falls to the away branch.
        if (item.side == 1) {
            headerViewHolder.player.setGravity(Gravity.START);
            headerViewHolder.homeScore.setText(item.score);
            headerViewHolder.homeScore.setVisibility(View.VISIBLE);
            // The unused score is INVISIBLE rather than GONE so it still takes its space, and it
            // gets fixed text so that space does not depend on what a recycled row last showed.
            headerViewHolder.awayScore.setText("0 - 0");
            headerViewHolder.awayScore.setVisibility(View.INVISIBLE);
        } else {
            headerViewHolder.player.setGravity(Gravity.END);
            headerViewHolder.awayScore.setText(item.score);
            headerViewHolder.awayScore.setVisibility(View.VISIBLE);
            headerViewHolder.homeScore.setText("0 - 0");
            headerViewHolder.homeScore.setVisibility(View.INVISIBLE);
        }

        // Resource id 0 clears both icons first, so an event of another type, or a null type,
        // shows no icon instead of a stale one.
        headerViewHolder.eventTypeHome.setImageResource(0);
        headerViewHolder.eventTypeAway.setImageResource(0);

        // Constant-first equals keeps a null type from throwing.
        if ("GOAL".equals(item.type)) {
            ImageLoader.loadImageResource2(context, (item.side == 1) ? headerViewHolder.eventTypeHome : headerViewHolder.eventTypeAway, R.drawable.ball_icon);
        } else if ("RED".equals(item.type)) {
            ImageLoader.loadImageResource2(context, (item.side == 1) ? headerViewHolder.eventTypeHome : headerViewHolder.eventTypeAway, R.drawable.red_card);
        } else if ("YELLOW".equals(item.type)) {
            ImageLoader.loadImageResource2(context, (item.side == 1) ? headerViewHolder.eventTypeHome : headerViewHolder.eventTypeAway, R.drawable.yellow_card);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(context).inflate(R.layout.event, parent, false);
        return new EventViewHolder(view);
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public final TextView minute;
        public final ImageView eventTypeHome;
        public final TextView homeScore;
        public final TextView player;
        public final TextView awayScore;
        public final ImageView eventTypeAway;

        public EventViewHolder(View itemView) {
            super(itemView);
            minute = (TextView)itemView.findViewById(R.id.minute);
            eventTypeHome = (ImageView)itemView.findViewById(R.id.event_type_home);
            homeScore = (TextView)itemView.findViewById(R.id.home_score);
            player = (TextView)itemView.findViewById(R.id.player);
            awayScore = (TextView)itemView.findViewById(R.id.away_score);
            eventTypeAway = (ImageView)itemView.findViewById(R.id.event_type_away);
        }

        /**
         * Static accessor returning the minute view of the given holder.
         */
        public static TextView getMinute(EventViewHolder eventViewHolder) {
            return eventViewHolder.minute;
        }
    }

}
