/*
 * Builds one Campaign per league row, reading from one of four league URIs chosen by scope and
 * optionally narrowed to a single league id. The excluded URI gets an extra excluded_type=1
 * condition, and a positive leagueFilter appends a bound league_id parameter. Rows are ordered by
 * country id and then league id, and each row is mapped by fixed column position from
 * LeagueColumns.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.model.Campaign;

import java.util.ArrayList;
import java.util.List;

public class LeagueListQuery {

    public interface LeagueColumns {
        String[] columns = {
                "league_id",                // 0
                "league_name",              // 1
                "league_logo",              // 2

                "country_id",               // 3
                "country_name",             // 4
                "country_logo",             // 5

                "is_excluded",              // 6
                "is_default",               // 7
                "is_cup",                   // 8
        };
    }

    public final Context context;
    public final int scope;
    public final int leagueFilter;

    public LeagueListQuery(Context context, int scope, int leagueFilter) {
        this.context = context;
        this.scope = scope;
        this.leagueFilter = leagueFilter;
    }

    public List<Campaign> query() {
        // Stays empty for scopes 1 to 3 when there is no league filter, and the empty selection is
        // then passed to the resolver as is.
        String where = "";
        // Scope 1 is all, 2 active, 3 today; any other value, including 0 or negatives, falls
        // through to the excluded URI.
        Uri uri = scope == 1 ? FootballContract.Leagues.ALL_URI :
                  scope == 2 ? FootballContract.Leagues.ACTIVE_URI :
                  scope == 3 ? FootballContract.Leagues.TODAY_URI :
                  FootballContract.Leagues.EXCLUDED_URI;

        // Comparing references works because uri was assigned from this same constant, so only the
        // fallback branch adds the excluded condition.
        if (uri == FootballContract.Leagues.EXCLUDED_URI){
            where = "excluded_type=1";
        }

        String whereArgs [] = null;
        // AND is added only when a condition already exists. Example: scope 0 with leagueFilter 7
        // gives "excluded_type=1 AND league_id=?" with args ["7"], while scope 1 with leagueFilter
        // 7 gives just "league_id=?".
        if (leagueFilter > 0) {
            where = (where.isEmpty() ? "" : where + " AND ") + "league_id=?";
            whereArgs = new String[]{String.valueOf(leagueFilter)};
        }


        List<Campaign> campaigns = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, LeagueColumns.columns, where, whereArgs,
                "countries._id, leagues._id"
        );
        if(cursor!=null && cursor.moveToFirst()){
            do {
                // Campaign takes the country fields first, then the league fields, then three
                // flags, so the cursor indices are reordered to match. Each flag is true only when
                // its stored integer is exactly 1.
                Campaign campaign = new Campaign(
                    cursor.getInt(3),               // country_id
                    cursor.getString(4),            // country_name
                    cursor.getString(5),            // country_logo
                    cursor.getInt(0),               // league_id
                    cursor.getString(1),            // league_name
                    cursor.getString(2),            // league_logo
                    cursor.getInt(6) == 1,          // excluded
                    cursor.getInt(7) == 1,          // default
                    cursor.getInt(8) == 1);         // cup
                campaigns.add(campaign);
            } while (cursor.moveToNext());
        }

        if (cursor!=null) cursor.close();
        return campaigns;
    }
}
