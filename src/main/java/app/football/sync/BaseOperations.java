package app.football.sync;

import android.content.ContentProviderOperation;
import android.content.Context;

import java.util.List;

/**
 * @param <T> Determines response class.
 */
public abstract class BaseOperations<T> {
    /**
     * The context is accepted but not kept, so subclasses get nothing from it here.
     */
    public BaseOperations(Context context) {
    }

    /**
     * Adds to the batch the operations that store the response; args are the subclass's keys.
     */
    public void makeOperations(T response, List<ContentProviderOperation> batch, Object... args) {
    }

    /**
     * Parse given text to integer
     *
     * @param text text to parse
     * @return Number parsed from given text. If the text cant be converted to number, return 0.
     * @see #parseDouble(String)
     */
    public int parseInt(String text) {
        try {
            // A null or non-numeric text also throws NumberFormatException, so it falls back to 0
            // as well.
            return Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Check whether given text is "y", ignoring case.
     *
     * @param input text to check
     * @return true if the text is "y" in any case, false otherwise (also for null).
     */
    public boolean parseYes(String input) {
        // toLowerCase uses the default locale, so "Y" compares as "y" under most locales.
        return input != null && input.toLowerCase().equals("y");
    }

    /**
     * Parse given text to double.
     *
     * @param text text to parse
     * @return Number parsed from given text, or 0 if the text is null or blank.
     * @see #parseInt(String)
     */
    public double parseDouble(String text) {
        if (text == null || text.trim().length() == 0)
            return 0;
        // Unlike parseInt, non-numeric text such as "abc" is not caught and throws
        // NumberFormatException to the caller.
        return Double.parseDouble(text);
    }
}
