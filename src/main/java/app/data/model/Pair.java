/*
 * Key and value string pair used in ItemGroup's secondary and tertiary lists; key and value come
 * from the second and third arguments.
 */
package app.data.model;

public class Pair {

    public final String key;
    public final String value;

    public Pair(String unusedText, String key, String value, boolean unusedFlag) {

        this.key = key;
        this.value = value;
    }
}
