/*
 * Queries the excluded-leagues URI for rows with excluded_type 1, ordered by country id and then
 * league id. It returns the first projected column of each row as a list of strings, which is
 * empty when the cursor is null or has no rows.
 */
package app.match.loaders;

import android.content.Context;
import android.database.Cursor;

import app.garteto.db.FootballContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only excluded rows; the entityId field is stored but plays no part in the query.
 */
public class ExcludedIdsQuery extends BaseQuery<List<String>> {

    public interface ExcludedColumns {
        String[] columns = {"entity_id", "excluded_type"};
    }

    public final int entityId;

    public ExcludedIdsQuery(Context context, int entityId) {
        super(context);
        this.entityId = entityId;
    }

    public List<String> loadInBackground() {
        List<String> ids = new ArrayList<>();

        Cursor cursor = context.getContentResolver().query(
            FootballContract.Leagues.EXCLUDED_URI,
            ExcludedColumns.columns,
            "excluded_type=1",
            null,
            "countries._id, leagues._id"
        );

        if (cursor!=null && cursor.moveToFirst()) {
            do {
                // Column 0 is entity_id in ExcludedColumns, so reordering that array changes which
                // value is collected here.
                String id = cursor.getString(0);
                ids.add(id);
            } while (cursor.moveToNext());
        }

        if (cursor!=null) cursor.close();
        return ids;
    }
}
