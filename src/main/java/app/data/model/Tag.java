/*
 * Ordered name label, of which Config holds two lists; order and name come from the second and
 * third arguments.
 */
package app.data.model;

public class Tag {

    public final int order;
    public final String name;

    public Tag(String unusedText, int order, String name, int unusedNumber) {
        this.order = order;
        this.name = name;
    }
}
