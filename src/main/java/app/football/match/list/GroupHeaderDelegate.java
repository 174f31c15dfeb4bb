/*
 * Binds a date header into a row whose root view is itself the text view: claims DateItem entries
 * and shows the date formatted by DeviceUtil.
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

public class GroupHeaderDelegate extends BaseAdapterDelegate {


    public GroupHeaderDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Identical test to DateHeaderDelegate; registering both in one manager makes only the
        // lower view type reachable for DateItem rows.
        return ((List<MatchItem>)items).get(position) instanceof DateItem;
    }

    @Override
    public void bindViewHolder(Object o, int position, RecyclerView.ViewHolder holder) {

        List<MatchItem> items = (List<MatchItem>)o;

        GroupHeaderViewHolder headerViewHolder = (GroupHeaderViewHolder) holder;
        DateItem item = (DateItem)items.get(position);
        headerViewHolder.headerText.setText((DeviceUtil.formatDate(context, item.date)));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
         final View view = LayoutInflater.from(context).inflate(R.layout.list_item_group_header, parent, false);
         // attachToRoot is false because RecyclerView adds the row itself.
         return new GroupHeaderDelegate.GroupHeaderViewHolder(view);
    }


    public static class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public GroupHeaderViewHolder(View itemView) {
            super(itemView);
            // Casts the root view, so list_item_group_header must have a TextView as its root
            // element.
            headerText = (TextView) itemView;
        }
    }

}
