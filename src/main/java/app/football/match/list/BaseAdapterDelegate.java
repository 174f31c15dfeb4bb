/*
 * Shared base holding the context, the view type used as the registry key, and an optional click
 * listener for delegates.
 */
package app.football.match.list;

import android.content.Context;

import app.football.ui.adapter.BaseAlertListAdapter;

public abstract class BaseAdapterDelegate<T> implements AdapterDelegate<T> {

    public final int viewType;
    public final Context context;
    public BaseAlertListAdapter.ItemClickListener listener;

    /**
     * Leaves the listener null; used by delegates whose holders get no listener.
     */
    public BaseAdapterDelegate(Context context, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.listener = null;
    }

    public BaseAdapterDelegate(Context context, int viewType, BaseAlertListAdapter.ItemClickListener listener) {
        this.viewType = viewType;
        this.context = context;
        this.listener = listener;
    }
}
