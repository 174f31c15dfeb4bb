/*
 * Loads the standings table for one league and stage from the Tables URI built by
 * pathForLeagueAndType and maps each row into a League entry. No selection or sort order is
 * passed, so the provider decides both the rows and their order. An empty list is returned when
 * the cursor is null or has no rows.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.model.League;

import java.util.ArrayList;
import java.util.List;

public class StandingsQuery extends BaseQuery<List<League>> {

    /**
     * Passed to pathForLeagueAndType in this order, with stageId going into the type position.
     */
    public final int leagueId;
    public final int stageId;

    public StandingsQuery(Context context, int leagueId, int stageId) {
        super(context);
        this.leagueId = leagueId;
        this.stageId = stageId;
    }

    public interface StandingColumns{
        /**
         * Column 0, _id, is projected but never read by loadInBackground().
         */
        String[] columns = {
            "_id",                                                                    //0
            "team_id",                                                                //1
            "group_name",                                                             //2
            "symbol",                                                                 //3
            "position",                                                               //4
            "team_logo",                                                              //5
            "team_name",                                                              //6
            "points",                                                                 //7
            "matches",                                                                //8
            "wins",                                                                   //9
            "draws",                                                                  //10
            "loses",                                                                  //11
            "goals_for",                                                              //12
            "goals_agains",                                                           //13
            "goals_diff",                                                             //14
        };
    }

    /**
     * Each row becomes its own League entry; rows that share a group_name are not merged here.
     */
    public List<League> loadInBackground() {
        List<League> items = new ArrayList<>();

        Uri uri = FootballContract.Tables.pathForLeagueAndType(leagueId, stageId);
        // Both ids are encoded only in the URI, so no selection string is added here.
        Cursor cursor = resolver().query(uri, StandingColumns.columns, null, null, null);
        if (cursor!=null && cursor.moveToFirst()){
            do {
                // The constructor starts with group name, symbol and position (columns 2 to 4),
                // then team id from column 1, then columns 5 to 14 in order. All counts, goal
                // difference included, are read as ints.
                League item = new League(
                    cursor.getString(2),        // group name
                    cursor.getString(3),        // symbol
                    cursor.getInt   (4),        // position
                    cursor.getInt   (1),        // team_id
                    cursor.getString(5),        // team_logo
                    cursor.getString(6),        // team_name
                    cursor.getInt   (7),        // points
                    cursor.getInt   (8),        // matches
                    cursor.getInt   (9),        // wins
                    cursor.getInt(10),          // draws
                    cursor.getInt(11),          // loses
                    cursor.getInt(12),          // goals_for
                    cursor.getInt(13),          // goals_agains
                    cursor.getInt(14));         // diff

                items.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor!=null) cursor.close();
        return items;
    }

}
