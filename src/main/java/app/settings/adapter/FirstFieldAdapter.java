/*
 * Spinner adapter that shows each NamedValue item by its name. bindText overrides the
 * SpinnerItemAdapter hook and writes that name into the row's TextView.
 */
package app.settings.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welritix.apps.android.betdata.ui.settings.SettingsActivity;

import app.data.model.NamedValue;
import app.football.ui.adapter.SpinnerItemAdapter;

import java.util.List;

public class FirstFieldAdapter extends SpinnerItemAdapter {

    public FirstFieldAdapter(SettingsActivity activity, Context context, int resource, List<?> itemList) {
        super(context, resource, itemList);
    }

    @Override
    public void bindText(TextView textView, Object object) {
        // Every list item must be a NamedValue, or this cast throws ClassCastException.
        NamedValue namedValue = (NamedValue) object;
        textView.setText(namedValue.name);
    }
}
