/*
 * Reuses all item matching and binding from EventDelegate and only supplies the layout:
 * createViewHolder inflates event2 into an EventViewHolder, passing the parent without attaching
 * to it.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

public class EventAdapter extends EventDelegate {
    public EventAdapter(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new EventViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.event2,
                        parent, false));
    }
}
