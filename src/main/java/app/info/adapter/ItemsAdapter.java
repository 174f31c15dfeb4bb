/*
 * Base for the info screen list adapters: it keeps a replaceable item list and answers count, item
 * and id from it, leaving getView to subclasses.
 */
package app.info.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items that the screen sets and replaces.
 */
public abstract class ItemsAdapter<T> extends BaseAdapter {

    public final Context context;
    public List<T> items;

    public ItemsAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // No null check, so this relies on getCount having returned 0 for a null list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list is replaced or reordered.
        return position;
    }
}
