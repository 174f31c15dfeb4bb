/*
 * Top score row for a live match: reuses ScoreBaseDelegate binding for period and score, then adds
 * a live status text built from the item's minute and added minute.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.LiveScoreItem;
import app.items.MatchItem;
import app.items.ScoreItem;
import app.data.media.DeviceUtil;

import java.util.List;

public class LiveTopScoreDelegate extends HalfScoreTopDelegate {

    public LiveTopScoreDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(List<MatchItem> items, int position) {
        // The test is narrower than the inherited one; both accept a live top item, so the
        // manager's lowest-view-type rule decides which delegate binds it.
        return items.get(position) instanceof LiveScoreItem &&  ((ScoreItem)items.get(position)).isHalfTop;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
             final View view = LayoutInflater.from(context).inflate(R.layout.event_half_score_live_top, parent, false);
             return new LiveTopViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<MatchItem> items, int position, RecyclerView.ViewHolder holder) {
        // The super call casts the item to ScoreItem and the holder to ScoreViewHolder, so the
        // item must be a ScoreItem and the holder a LiveTopViewHolder made by createViewHolder
        // above.
        super.bindViewHolder(items, position, holder);
        LiveTopScoreDelegate.LiveTopViewHolder headerViewHolder = (LiveTopScoreDelegate.LiveTopViewHolder) holder;
        LiveScoreItem item = (LiveScoreItem) items.get(position);
        headerViewHolder.matchTime.setText(DeviceUtil.getLiveStatusText(context, item.minute, item.addedMinute));
    }

    public static class LiveTopViewHolder extends ScoreBaseDelegate.ScoreViewHolder {
        public final TextView matchTime;

        public LiveTopViewHolder(View itemView) {
            super(itemView);
            matchTime = (TextView)itemView.findViewById(R.id.match_time);
        }
    }

}
