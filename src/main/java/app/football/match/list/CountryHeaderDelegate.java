/*
 * Binds country and league header rows: claims CountryItem entries, inflates a header with two
 * logo images and a label, and fills them from the item. It extends the raw BaseAdapterDelegate,
 * so the list arrives as Object and is cast back to List<MatchItem> in every method.
 */
package app.football.match.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritix.apps.android.football.R;

import app.items.CountryItem;
import app.items.MatchItem;
import app.data.media.ImageLoader;

import java.util.List;
import java.util.Locale;

public class CountryHeaderDelegate extends BaseAdapterDelegate {


    public CountryHeaderDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Throws if position is outside the list; a non-list argument fails the cast.
        return ((List<MatchItem>)items).get(position) instanceof CountryItem;
    }

    @Override
    public void bindViewHolder(Object o, int position, RecyclerView.ViewHolder holder) {

        List<MatchItem> items = (List<MatchItem>)o;
        // The holder must come from createViewHolder below, or this cast fails.
        CountryHeaderViewHolder headerViewHolder = (CountryHeaderViewHolder) holder;
        CountryItem item = (CountryItem)items.get(position);

        ImageLoader.loadCountryFlag(context, headerViewHolder.countryLogo, item.countryFlag);
        ImageLoader.loadLeagueImage(context, headerViewHolder.leagueLogo, item.leagueLogo);

        // Joins the two names with a dash, e.g. countryName England and leagueName Premier League
        // give "England - Premier League".
        headerViewHolder.groupHeader.setText(String.format(Locale.getDefault(), "%s - %s", item.countryName, item.leagueName));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.matches_gheader_countries, parent, false);
        return new CountryHeaderViewHolder(view);
    }



    public static class CountryHeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView countryLogo;
        public ImageView leagueLogo;
        public TextView groupHeader;


        public CountryHeaderViewHolder(View itemView) {
            super(itemView);
            countryLogo = (ImageView)itemView.findViewById(R.id.country_logo);
            leagueLogo = (ImageView)itemView.findViewById(R.id.league_logo);
            groupHeader = (TextView)itemView.findViewById(R.id.group_header);
        }
    }

}
