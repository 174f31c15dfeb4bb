/*
 * Shared binding for score rows: subclasses decide which entries they claim and which layout they
 * inflate, while this class fills the period name and score text.
 */
package app.football.match.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.MatchItem;
import app.items.ScoreItem;
import app.data.media.DeviceUtil;

import java.util.List;

public abstract class ScoreBaseDelegate extends BaseAdapterDelegate<List<MatchItem>> {

    public ScoreBaseDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void bindViewHolder(List<MatchItem> items, int position, RecyclerView.ViewHolder holder) {
        ScoreViewHolder headerViewHolder = (ScoreViewHolder) holder;
        // The period is turned into a display name by DeviceUtil with the delegate's context; the
        // score string is shown as stored.
        ScoreItem item = (ScoreItem) items.get(position);
        headerViewHolder.period.setText(DeviceUtil.getPeriodName(context, item.period));
        headerViewHolder.score.setText(item.score);
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final TextView period;
        public final TextView score;

        /**
         * Subclass layouts must contain period and score ids; a missing one leaves the field null
         * and the bind throws.
         */
        public ScoreViewHolder(View itemView) {
            super(itemView);
            period = (TextView)itemView.findViewById(R.id.period);
            score = (TextView)itemView.findViewById(R.id.score);
        }
    }

}
