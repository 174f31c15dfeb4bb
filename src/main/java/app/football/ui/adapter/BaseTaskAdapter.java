/*
 * Routes each RecyclerView callback to a delegate kept in manager: the view type comes from the
 * manager, and creating and binding are handed to the delegate registered for that type.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.football.match.list.AdapterDelegatesManager;

import java.util.List;

/**
 * List adapter whose row types are drawn by delegates; subclasses register them in loadData, which
 * the constructor calls.
 */
public abstract class BaseTaskAdapter<T> extends BaseAlertListAdapter<T> {

    /**
     * Built as an initializer, so it is ready before the constructor body calls loadData.
     */
    public AdapterDelegatesManager<List<T>> manager = new AdapterDelegatesManager<>();

    public BaseTaskAdapter(Context context) {
        super(context);
        // This runs before the subclass constructor's own assignments, so subclass fields still
        // hold their defaults here; for example, LeagueMatchesAdapter.highlightOnly reads false
        // inside loadData.
        loadData();
    }

    public abstract void loadData();

    @Override
    public int getItemViewType(int position) {
        return manager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, so a delegate must be registered under
        // every value that method can produce.
        return manager.delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position rather than read from the holder, so it must still
        // match the type the holder was created for.
        manager.delegates.get(getItemViewType(position)).bindViewHolder(items, position, holder);
    }
}
