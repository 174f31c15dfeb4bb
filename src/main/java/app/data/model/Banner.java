/*
 * Immutable banner entry that Bundle2.offers and Config.offers hold in lists.
 */
package app.data.model;

public class Banner {

    public final int id;
    public final long expiresAt;
    public final String title;
    public final String imageUrl;
    public final String targetUrl;
    public final String caption;
    public final boolean visible;

    /**
     * Fields are set by name, not by position: expiresAt arrives sixth, after imageUrl, so callers
     * must follow this parameter order.
     */
    public Banner(int id,
                  int firstUnusedNumber,
                  String title,
                  int secondUnusedNumber,
                  String imageUrl,
                  long expiresAt,
                  String targetUrl,
                  String caption,
                  boolean visible) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.expiresAt = expiresAt;
        this.caption = caption;
        this.visible = visible;
    }
}
