/*
 * Assembles a Layout2 of league statistics in three steps, each keyed by the value held in
 * matchId. The first step reads a summary row from LeagueStats, the second a list of result slots
 * from LeagueStatsResults, and the third score tiles from LeagueStatsScores, split into three
 * lists by type. The summary query gates the rest: if it finds no row, null is returned and the
 * other two queries are never run. The later two steps fill their fields only when their cursors
 * have rows; otherwise those fields keep what Layout2 holds after construction.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.model.Layout2;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsQuery extends BaseQuery<Layout2> {

    public int matchId;

    public MatchDetailsQuery(Context context, int matchId) {
        super(context);
        this.matchId = matchId;
    }

    public interface DetailColumns {
        String[] columns = {"league_id",                //0
                "matches_played",                       //1
                "total_matches",                        //2
                "home_wins",                            //3
                "draws",                                //4
                "away_wins",                            //5
                "over",                                 //6
                "under",                                //7
                "goals_15",                             //8
                "goals_23",                             //9
                "goals_46",                             //10
        };
    }

    public interface ResultColumns {
        String[] columns = {"result",                   //0
                "occurences",                           //1
                "percent",                              //2
        };
    }

    public interface ScoreColumns {
        String[] columns = {"score",                    //0
                "occurences",                           //1
                "percent",                              //2
                "type",                                 //3
        };
    }

    public Layout2 loadInBackground() {
        Layout2 layout = null;

        Uri uri = FootballContract.LeagueStats.pathForLeague(matchId);

        Cursor cursor = resolver().query(uri, DetailColumns.columns, null, null, null);

        if (cursor!=null && cursor.moveToFirst()){
            // The Layout2 arguments take under (column 7) before over (column 6); all other values
            // follow column order.
            layout = new Layout2(
                cursor.getInt(0),                   // league_id
                cursor.getInt(1),                   // matches_played
                cursor.getInt(2),                   // total_matches
                cursor.getInt(3),                   // home_wins
                cursor.getInt(4),                   // draws
                cursor.getInt(5),                   // away_wins
                cursor.getInt(7),                   // under
                cursor.getInt(6),                   // over
                cursor.getInt(8),                   // goals_15
                cursor.getInt(9),                   // goals_23
                cursor.getInt(10)                   // goals_46
            );
        }
        // The cursor is closed before the null check, so it is released even when no summary row
        // was found and the method returns early.
        if (cursor!=null) cursor.close();
        if (layout == null) return null;

        uri = FootballContract.LeagueStatsResults.pathForLeague(matchId);
        // Result rows are sorted by _id ascending, so tiles keeps that order.
        cursor = resolver().query(uri, ResultColumns.columns, null, null, "_id");
        if (cursor!=null && cursor.moveToFirst()){
            List<Layout2.Slot> resultSlots = new ArrayList<>();
            do {
                Layout2.Slot slot = new Layout2.Slot(
                    cursor.getString(0),
                    cursor.getInt(1),
                    cursor.getDouble(2)
                );
                resultSlots.add(slot);
            } while (cursor.moveToNext());
            layout.tiles = resultSlots;
        }
        if (cursor!=null) cursor.close();

        uri = FootballContract.LeagueStatsScores.pathForLeague(matchId);
        // Scores come sorted by occurences descending, and each type list keeps that order, so the
        // most frequent score of each type comes first.
        cursor = resolver().query(uri, ScoreColumns.columns, null, null, "occurences DESC");
        if (cursor!=null && cursor.moveToFirst()){
            List<Layout2.Tile> slots1 = new ArrayList<>();
            List<Layout2.Tile> slots12 = new ArrayList<>();
            List<Layout2.Tile> slots2 = new ArrayList<>();
            do {
                int type = cursor.getInt(3);
                Layout2.Tile tile = new Layout2.Tile(
                        cursor.getString(0),
                        cursor.getInt(1),
                        cursor.getDouble(2));

                // Type 1 goes to primarySlots, type 0 goes to secondarySlots, and any other value,
                // such as 2 or -1, goes to tertiarySlots.
                if (type==1) {
                    slots1.add(tile);
                } else if (type==0){
                    slots12.add(tile);
                } else {
                    slots2.add(tile);
                }
            } while (cursor.moveToNext());

            // All three lists are assigned together, so any of them can be empty when no row had
            // that type.
            layout.primarySlots = slots1;
            layout.secondarySlots = slots12;
            layout.tertiarySlots = slots2;
        }
        if (cursor!=null) cursor.close();
        return layout;
    }
}
