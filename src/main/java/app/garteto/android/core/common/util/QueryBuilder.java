package app.garteto.android.core.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.media.Logger;

/**
 * Collects the table, the column aliases and the ANDed selection of one provider query.
 */
public class QueryBuilder {

    public static final String TAG = Logger.getTag(QueryBuilder.class);

    public String table;
    public String groupBy;
    public String having;
    public Map<String, String> projectionMap = new HashMap<>();

    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();

    /**
     * Binds a column name that several joined tables share to one of them.
     */
    public void addTableColumn(String column, String table) {
        // Example: ("id", "matches") maps id to "matches.id".
        projectionMap.put(column, table + "." + column);
    }

    /**
     * Maps an alias to an expression; the cursor column keeps the alias as its name.
     */
    public void addProjection(String alias, String expression) {
        // Example: ("total", "COUNT(*)") maps total to "COUNT(*) AS total".
        projectionMap.put(alias, expression + " AS " + alias);
    }

    /**
     * ANDs a clause, in parentheses, to the selection; an empty clause is skipped.
     */
    public QueryBuilder addSelection(String clause, String... args) {
        // Arguments passed with an empty or null clause are dropped as well.
        if (TextUtils.isEmpty(clause)) {
            return this;
        }
        // Example: "a=?" then "b=?" gives "(a=?) AND (b=?)".
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        // The parentheses keep an OR inside one clause from binding across the AND.
        selection.append('(').append(clause).append(')');
        // Arguments append in call order, matching the placeholders left to right.
        if (args != null) {
            selectionArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    /**
     * Throws when the selection's placeholders and its arguments don't pair up.
     */
    public void validate() {
        int placeholders = 0;
        for (int i = 0; i < selection.length(); i++) {
            if (selection.charAt(i) == '?') {
                placeholders++;
            }
        }
        // Example: "(a=?) AND (b=?)" with one argument throws.
        if (placeholders != selectionArgs.size()) {
            throw new IllegalStateException("Selection has " + placeholders + " placeholders but "
                    + selectionArgs.size() + " arguments: " + this);
        }
    }

    public String getSelection() {
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        // Returns a new array; empty, never null, when there are no arguments.
        return selectionArgs.toArray(new String[0]);
    }

    @Override
    public String toString() {
        return "QueryBuilder[table=" + table + ", selection=" + selection + ", selectionArgs="
                + selectionArgs + "]";
    }
}
