/*
 * Contract for one row kind: claims items by position, then creates and binds its own view holder.
 */
package app.football.match.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<T> {

    boolean isForViewType(T t, int position);

    void bindViewHolder(T t, int position, RecyclerView.ViewHolder holder);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
