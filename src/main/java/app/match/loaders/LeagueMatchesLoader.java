/*
 * Loads match summaries for one country's team results, newest first, and can narrow them to a set
 * of league ids and to home or away matches. The constructor stores the filter values.
 * loadInBackground turns them into an SQL selection with positional arguments and queries the
 * content resolver on a distinct team-results URI. It then maps each cursor row to a MatchSummary
 * by column index.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract.TeamsResults;
import app.data.model.MatchSummary;

import java.util.ArrayList;
import java.util.List;

public class LeagueMatchesLoader extends BaseQuery<List<MatchSummary>> {

    /**
     * Kept so loadInBackground can reach the content resolver through it directly.
     */
    public final Context context;
    public final int countryId;
    public final int[] leagueIds;
    /**
     * A value of 1 keeps only home matches and 2 keeps only away matches; any other value adds no
     * home/away condition.
     */
    public final int homeAwayFilter;

    public LeagueMatchesLoader(Context context, int countryId, int[] leagueIds, int homeAwayFilter) {
        super(context);
        this.context = context;
        this.countryId = countryId;
        this.leagueIds = leagueIds;
        this.homeAwayFilter = homeAwayFilter;
    }

    /**
     * Projection order matters: loadInBackground reads columns by index, so inserting or
     * reordering names here shifts every getter below.
     */
    public interface LeagueMatchColumns {
        String[] columns = {
                "result_id",
                "match_date",
                "country_name",
                "country_logo",
                "league_name",
                "league_logo",
                "home_team_name",
                "home_team_logo",
                "away_team_name",
                "away_team_logo",
                "odd_1",
                "odd_X",
                "odd_2",
                "final_home",
                "final_away",
                "half_home",
                "half_away",
                "is_home_match"
        };
    }

    @Override
    public List<MatchSummary> loadInBackground() {
        List<MatchSummary> results = new ArrayList<>();

        // Stays empty when no filter applies, so the query then gets an empty selection and no
        // arguments.
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();

        if (leagueIds != null && leagueIds.length > 0) {
            where.append("(");
            // The ids are OR-ed inside one parenthesised group with one placeholder each, so a
            // later AND applies to the whole group; for ids {3, 7} this gives (team_league_id=? OR
            // team_league_id=?) with args "3", "7".
            for (int i = 0; i < leagueIds.length; i++) {
                where.append("team_league_id=?");
                if (i < (leagueIds.length - 1)) {
                    where.append(" OR ");
                }
                args.add(String.valueOf(leagueIds[i]));
            }
            where.append(")");
        }

        // filter for home/away match filter
        if (homeAwayFilter == 1 || homeAwayFilter == 2) {
            // The AND joiner is needed only when the league group was written; with filter 2 after
            // ids {3, 7} the selection ends in AND is_home_match=? and the extra argument is "0".
            if (where.length() > 0)
                where.append(" AND ");
            where.append("is_home_match=?");
            args.add(homeAwayFilter == 1 ? "1" : "0");
        }

        // The country's team-results path gets distinct=true as a query parameter before it is
        // sent to the provider.
        Uri uri = TeamsResults.pathForTeam(countryId)
                .buildUpon()
                .appendQueryParameter("distinct", "true")
                .build();
        Cursor cursor = context.getContentResolver().query(
                uri,
                LeagueMatchColumns.columns,
                where.toString(),
                args.toArray(new String[args.size()]),
                "match_date DESC"
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Indices refer to LeagueMatchColumns: 0 is the result id, 1 is the match date
                    // read as a long, 10 to 12 are the three odds, 13 and 14 are the final score,
                    // and 17 becomes a boolean by comparing it with 1.
                    MatchSummary result = new MatchSummary(
                            cursor.getInt(0),
                            cursor.getString(5),
                            cursor.getLong(1),
                            cursor.getString(6),
                            cursor.getString(8),
                            cursor.getInt(13),
                            cursor.getInt(14),
                            cursor.getDouble(10),
                            cursor.getDouble(11),
                            cursor.getDouble(12),
                            cursor.getInt(17) == 1,
                            null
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
