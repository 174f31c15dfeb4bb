/*
 * Builds a schedule list from four delegates registered in loadData: country headers, date
 * headers, match rows and ads. Each of the three reloadMode methods registers a new MatchAdapter
 * that differs only in its mode number, passing true where loadData passes false.
 */
package app.football.ui.adapter;

import android.content.Context;

import app.items.ListItem;
import app.football.match.list.AdAdapter;
import app.football.match.list.CountryHeaderDelegate;
import app.football.match.list.DateHeaderDelegate;
import app.football.match.list.MatchAdapter;

public class ScheduleLoaderA extends BaseTaskAdapter<ListItem> {

    /**
     * Read at the moment a MatchAdapter is built, so a change takes effect only at the next
     * loadData or reloadMode call.
     */
    public boolean highlightOnly;

    public ScheduleLoaderA(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        manager.addDelegate(new CountryHeaderDelegate(context, 1), false);
        manager.addDelegate(new DateHeaderDelegate(context, 2), false);
        manager.addDelegate(new MatchAdapter(context, 3, 1, listener, highlightOnly), false);
        manager.addDelegate(new AdAdapter(context, 4), false);
    }

    public void reloadMode2() {
        manager.addDelegate(new MatchAdapter(context, 3, 2, listener, highlightOnly), true);
    }

    public void reloadMode3() {
        manager.addDelegate(new MatchAdapter(context, 3, 3, listener, highlightOnly), true);
    }

    public void reloadMode1() {
        manager.addDelegate(new MatchAdapter(context, 3, 1, listener, highlightOnly), true);
    }
}
