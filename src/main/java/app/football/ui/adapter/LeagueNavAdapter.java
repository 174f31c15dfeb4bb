/*
 * ListView adapter over one flat LeagueItem list in which country entries and league entries are
 * interleaved, with isCountry deciding which of two row layouts each entry gets. Country rows show
 * a name and flag; league rows show a name, logo and a switch whose checked state is the inverse
 * of isExcluded. Tapping a switch reports the league id and its new excluded value to the public
 * listener field. Inflated views are recycled, with their child views cached in a holder stored in
 * the view's tag.
 */
package app.football.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.welritix.apps.android.football.R;

import app.data.media.ImageLoader;
import app.items.LeagueItem;

import java.util.List;

/**
 * Navigation list of countries and their leagues, each league with a switch to exclude it.
 */
public class LeagueNavAdapter extends BaseAdapter {
	public Context context;
	public List<LeagueItem> items;
	/**
	 * May stay null; switch taps are then ignored.
	 */
	public OnExcludedChangeListener listener;

	public LeagueNavAdapter(Context context, List<LeagueItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Two list item layouts: League and Country
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		if(items == null || items.size() == 0) return -1;

		LeagueItem item = items.get(position);

		// Countries map to 0 and leagues to 1; these must stay within 0 to getViewTypeCount() - 1
		// because ListView recycles views per type.
		if(!item.isCountry)
			return 1;
		else
			return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Must equal the value getItemViewType returns for country entries.
		final int viewTypeCountry = 0;

		int viewType = getItemViewType(position);
		LeagueItem item = items == null ? null : items.get(position);

		if(viewType == viewTypeCountry) {
			final CountryViewHolder holder;

			// Set up a new view
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_nav_country, parent, false);
				holder = new CountryViewHolder();
				holder.logo = (ImageView) convertView.findViewById(R.id.league_logo);
				holder.nameText = (TextView) convertView.findViewById(R.id.league_name);
				// Caching the holder in the tag lets recycled views skip findViewById on later
				// binds.
				convertView.setTag(holder);
			} else {
				holder = (CountryViewHolder) convertView.getTag();
			}

			holder.nameText.setText(item.countryName);
			ImageLoader.loadCountryFlag(context, holder.logo, item.countryFlag);

		} else {
			final LeagueViewHolder holder;

			// Set up a new view
			if (convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_nav_league, parent, false);
				holder = new LeagueViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.league_logo);
				holder.nameText = (TextView) convertView.findViewById(R.id.league_name);
				holder.excludedSwitch = (SwitchCompat) convertView.findViewById(R.id.excluded_switch);
				// The league id lives in the switch's tag rather than being captured by the
				// lambda, because the listener is attached once and the same view is later reused
				// for other leagues.
				holder.excludedSwitch.setTag(item.leagueId);
				// Attach a click listener
				holder.excludedSwitch.setOnClickListener(view -> {
					int leagueId = (int)view.getTag();

					if(listener != null){
						// A click has already toggled the switch, so checked means included and
						// its negation is the excluded value: turning a switch off gives isChecked
						// false and reports excluded true.
						listener.onExcludedChanged(leagueId, !holder.excludedSwitch.isChecked());
					}
				});
				convertView.setTag(holder);
			} else {
				holder = (LeagueViewHolder) convertView.getTag();
				// Refreshes the tag so a recycled switch reports the league it now shows.
				holder.excludedSwitch.setTag(item.leagueId);
			}

			holder.nameText.setText(item.leagueName);
			ImageLoader.loadLeagueImage(context, holder.icon, item.leagueLogo);
			// Rebinds the switch from the model; since only a click listener is attached, this
			// programmatic change does not fire onExcludedChanged.
			holder.excludedSwitch.setChecked(!item.isExcluded);
		}

		return convertView;
	}

	public static class LeagueViewHolder {
		public ImageView icon;
		public TextView nameText;
		public SwitchCompat excludedSwitch;
	}

	public static class CountryViewHolder {
		public ImageView logo;
		public TextView nameText;
	}

	public interface OnExcludedChangeListener {
		void onExcludedChanged(int leagueId, boolean excluded);
	}
}
