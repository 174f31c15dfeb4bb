/*
 * Sets up a match list whose rows are drawn by three delegates registered with the inherited
 * manager in loadData: EventAdapter, LiveTopScoreDelegate and HalfScoreDelegate, each built with
 * the context and its own number.
 */
package app.football.ui.adapter;

import android.content.Context;

import app.items.MatchItem;
import app.football.match.list.EventAdapter;
import app.football.match.list.HalfScoreDelegate;
import app.football.match.list.LiveTopScoreDelegate;

public class MatchListLoaderA extends BaseTaskAdapter<MatchItem> {

    public MatchListLoaderA(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        manager.addDelegate(new EventAdapter(context, 2), false);
        manager.addDelegate(new LiveTopScoreDelegate(context, 0), false);
        manager.addDelegate(new HalfScoreDelegate(context, 1), false);
    }
}
