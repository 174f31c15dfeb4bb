/*
 * Pairs a list of MatchItem values with a Detail, as getMatches and getLeagueMatches emit it and
 * ConfigLoader polls for it.
 */
package app.data.model;

import java.util.List;

public class Group {

    public final Detail meta;
    public final List<MatchItem> items;

    public Group(List<MatchItem> items, Detail meta) {

        this.items = items;
        this.meta = meta;
    }
}
