/*
 * Base class for spinners that show one text per item. Subclasses supply bindText, and createView
 * builds both the closed spinner view and each dropdown row, each from its own layout.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import java.util.List;

public abstract class SpinnerItemAdapter<T> extends ArrayAdapter<T> {

    public List<T> items;
    public LayoutInflater inflater;

    public SpinnerItemAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract void bindText(TextView textView, T item);

    /**
     * Inflates a fresh view on every call rather than reusing convertView. The layout must hold a
     * TextView with id text, and position must be a valid index into items.
     */
    public final View createView(ViewGroup parent, int position, int resource) {
        View view = inflater.inflate(resource, parent, false);
        bindText(((TextView) view.findViewById(R.id.text)), items.get(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(parent, position, com.welritix.apps.android.football.R.layout.spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(parent, position, com.welritix.apps.android.football.R.layout.spinner_item);
    }
}
