/*
 * Builds the match list for a screen. It picks a content URI from kind and selector, turns
 * sortMode, ascending and showVariance into an SQL ORDER BY string, queries with the
 * MatchListColumns projection and maps each row to a MatchItem by index. It does not extend
 * BaseQuery: query() does the work itself through the context's content resolver, on whatever
 * thread calls it. All inputs are final fields set once, so a different list needs a new instance.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.data.model.MatchItem;
import app.garteto.db.FootballContract.Matches;

import java.util.ArrayList;
import java.util.List;

public class MatchListLoader {

    public final Context context;
    public final int kind;
    public final int selector;
    public final int matchId;
    public final int sortMode;
    public final boolean ascending;
    public final boolean showVariance;

    public MatchListLoader(Context context, int kind, int selector, int matchId, int sortMode, boolean ascending, boolean showVariance) {
        this.context = context;
        this.kind = kind;
        this.selector = selector;
        this.matchId = matchId;
        this.sortMode = sortMode;
        this.ascending = ascending;
        this.showVariance = showVariance;
    }

    public List<MatchItem> query() {
        Uri uri;
        List<MatchItem> matchList = new ArrayList<>();

        // kind 1 passes matchId and selector to pathForDateAndStatus. kind 2 maps selector 4, 3
        // and 6 to fixed URIs and sends anything else to NEXT_DAYS_URI.
        if (kind == 1) {
            uri = Matches.pathForDateAndStatus(matchId, selector);

        } else if (kind == 2) {
            if (selector == 4) {
                uri = Matches.LIVE_NOW_URI;
            } else if (selector == 3) {
                uri = Matches.TODAY_URI;
            } else if (selector == 6) {
                uri = Matches.VIP_URI;
            } else {
                uri = Matches.NEXT_DAYS_URI;
            }

        } else {
            // Any other kind value skips the query and returns an empty list.
            return matchList;
        }

        // order stays null for a sortMode outside 1 to 9, which leaves the row order to the
        // provider.
        String order = null;

        switch (sortMode) {
            case 1:
                // DESC applies only to country_name, so leagues._id and match_datetime stay
                // ascending within each country. The qualified leagues._id resolves only if the
                // provider's query includes a table named leagues.
                order = ascending ? "country_name,leagues._id, match_datetime" :
                        "country_name DESC,leagues._id, match_datetime";
                break;
            case 2:
                // Only match_datetime flips with ascending; matches._id breaks ties between
                // matches at the same time and always stays ascending.
                order = ascending ? "match_datetime,matches._id" :
                        "match_datetime DESC,matches._id";
                break;
            case 3:
                // The CASE sorts rows into buckets before percent_1 is compared, and ascending
                // changes only the percent order, never the bucket order. Without showVariance, an
                // unlocked row with percents 50, 30 and 20 falls in bucket 0, an unlocked row with
                // all three at 0 falls in bucket 1, and a locked row falls in bucket 2, so locked
                // rows stay last in both directions. With showVariance, the lock is ignored and
                // only the zero-sum rows go last.
                order = showVariance ? (ascending ? "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_1" :
                        "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_1 DESC") :
                        (ascending ? "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_1" :
                        "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_1 DESC");
                break;
            case 4:
                // Uses the same buckets as mode 3, ordered within each bucket by percent_x.
                order = showVariance ? (ascending ? "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_x" :
                        "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_x DESC") :
                        (ascending ? "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_x" :
                        "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_x DESC");
                break;
            case 5:
                // Uses the same buckets as mode 3, ordered within each bucket by percent_2.
                order = showVariance ? (ascending ? "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_2" :
                        "CASE WHEN (percent_1+percent_x+percent_2) > 0 THEN 0 ELSE 1 END, percent_2 DESC") :
                        (ascending ? "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_2" :
                        "CASE WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) > 0 THEN 0 WHEN matches.locked = 0 AND (percent_1 + percent_x + percent_2) = 0 THEN 1 ELSE 2 END, percent_2 DESC");
                break;
            case 6:
                // Rows whose three odds sum to more than 0 come first, followed by the rest, with
                // odd_1 ordering each group. Modes 7 and 8 do the same with odd_x and odd_2.
                order = ascending ? "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_1" :
                        "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_1 DESC";
                break;
            case 7:
                order = ascending ? "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_x" :
                        "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_x DESC";
                break;
            case 8:
                order = ascending ? "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_2" :
                        "CASE WHEN (odd_1 + odd_x + odd_2) > 0 THEN 0 ELSE 1 END, odd_2 DESC";
                break;
            case 9:
                // ascending and showVariance are ignored in this mode.
                order = "live_view_index";
                break;
        }

        Cursor cursor = context.getContentResolver()
                .query(uri, MatchListColumns.projection, null, null, order);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Indices follow MatchListColumns. live_highlight_flag (24) and locked (26) become
                // true only when the stored value is exactly 1, while live_goal_flag (23) is
                // passed on as a string.
                MatchItem matchItem = new MatchItem(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getLong(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getDouble(12),
                        cursor.getDouble(13),
                        cursor.getDouble(14),
                        cursor.getInt(15),
                        cursor.getInt(16),
                        cursor.getInt(17),
                        cursor.getInt(18),
                        cursor.getInt(19),
                        cursor.getInt(20),
                        cursor.getInt(21),
                        cursor.getString(22),
                        cursor.getString(23),
                        cursor.getInt(24) == 1,
                        cursor.getInt(25),
                        cursor.getInt(26) == 1,
                        cursor.getString(27));
                matchList.add(matchItem);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return matchList;
    }

    public interface MatchListColumns {
        /**
         * Reordering entries here, or inserting new ones, shifts every index read in query().
         */
        String[] projection = {
                "match_id",
                "match_date",
                "match_time",
                "match_datetime",
                "country_name",
                "country_logo",
                "league_name",
                "league_logo",
                "home_name",
                "home_logo",
                "away_name",
                "away_logo",
                "odd_1",
                "odd_x",
                "odd_2",
                "percent_1",
                "percent_x",
                "percent_2",
                "live_match_status",
                "live_match_time",
                "live_home_red_cards",
                "live_away_red_cards",
                "live_score",
                "live_goal_flag",
                "live_highlight_flag",
                "live_view_index",
                "locked",
                "vip_message"
        };
    }
}
