/*
 * Registers three row delegates with the inherited manager when loadData runs: EventDelegate,
 * HalfScoreTopDelegate and HalfScoreDelegate, each built with the context and its own number and
 * added with false.
 */
package app.football.ui.adapter;

import android.content.Context;

import app.items.MatchItem;
import app.football.match.list.EventDelegate;
import app.football.match.list.HalfScoreDelegate;
import app.football.match.list.HalfScoreTopDelegate;

public class ResultTaskLoader extends BaseTaskAdapter<MatchItem> {

    public ResultTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        manager.addDelegate(new EventDelegate(context, 2), false);
        manager.addDelegate(new HalfScoreTopDelegate(context, 0), false);
        manager.addDelegate(new HalfScoreDelegate(context, 1), false);
    }
}
