/*
 * Registry mapping view types to delegates; asks each delegate in turn which one claims a list
 * position.
 */
package app.football.match.list;

import androidx.collection.SparseArrayCompat;

public class AdapterDelegatesManager<T> {

    public SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>(10);

    public AdapterDelegatesManager<T> addDelegate(AdapterDelegate<T> delegate, boolean allowReplacingDelegate) {

        if (delegate == null) {
            throw new NullPointerException("AdapterDelegate is null");
        }

        // The cast throws ClassCastException for a delegate that implements AdapterDelegate
        // without extending BaseAdapterDelegate.
        int viewType = ((BaseAdapterDelegate<T>)delegate).viewType;

        // With replacing allowed, a second delegate for the same view type silently overwrites the
        // first.
        if(!allowReplacingDelegate && delegates.get(viewType) != null) {
            throw new IllegalArgumentException("An AdapterDelegate is already registered for viewType=" + viewType);
        } else {
            delegates.put(viewType, delegate);
            return this;
        }
    }

    public int getItemViewType(T items, int position) {
        if (items == null) {
            throw new NullPointerException("Items is null");
        }

        int delegatesCount = delegates.size();
        // SparseArrayCompat keeps its keys sorted, so when several delegates claim a position the
        // one with the lowest view type wins; with nothing registered the loop is skipped and the
        // exception below is thrown.
        for (int i = 0; i < delegatesCount; i++) {
            AdapterDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(items, position)) {
                return ((BaseAdapterDelegate<T>)delegate).viewType;
            }
        }

        throw new IllegalArgumentException("No AdapterDelegate found for item at position: " + position);
    }
}
