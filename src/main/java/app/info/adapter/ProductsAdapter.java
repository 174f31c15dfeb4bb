package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welritix.apps.android.football.R;

import java.util.List;

import app.data.model.Version;

/**
 * Rows of the subscription products: title, description, price and whether it is owned.
 */
public class ProductsAdapter extends ItemsAdapter<Version> {

    /**
     * Set by the screen; nothing in this adapter calls it.
     */
    public MessageListener messageListener;

    public ProductsAdapter(Context context, List<Version> items) {
        super(context, items);
    }

    /**
     * Fills one product row; an owned product shows the owned label in place of its price.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row or inflates one not yet attached to parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_product, parent, false);
        // A product is stored as Version: code = title, build = description, versionText = price,
        // updateAvailable = owned.
        Version product = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(product.code);
        ((TextView) view.findViewById(R.id.description)).setText(product.build);
        ((TextView) view.findViewById(R.id.price)).setText(product.updateAvailable
                ? context.getString(R.string.product_owned) : product.versionText);
        return view;
    }

    /**
     * Receives texts meant for the user.
     */
    public interface MessageListener {
        void onMessage(String message);
    }
}
