/*
 * Immutable data for one ad row: five strings set once in the constructor and exposed as public
 * finals. Nothing here checks them, so nulls are stored as given.
 */
package app.items;

/**
 * Row advertising an app.
 */
public class AdItem extends MatchItem {

    public final String appName;
    public final String imageUrl;
    public final String appPackage;
    public final String description;
    public final String buttonText;

    public AdItem(String appName,
                  String imageUrl,
                  String appPackage,
                  String description,
                  String buttonText) {
        this.appName = appName;
        this.imageUrl = imageUrl;
        this.appPackage = appPackage;
        this.description = description;
        this.buttonText = buttonText;
    }
}
