package app.football.ui.adapter;

import android.content.Context;

import app.football.match.list.AdAdapter;
import app.football.match.list.DateHeaderDelegate;
import app.items.ListItem;

/**
 * A league's matches with date headers and an ad row; the fragment adds the match delegate.
 */
public class LeagueMatchesAdapter extends BaseTaskAdapter<ListItem> {

    public boolean highlightOnly;

    public LeagueMatchesAdapter(Context context, boolean highlightOnly) {
        super(context);
        // Set after super() has already run loadData, so highlightOnly is still false while the
        // delegates register.
        this.highlightOnly = highlightOnly;
    }

    @Override
    public void loadData() {
        manager.addDelegate(new DateHeaderDelegate(context, 2), false);
        manager.addDelegate(new AdAdapter(context, 4), false);
    }
}
