/*
 * Menu entry with a code, three text fields and a url; ApiProvider.getInfoMenu emits a list of
 * them.
 */
package app.data.model;

public class Metadata {

    public final int code;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;

    /**
     * title, subtitle, description and url are four Strings in a row, so an out-of-order call
     * still compiles.
     */
    public Metadata(int code, String title, String subtitle, String description, String url) {

        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
    }
}
