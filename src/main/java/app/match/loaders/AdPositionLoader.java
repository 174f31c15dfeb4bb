/*
 * Loads the rows behind ad slots in a match list and turns each into a Detail. loadInBackground
 * picks a content URI from kind and selector, queries it through resolver() with the
 * AdPositionColumns projection, and maps each row by column index. The projection order and the
 * index reads must therefore stay in step.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.data.model.Detail;
import app.garteto.db.FootballContract.MatchesShowAd;

import java.util.ArrayList;
import java.util.List;

public class AdPositionLoader extends BaseQuery<List<Detail>> {

    public final int kind;
    public final int selector;
    public final int matchId;

    public AdPositionLoader(Context context, int kind, int selector, int matchId) {
        super(context);
        this.kind = kind;
        this.selector = selector;
        this.matchId = matchId;
    }

    @Override
    public List<Detail> loadInBackground() {
        Uri uri;
        List<Detail> details = new ArrayList<>();

        // kind 1 builds a URI from matchId and selector. kind 2 maps selector to a fixed URI,
        // matching 4, 3 and 6, and sends every other value to NEXT_DAYS_URI.
        if (kind == 1) {
            uri = MatchesShowAd.pathForDateAndStatus(matchId, selector);

        } else if (kind == 2) {
            if (selector == 4) {
                uri = MatchesShowAd.LIVE_NOW_URI;
            } else if (selector == 3) {
                uri = MatchesShowAd.TODAY_URI;
            } else if (selector == 6) {
                uri = MatchesShowAd.VIP_URI;
            } else {
                uri = MatchesShowAd.NEXT_DAYS_URI;
            }

        } else {
            // Any kind other than 1 or 2 returns the empty list without running a query.
            return details;
        }

        Cursor cursor = resolver()
                .query(uri, AdPositionColumns.projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // ad_position is passed minus one, so a stored 1 becomes 0 and a stored 0 becomes
                // -1.
                Detail detail = new Detail(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5),
                        cursor.getInt(6) - 1);
                details.add(detail);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return details;
    }

    public interface AdPositionColumns {
        String[] projection = {
                "app_package",
                "app_logo",
                "app_title",
                "add_text",
                "button_text",
                "own_ads_parameter",
                "ad_position",
        };
    }
}
