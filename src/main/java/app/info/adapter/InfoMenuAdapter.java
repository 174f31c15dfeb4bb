package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import java.util.List;

import app.data.media.ImageLoader;
import app.data.model.Metadata;

/**
 * Rows of the info menu: the entry's logo and title.
 */
public class InfoMenuAdapter extends BaseAdapter {

    public final Context context;
    public List<Metadata> items;

    public InfoMenuAdapter(Context context, List<Metadata> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Metadata getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_info_menu, parent, false);
        Metadata item = getItem(position);
        ((TextView) view.findViewById(R.id.text)).setText(item.title);
        // description holds the entry's logo
        ImageLoader.loadInfoImage(context, (ImageView) view.findViewById(R.id.image), item.description);
        return view;
    }
}
