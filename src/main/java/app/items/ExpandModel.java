package app.items;

/**
 * The "show more" row at the end of a list of results.
 */
public class ExpandModel extends ListItem {
}
