/*
 * Queries the ad rows for one match through MatchDetailsShowAd.pathForMatch and returns one Promo
 * per row. No sort order is passed, so the rows keep the order the cursor yields them.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.data.model.Promo;
import app.garteto.db.FootballContract.MatchDetailsShowAd;

import java.util.ArrayList;
import java.util.List;

public class AppAdsLoader extends BaseQuery<List<Promo>> {

    public final int matchId;

    public AppAdsLoader(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    @Override
    public List<Promo> loadInBackground() {
        List<Promo> appAds = new ArrayList<>();
        Cursor cursor = resolver()
                .query(MatchDetailsShowAd.pathForMatch(matchId),
                        AppAdsColumns.projection, null, null, null);

        // A null cursor or one with no rows leaves the list empty, so the caller gets an empty
        // list and never null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Promo appAd = new Promo(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5));
                appAds.add(appAd);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return appAds;
    }

    public interface AppAdsColumns {
        /**
         * Indices 0 to 5 in loadInBackground follow this order, and own_ads_parameter is the only
         * one read as an int.
         */
        String[] projection = {
                "app_package",
                "app_logo",
                "app_title",
                "add_text",
                "button_text",
                "own_ads_parameter"
        };
    }
}
