/*
 * Spinner adapter that shows each Pair item by its value field. bindText overrides the
 * SpinnerItemAdapter hook and writes that value into the given TextView.
 */
package app.settings.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;

import app.data.model.Pair;
import app.football.ui.adapter.SpinnerItemAdapter;

import java.util.List;

public class SecondFieldAdapter extends SpinnerItemAdapter {

    public SecondFieldAdapter(SettingsActivity activity, Context context, int resource, List<?> itemList) {
        super(context, resource, itemList);
    }

    @Override
    public void bindText(TextView textView, Object object) {
        // Every list item must be a Pair, or this cast throws ClassCastException.
        Pair item = (Pair) object;
        textView.setText(item.value);
    }
}
