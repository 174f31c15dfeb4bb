/*
 * Spinner adapter for Pair items that shows their value field, in the same way as
 * SecondFieldAdapter. bindText writes that value into the row's TextView.
 */
package app.settings.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;

import app.data.model.Pair;
import app.football.ui.adapter.SpinnerItemAdapter;

import java.util.List;

public class ThirdFieldAdapter extends SpinnerItemAdapter {

    public ThirdFieldAdapter(SettingsActivity activity, Context context, int resource, List<?> itemList) {
        super(context, resource, itemList);
    }

    @Override
    public void bindText(TextView textView, Object object) {
        // Every list item must be a Pair, or this cast throws ClassCastException.
        Pair item = (Pair) object;
        textView.setText(item.value);
    }
}
