package app.data.model;

/**
 * An own ad: the advertised app, its texts and the parameter its ad dump reports.
 */
public class BaseItem {

    /**
     * Every field is final and set once in the constructor, so an item never changes after it is
     * built.
     */
    public final String packageName;
    public final String imageUrl;
    public final String title;
    public final String description;
    public final String buttonText;
    public final int adParameter;

    /**
     * Values are stored as given and none is checked.
     */
    public BaseItem(String packageName,
                    String imageUrl,
                    String title,
                    String description,
                    String buttonText,
                    int adParameter) {
        this.packageName = packageName;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.adParameter = adParameter;
    }
}
