package app.items;

import java.util.ArrayList;

/**
 * A result's header and its period score and event rows.
 */
public class ResultDetailsModel {

    public final MatchHeaderData header;
    public final ArrayList<MatchItem> items;

    /**
     * Keeps the caller's list, not a copy, so later changes to it show here.
     */
    public ResultDetailsModel(MatchHeaderData header, ArrayList<MatchItem> items) {
        this.header = header;
        this.items = items;
    }
}
