package app.data.media;

/**
 * Time values sent to the server.
 */
public class TimeUtil {

    /**
     * The current Unix time in seconds, as sent in "tmStamp" and signed in the request hash.
     */
    public static String getTimestamp() {
        // Integer division drops the milliseconds: 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
