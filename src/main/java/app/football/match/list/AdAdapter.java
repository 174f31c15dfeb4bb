/*
 * Renders advertisement rows in a list split by view type. isForViewType claims any position that
 * holds an AdItem, and createViewHolder inflates the ad row layout into an AdViewHolder.
 * bindViewHolder then fills the image, name, description and button text from that item. Tapping
 * the whole row or its button launches the advertised app's package.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.AdItem;
import app.items.ListItem;
import app.data.media.AppLauncher;
import app.data.media.ImageLoader;

import java.util.List;

public class AdAdapter extends BaseAdapterDelegate {

    public AdAdapter(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The item argument is the whole adapter data list rather than one row, and position
        // indexes into it. Passing anything other than a List of ListItem fails at this cast.
        List<ListItem> players = (List<ListItem>) item;
        return (players.get(position) instanceof AdItem);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        List<ListItem> players = (List<ListItem>) item;

        AdViewHolder vh = (AdViewHolder) holder;
        // The cast is only valid because isForViewType accepted this position as an AdItem.
        AdItem ad = (AdItem) players.get(position);

        ImageLoader.loadImageUrl(context, vh.adImage, ad.imageUrl);
        vh.adAppName.setText(ad.appName);
        vh.adAppDescription.setText(ad.description);

        vh.adButton.setText(ad.buttonText);

        // One listener is shared by the row and the button, so both open the same package. It
        // captures this row's ad, and binding a recycled holder replaces it with the next ad's
        // listener.
        View.OnClickListener clickListener = view -> AppLauncher.launchPackage(context, ad.appPackage);

        vh.itemView.setOnClickListener(clickListener);
        vh.adButton.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        return new AdViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.include_show_ad,
                        parent, false));
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public TextView adAppName;
        public TextView adAppDescription;
        public Button adButton;

        /**
         * Every child view is looked up once here, so binding does not repeat findViewById for
         * each row. The action button is found by the generic id button.
         */
        public AdViewHolder(View v) {
            super(v);

            adImage = (ImageView) v.findViewById(R.id.ad_image);
            adAppName = (TextView) v.findViewById(R.id.ad_app_name);
            adAppDescription = (TextView) v.findViewById(R.id.ad_app_description);
            adButton = (Button) v.findViewById(R.id.button);
        }
    }
}
