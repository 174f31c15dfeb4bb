/*
 * Checked exception carrying an icon resource id and a message resource id, both immutable.
 */
package app.info.error;

public class MessageException extends Exception {
    public final int iconRes;
    public final int messageRes;

    public MessageException(int iconRes, int messageRes) {
        this.iconRes = iconRes;
        this.messageRes = messageRes;
    }
}
