/*
 * Loads the distinct league entries in one country's team results and turns each row into a
 * Campaign. loadInBackground queries a distinct team-results URI for the country and maps the
 * columns by index.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract.TeamsResults;
import app.data.model.Campaign;

import java.util.ArrayList;
import java.util.List;

public class LeaguesLoader extends BaseQuery<List<Campaign>> {

    public final int countryId;
    public final int leagueId;

    public LeaguesLoader(Context context, int countryId) {
        super(context);
        this.countryId = countryId;
        // With leagueId 0, loadInBackground passes no selection, so it returns every distinct row
        // for the country.
        this.leagueId = 0;
    }

    public interface LeagueColumns {
        String[] columns = {
                "country_id",
                "league_name",
                "league_logo",
                "country_name",
                "country_logo",
                "team_league_id"
        };
    }

    @Override
    public List<Campaign> loadInBackground() {
        List<Campaign> leagues = new ArrayList<>();
        Uri path = TeamsResults.pathForTeam(countryId)
                .buildUpon()
                .appendQueryParameter("distinct", "true")
                .build();
        // Selection and arguments are chosen on the same condition, so both are null or both are
        // set.
        String select = leagueId == 0 ? null : "league_id=?";
        String[] args = leagueId == 0 ? null : new String[]{String.valueOf(leagueId)};
        Cursor cursor = resolver().query(path, LeagueColumns.columns, select, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Indices follow LeagueColumns: 0 is the country id, 3 and 4 are the country
                    // name and logo, 5 is team_league_id, and 1 and 2 are the league name and
                    // logo; the three trailing flags start false.
                    Campaign campaign = new Campaign(
                            cursor.getInt(0),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getInt(5),
                            cursor.getString(1),
                            cursor.getString(2),
                            false,
                            false,
                            false
                    );
                    leagues.add(campaign);
                } while (cursor.moveToNext());
            }
        }

        if (cursor != null)
            cursor.close();
        return leagues;
    }
}
