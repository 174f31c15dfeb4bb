/*
 * Loads league match results from the results provider for one query mode with a sort the caller
 * chooses, and maps each row to a LeagueResult. The query type picks the content URI and also the
 * mode name passed as the only selection argument. sortBy together with ascending picks the ORDER
 * BY clause. Cursor columns are read strictly by their position in MatchColumns.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;
import app.garteto.db.FootballContract.Results;
import app.data.model.LeagueResult;

import java.util.ArrayList;
import java.util.List;

public class MatchesLoader extends BaseQuery<List<LeagueResult>> {

    /**
     * Chooses the URI in loadInBackground and is also turned into the mode name for the selection.
     */
    public final int queryType;
    public final int countryId;
    public final int leagueId;
    /**
     * 1 sorts by country, 2 by match time, 3 to 5 by the three percentages and 6 to 8 by the three
     * odds; any other value leaves the sort order null.
     */
    public final int sortBy;
    public final boolean ascending;
    /**
     * Appended as a path segment only when queryType is neither 1 nor 2.
     */
    public final int extraId;

    public interface MatchColumns {
        /**
         * Each name's position is the index read in loadInBackground, so this array and the
         * LeagueResult constructor call must change together.
         */
        String[] columns = {
                "result_id",
                "match_date",
                "match_datetime",
                "country_name",
                "country_logo",
                "league_name",
                "league_logo",
                "home_logo",
                "home_name",
                "away_logo",
                "away_name",
                "odd_1",
                "odd_x",
                "odd_2",
                "percent_1",
                "percent_x",
                "percent_2",
                "halftime_score",
                "final_score",
                "extratime_score",
                "penalty_score",
                "final_result",
                "is_locked",
                "vip_message"
        };
    }

    public MatchesLoader(Context context, int queryType, int countryId, int leagueId, int sortBy, boolean ascending, int extraId) {
        super(context);
        this.queryType = queryType;
        this.countryId = countryId;
        this.leagueId = leagueId;
        this.sortBy = sortBy;
        this.ascending = ascending;
        this.extraId = extraId;
    }

    /**
     * Same as the full constructor with extraId set to 0.
     */
    public MatchesLoader(Context context, int queryType, int countryId, int leagueId, int sortBy, boolean ascending) {
        super(context);
        this.queryType = queryType;
        this.countryId = countryId;
        this.leagueId = leagueId;
        this.sortBy = sortBy;
        this.ascending = ascending;
        this.extraId = 0;
    }

    @Override
    public List<LeagueResult> loadInBackground() {

        List<LeagueResult> results = new ArrayList<>();

        Uri uri;
        // Type 1 uses the league/status path built from leagueId and countryId, type 2 uses the
        // base results URI, and any other type appends extraId, so extraId 42 gives
        // CONTENT_URI/42.
        if (queryType == 1) {
            uri = Results.pathForLeagueAndStatus(leagueId, countryId);
        } else if (queryType == 2) {
            uri = Results.CONTENT_URI;
        } else {
            uri = Results.CONTENT_URI.buildUpon().appendPath(String.valueOf(extraId)).build();
        }
        // Stays null when sortBy matches no case, which leaves the order to the provider.
        String sortOrder = null;

        // rows without percentages or odds are placed last
        switch (sortBy){
            case 1:
                // Rows from the same country fall back to league id and then match time, and only
                // the country key changes direction.
                sortOrder = ascending ? "country_name,leagues._id, match_datetime" :
                        "country_name DESC,leagues._id, match_datetime";
                break;
            case 2:
                // results._id orders matches that share the same time.
                sortOrder = ascending ? "match_datetime,results._id" :
                        "match_datetime DESC,results._id";
                break;
            case 3:
                // The CASE key is 0 when any percentage makes the sum positive and 1 when they sum
                // to 0. It carries no DESC, so it sorts ascending in both branches: a 0/0/0 row
                // gets key 1 and comes after the others either way. Only the second key follows
                // ascending.
                sortOrder = ascending ? "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_1" :
                        "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_1 DESC";
                break;
            case 4:
                sortOrder = ascending ? "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_x" :
                        "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_x DESC";
                break;
            case 5:
                sortOrder = ascending ? "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_2" :
                        "CASE WHEN percent_1 + percent_x + percent_2 > 0 THEN 0 ELSE 1 END, percent_2 DESC";
                break;
            case 6:
                // Uses the same grouping as the percentage cases, but the sum is over the three
                // odds, so rows whose odds add up to 0 sort after the rest.
                sortOrder = ascending ? "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_1" :
                        "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_1 DESC";
                break;
            case 7:
                sortOrder = ascending ? "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_x" :
                        "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_x DESC";
                break;
            case 8:
                sortOrder = ascending ? "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_2" :
                        "CASE WHEN odd_1 + odd_x + odd_2 > 0 THEN 0 ELSE 1 END, odd_2 DESC";
                break;
        }
        // The selection always limits mode to the name FootballContract gives for queryType, so
        // the URI and the mode filter both come from the same value.
        Cursor cursor = resolver().query(uri, MatchColumns.columns, "mode = ?", new String[]{FootballContract.leagueTypeToName(queryType)}, sortOrder);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Index 2 is read as a long, 11 to 13 as doubles and 14 to 16 as ints; 22
                    // becomes true only when it equals 1, and the rest are strings.
                    LeagueResult result = new LeagueResult(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getLong(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getDouble(11),
                            cursor.getDouble(12),
                            cursor.getDouble(13),
                            cursor.getInt(14),
                            cursor.getInt(15),
                            cursor.getInt(16),
                            cursor.getString(17),
                            cursor.getString(18),
                            cursor.getString(19),
                            cursor.getString(20),
                            cursor.getString(21),
                            cursor.getInt(22) == 1,
                            cursor.getString(23)
                    );
                    results.add(result);
                } while (cursor.moveToNext());
            }
        }
        // A null cursor skips the mapping, so the method returns an empty list.
        if (cursor != null)
            cursor.close();
        return results;
    }
}
