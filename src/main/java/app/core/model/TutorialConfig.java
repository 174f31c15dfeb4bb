package app.core.model;

/**
 * Settings of one tutorial step: the bubble's texts and button, and how the target is shown.
 */
public class TutorialConfig {

    /** Bubble title string id; 0 shows no title. */
    public int title;

    /** Bubble text string id, used when message is null. */
    public int messageRes;

    /** Literal bubble text; wins over messageRes. */
    public String message;

    /** Draws a pointer line from the bubble to the target. */
    public boolean arrowVisible = true;

    /** The button goes on to the next step; false makes this step end the tour. */
    public boolean showNext = true;

    /** Button label string id; 0 shows the default "next" label. */
    public int buttonTextRes;

    /** Label of an extra button that ends the tour; 0 shows no such button. */
    public int buttonTitle;

    /** A tap outside the bubble goes on to the next step; false leaves only the button. */
    public boolean cancelable = true;

    /** A tap anywhere ends the tour. */
    public boolean dismissOnTouch;

    /** Bubble placement: 0 puts it above the target (for targets low on screen), else below. */
    public int position = 1;

    /** The whole target is cut out of the dimmed background as a rounded rectangle. */
    public boolean dimBackground;

    /** Cut-out shape: 1 is a rounded rectangle, anything else a circle. */
    public int targetType;
}
