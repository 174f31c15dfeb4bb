/*
 * Binds date header rows: claims DateItem entries and shows the item's date, formatted by
 * DeviceUtil with the delegate's context, in a single text view.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.DateItem;
import app.items.MatchItem;
import app.data.media.DeviceUtil;

import java.util.List;

public class DateHeaderDelegate extends BaseAdapterDelegate {


    public DateHeaderDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Same predicate as GroupHeaderDelegate; if both are registered, AdapterDelegatesManager
        // returns the lower view type.
        return ((List<MatchItem>)items).get(position) instanceof DateItem;
    }

    @Override
    public void bindViewHolder(Object o, int position, RecyclerView.ViewHolder holder) {

        List<MatchItem> items = (List<MatchItem>)o;
        // Valid only for holders built by createViewHolder, which returns this holder type.
        DateHeaderViewHolder headerViewHolder = (DateHeaderViewHolder) holder;
        DateItem item = (DateItem)items.get(position);
        headerViewHolder.dateText.setText((DeviceUtil.formatDate(context, item.date)));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
         final View view = LayoutInflater.from(context).inflate(R.layout.gheader_date, parent, false);
         return new DateHeaderViewHolder(view);
    }


    public static class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;

        public DateHeaderViewHolder(View itemView) {
            super(itemView);
            // The gheader_date layout must contain a view with id group_header; otherwise
            // findViewById returns null and setText in bindViewHolder throws.
            dateText = (TextView)itemView.findViewById(R.id.group_header);
        }
    }

}
