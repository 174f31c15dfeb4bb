/*
 * Registers country headers, date headers and ResultAdapter rows in loadData, with no ad delegate
 * and no highlight flag. Unlike ScheduleLoaderA, it has no methods to swap the row delegate later.
 */
package app.football.ui.adapter;

import android.content.Context;

import app.items.ListItem;
import app.football.match.list.CountryHeaderDelegate;
import app.football.match.list.DateHeaderDelegate;
import app.football.match.list.ResultAdapter;

public class ScheduleLoaderC extends BaseTaskAdapter<ListItem> {

    public ScheduleLoaderC(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        manager.addDelegate(new CountryHeaderDelegate(context, 1), false);
        manager.addDelegate(new DateHeaderDelegate(context, 2), false);
        manager.addDelegate(new ResultAdapter(context, 3, 1, listener), false);
    }
}
