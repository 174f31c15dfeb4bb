/*
 * Score rows that are not the top variant: claims ScoreItem entries with isHalfTop false and
 * relies on ScoreBaseDelegate for binding.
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

public class HalfScoreDelegate extends ScoreBaseDelegate {

    public HalfScoreDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(List<MatchItem> list, int position) {
        // Together with HalfScoreTopDelegate this splits ScoreItem entries by their isHalfTop
        // flag.
        return list.get(position) instanceof ScoreItem &&  !((ScoreItem)list.get(position)).isHalfTop;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
             // The layout must hold period and score views, which ScoreViewHolder looks up.
             final View view = LayoutInflater.from(context).inflate(R.layout.event_half_score, parent, false);
             return new ScoreViewHolder(view);
    }

}
