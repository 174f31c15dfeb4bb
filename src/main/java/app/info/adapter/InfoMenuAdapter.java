/*
 * Fills each info menu row from one Metadata entry. A recycled row view is reused when the list
 * offers one; otherwise the row layout is inflated.
 */
package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import java.util.List;

import app.data.media.ImageLoader;
import app.data.model.Metadata;

/**
 * Rows of the info menu: the entry's logo and title.
 */
public class InfoMenuAdapter extends ItemsAdapter<Metadata> {

    public InfoMenuAdapter(Context context, List<Metadata> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a layout per row; the inflation does not attach to
        // parent, so the caller adds the view.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_info_menu, parent, false);
        // ItemsAdapter.getItem has no null guard, but getCount reports 0 for a null list, so no
        // row is requested then.
        Metadata item = getItem(position);
        ((TextView) view.findViewById(R.id.text)).setText(item.title);
        // description holds the entry's logo
        ImageLoader.loadInfoImage(context, (ImageView) view.findViewById(R.id.image), item.description);
        // The same view is returned whether it was recycled or new, with its text and image reset
        // for this position.
        return view;
    }
}
