/*
 * Name and value string pair, used as the element type of ItemGroup.primaryItems; name and value
 * come from the second and third constructor arguments.
 */
package app.data.model;

public class NamedValue {

    public final String name;
    public final String value;

    public NamedValue(String unusedText, String name, String value, boolean unusedFlag) {

        this.name = name;
        this.value = value;
    }
}
