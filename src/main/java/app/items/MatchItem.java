package app.items;

/**
 * A row of a match list or of a match's timeline.
 */
public class MatchItem extends ListItem {
}
