/*
 * Loads upcoming matches for the pair of ids held in startId and endId from the TeamsNextMatches
 * URI, with a distinct=true query parameter appended, and maps each row into a MatchItem. The 20
 * projected columns fill the first 18 and the last two constructor arguments. The arguments
 * between them are constants, not read from the cursor. An empty list is returned when the cursor
 * is null or has no rows.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.model.MatchItem;

import java.util.ArrayList;
import java.util.List;

public class MatchListQuery extends BaseQuery<List<MatchItem>> {

    /**
     * Both ids are passed to pathForTeamAndLeague in field order, startId first.
     */
    public final int startId;
    public final int endId;

    public MatchListQuery(Context context, int startId, int endId) {
        super(context);
        this.startId = startId;
        this.endId = endId;
    }

    public interface MatchColumns {
        String[] columns = {"match_id",             //0
                "match_date",                       //1
                "match_time",                       //2
                "match_dateTime",                   //3
                "country_name",                     //4
                "country_logo",                     //5
                "league_name",                      //6
                "league_logo",                      //7
                "home_team_name",                   //8
                "home_team_logo",                   //9
                "away_team_name",                   //10
                "away_team_logo",                   //11
                "odd_1",                            //12
                "odd_X",                            //13
                "odd_2",                            //14
                "percent_1",                        //15
                "percent_X",                        //16
                "percent_2",                        //17
                "locked",                           //18
                "vip_message"};                     //19
    }

    /**
     * Each call runs a fresh query and builds a new list; nothing is kept between calls.
     */
    public List<MatchItem> loadInBackground() {
        List<MatchItem> matchItems = new ArrayList<>();

        // distinct=true travels only as a URI query parameter, so its effect depends on the
        // provider that handles this URI.
        Uri uri = FootballContract.TeamsNextMatches.pathForTeamAndLeague(startId, endId).buildUpon()
            .appendQueryParameter("distinct", "true").build();

        // No selection, arguments or sort order are passed, so rows arrive in the provider's
        // order.
        Cursor cursor = resolver().query(uri, MatchColumns.columns, null, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                // Cursor indices 0 through 17 map one to one onto the first 18 arguments. Eight
                // constants follow (-1 four times, two empty strings, false, then -1), and the
                // last two arguments are locked, true only for a stored 1, and the VIP message,
                // from columns 18 and 19.
                MatchItem item = new MatchItem(
                        cursor.getInt(0),                   // match_id
                        cursor.getString(1),                // match_date
                        cursor.getString(2),                // match_time
                        cursor.getLong(3),                  // match_dateTime
                        cursor.getString(4),                // country_name
                        cursor.getString(5),                // country_logo
                        cursor.getString(6),                // league_name
                        cursor.getString(7),                // league_logo
                        cursor.getString(8),                // home_team_name
                        cursor.getString(9),                // home_team_logo
                        cursor.getString(10),               // away_team_name
                        cursor.getString(11),               // away_team_logo
                        cursor.getDouble(12),               // odd_1
                        cursor.getDouble(13),               // odd_X
                        cursor.getDouble(14),               // odd_2
                        cursor.getInt(15),                  // percent_1
                        cursor.getInt(16),                  // percent_X
                        cursor.getInt(17),                  // percent_2
                        -1,
                        -1,
                        -1,
                        -1,
                        "",
                        "",
                        false,
                        -1,
                        cursor.getInt(18) == 1,             // locked
                        cursor.getString(19)                // vip message
                );
                matchItems.add(item);
            } while (cursor.moveToNext());
        }

        if (cursor!=null) cursor.close();
        return matchItems;
    }
}
