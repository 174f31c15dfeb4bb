package app.common.provider.batch;

import android.content.ContentProviderOperation;

import java.util.List;

/**
 * Puts the server's text values into provider operations.
 */
public class OperationHelper {

    /**
     * The value as an int; text that is not a number gives 0.
     */
    public static ContentProviderOperation.Builder putInt(String value,
            ContentProviderOperation.Builder builder, String column) {
        // A null value also lands in the catch, because trim() on null throws
        // NullPointerException, which is a RuntimeException.
        int number;
        try {
            // Surrounding spaces are removed before parsing, so " 12 " gives 12.
            number = Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            // Empty text, words and numbers beyond int range (such as "3000000000") all end up as
            // 0.
            number = 0;
        }
        return builder.withValue(column, number);
    }

    /**
     * The value as a double; text that is not a number gives 0.
     */
    public static ContentProviderOperation.Builder putDouble(String value,
            ContentProviderOperation.Builder builder, String column) {
        double number;
        try {
            // Both "1.85" and " 1.85 " give 1.85.
            number = Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            // This is 0.0, so an unreadable value cannot be told apart from a real zero.
            number = 0;
        }
        return builder.withValue(column, number);
    }

    public static ContentProviderOperation.Builder withIntValue(String value,
            ContentProviderOperation.Builder builder, String column) {
        return putInt(value, builder, column);
    }

    public static ContentProviderOperation.Builder withOddsValue(String value,
            ContentProviderOperation.Builder builder, String column) {
        return putDouble(value, builder, column);
    }

    /**
     * Stamps the operation with the time of the sync and builds it.
     */
    public static ContentProviderOperation buildOperation(long timestamp,
            ContentProviderOperation.Builder builder, String column) {
        // The timestamp is added last, so it replaces any earlier value for the same column.
        return builder.withValue(column, timestamp).build();
    }

    public static void addOperation(long timestamp, ContentProviderOperation.Builder builder,
            String column, List<ContentProviderOperation> batch) {
        // The caller's list is changed in place, and the new operation goes at the end.
        batch.add(buildOperation(timestamp, builder, column));
    }
}
