/*
 * Loads news entries for one match from the MatchDetailsNews URI, keeping only rows whose category
 * equals the category field. Each row is mapped into a Tag of category, team, text and type, and
 * an empty list is returned when nothing matches.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.garteto.db.FootballContract;

import app.data.media.Logger;

import app.data.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class MatchNewsQuery extends BaseQuery<List<Tag>> {

    public static final String TAG = Logger.getTag(MatchNewsQuery.class);

    public final int matchId;
    public final String category;

    public MatchNewsQuery(Context context, int matchId, String category) {
        super(context);
        this.matchId = matchId;
        this.category = category;
    }

    public interface NewsColumns {
        String[] columns = {"_id",                      //0
                "category",                             //1
                "team",                                 //2
                "text",                                 //3
                "type"                                  //4
        };
    }

    public List<Tag> loadInBackground() {
        Logger.isLoggable(TAG,  "Query for match details news. matchId=" + matchId);
        List<Tag> items = new ArrayList<>();

        Uri uri = FootballContract.MatchDetailsNews.pathForMatch(matchId);
        // category is bound as a selection argument rather than joined into the selection string,
        // so its text is not parsed as SQL.
        Cursor cursor = resolver().query(uri, NewsColumns.columns,
            "category=?", new String[]{category}, null);

        if (cursor !=null && cursor.moveToFirst()){
            do {
                // column 0 (_id) is not used
                int index = 1;

                // Because index starts at 1, the four getters read columns 1 to 4 in projection
                // order; reordering NewsColumns would shift every value.
                Tag news = new Tag(
                    cursor.getString(index++),      // category
                    cursor.getInt(index++),         // team
                    cursor.getString(index++),      // text
                    cursor.getInt(index++)          // type
                );
                items.add(news);
            } while (cursor.moveToNext());
        }

        if (cursor!=null) cursor.close();
        Logger.isLoggable(TAG, "Found " + items.size() + " records");
        return items;
    }
}
