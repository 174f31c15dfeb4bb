/*
 * Holds one label string, taken from the second constructor argument.
 */
package app.data.model;

public class Header {

    public final String label;

    public Header(int unusedNumber, String label, String unusedText) {
        this.label = label;
    }
}
