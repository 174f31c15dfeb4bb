/*
 * Top-variant score rows: claims ScoreItem entries whose isHalfTop flag is set, binds them through
 * ScoreBaseDelegate and inflates its own layout.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.MatchItem;
import app.items.ScoreItem;

import java.util.List;

public class HalfScoreTopDelegate extends ScoreBaseDelegate {

    public HalfScoreTopDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(List<MatchItem> items, int position) {
        // A LiveScoreItem that is a ScoreItem with isHalfTop set passes here as well; the manager
        // gives it to LiveTopScoreDelegate only when that delegate's view type is lower.
        return items.get(position) instanceof ScoreItem &&  ((ScoreItem)items.get(position)).isHalfTop;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
             final View view = LayoutInflater.from(context).inflate(R.layout.event_half_score_top, parent, false);
             return new ScoreViewHolder(view);
    }


}
