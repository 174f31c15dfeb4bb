/*
 * Loads the header data for a single match by appending the match id to the MatchDetails content
 * URI and reading the first row into a LeagueHeader. Unlike the BaseQuery subclasses, it calls the
 * resolver itself through query(). It returns null when the cursor is null or empty and ignores
 * any rows after the first. Columns are read by fixed index from DetailsColumns, so that array and
 * the constructor arguments must stay aligned.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.Logger;

import app.data.model.LeagueHeader;

public class MatchDetailsByIdQuery {

    /**
     * Log tag passed with each message that query() sends to Logger.
     */
    public static final String TAG = Logger.getTag(MatchDetailsByIdQuery.class);

    public Context context;
    /**
     * Public and mutable; it is read only when query() builds the URI, so changing it beforehand
     * changes which match is loaded.
     */
    public int matchId;

    public MatchDetailsByIdQuery(Context context, int matchId) {
        this.context = context;
        this.matchId = matchId;
    }

    public interface DetailsColumns {
        String[] columns = {"match_details_id",                         //0
                "match_datetime",                                       //1
                "home_id",                                              //2
                "home_team_name",                                       //3
                "home_team_logo",                                       //4
                "away_id",                                              //5
                "away_team_name",                                       //6
                "away_team_logo",                                       //7
                "odd_1",                                                //8
                "odd_x",                                                //9
                "odd_2",                                                //10
                "percent_1",                                            //11
                "percent_x",                                            //12
                "percent_2",                                            //13
                "league_id",                                            //14
                "league_logo",                                          //15
                "league_name",                                          //16
                "country_logo",                                         //17
                "country_name",                                         //18
                "is_locked",                                            //19
                "vip_message"                                           //20
        };
    }

    public LeagueHeader query() {
        Logger.isLoggable(TAG, "Query match details id=" + matchId);
        // Example: matchId 42 yields CONTENT_URI with the path segment "42" appended.
        Uri uri = FootballContract.MatchDetails.CONTENT_URI.buildUpon().appendPath(String.valueOf(matchId)).build();

        Cursor cursor = context.getContentResolver().query(uri, DetailsColumns.columns, null, null, null);

        // Stays null unless at least one row exists, so callers must handle a null result.
        LeagueHeader header = null;
        if (cursor!=null && cursor.moveToFirst()) {
            // Constructor order differs from column order: match id and date-time first, then the
            // league and country fields from indices 14 to 18, then the home and away teams. After
            // those come the odds as doubles, the percentages as ints, the locked flag (true only
            // for a stored 1) and the VIP message.
            header = new LeagueHeader(
                cursor.getInt(0),                   // match_id
                cursor.getLong(1),                  // dateTime
                cursor.getInt(14),                  // league_id
                cursor.getString(15),               // league_logo
                cursor.getString(16),               // league_name
                cursor.getString(17),               // country_logo
                cursor.getString(18),               // country_name
                cursor.getInt(2),                   // home_id
                cursor.getString(3),                // home_name
                cursor.getString(4),                // home_logo
                cursor.getInt(5),                   // away_id
                cursor.getString(6),                // away_name
                cursor.getString(7),                // away_logo
                cursor.getDouble(8),                // odd_1
                cursor.getDouble(9),                // odd_x
                cursor.getDouble(10),               // odd_2
                cursor.getInt(11),                  // percent_1
                cursor.getInt(12),                  // percent_x
                cursor.getInt(13),                  // percent_2
                cursor.getInt(19) == 1,             // locked
                cursor.getString(20)                // vip message
            );
            // Logged once the first row is read, even if the cursor holds more rows.
            Logger.isLoggable(TAG, "Found 1 record");
        }

        if (cursor!=null) cursor.close();
        return header;
    }
}
