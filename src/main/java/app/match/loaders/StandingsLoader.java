/*
 * Loads the standings rows for one league and season and maps each row to a LeagueForm. The
 * provider path carries both ids, so no selection or sort is passed and rows come back in the
 * provider's order.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.garteto.db.FootballContract.Forms;
import app.data.model.LeagueForm;

import java.util.ArrayList;
import java.util.List;

public class StandingsLoader extends BaseQuery<List<LeagueForm>> {

    public final int leagueId;
    public final int seasonId;

    /**
     * Positions in this array are the indices read in loadInBackground.
     */
    public interface StandingColumns {
        String[] columns = {
                "_id",
                "team_id",
                "group_name",
                "position",
                "matches",
                "points",
                "goals_for",
                "goals_agains",
                "goals_diff",
                "wdl_symbols",
                "team_logo",
                "team_name"
        };
    }

    public StandingsLoader(Context context, int leagueId, int seasonId) {
        super(context);
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    @Override
    public List<LeagueForm> loadInBackground() {
        List<LeagueForm> standingData = new ArrayList<>();
        // leagueId and seasonId go into the path in that order; the projection alone decides which
        // indices the mapping below can use.
        Cursor cursor = resolver().query(Forms.pathForLeagueAndType(leagueId, seasonId), StandingColumns.columns, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Arguments are read out of projection order: the team id is at 1, the name at
                    // 11, the logo at 10 and the group at 2. Position through goal difference are
                    // read from 3 to 8 as ints, and wdl_symbols at 9 as a string.
                    LeagueForm standing = new LeagueForm(
                            cursor.getInt(1),
                            cursor.getString(11),
                            cursor.getString(10),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5),
                            cursor.getInt(6),
                            cursor.getInt(7),
                            cursor.getInt(8),
                            cursor.getString(9)
                    );
                    standingData.add(standing);
                } while (cursor.moveToNext());
            }
        }
        // A null cursor or one with no rows leaves the list empty.
        if (cursor != null)
            cursor.close();
        return standingData;
    }
}
