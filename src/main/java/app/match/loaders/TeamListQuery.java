/*
 * Lists teams as Header items of id, name and logo from the Teams content URI. A positive teamId
 * narrows the query to that one team. Zero or a negative value leaves the selection null, so every
 * team row is returned, in the provider's order.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.garteto.db.FootballContract;

import app.data.model.Header;

import java.util.ArrayList;
import java.util.List;

public class TeamListQuery extends BaseQuery<List<Header>> {

    public final int teamId;

    public TeamListQuery(Context context, int teamId) {
        super(context);
        this.teamId = teamId;
    }

    public interface TeamColumns {
        String[] columns = {"team_id", "team_name", "team_logo"};
    }

    public List<Header> loadInBackground() {
        List<Header> headers = new ArrayList<>();

        String where = null;
        String[] whereArgs = null;

        // Example: teamId 5 gives "team_id=?" with args ["5"], while teamId 0 queries with no
        // condition.
        if (teamId > 0) {
            where = "team_id=?";
            whereArgs = new String[]{String.valueOf(teamId)};
        }

        Cursor cursor = resolver().query(
            FootballContract.Teams.CONTENT_URI,
            TeamColumns.columns,
            where,
            whereArgs,
            null
        );

        if (cursor!=null && cursor.moveToFirst()){
            do {
                Header header = new Header(
                    cursor.getInt(0),         // team_id
                    cursor.getString(1),      // team_name
                    cursor.getString(2)       // team_logo
                );
                headers.add(header);
            } while (cursor.moveToNext());
        }
        if (cursor!=null) cursor.close();

        // An empty list, never null, is returned when nothing matches.
        return headers;
    }
}
