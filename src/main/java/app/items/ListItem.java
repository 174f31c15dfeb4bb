package app.items;

/**
 * A row of a list screen.
 */
public class ListItem {
}
