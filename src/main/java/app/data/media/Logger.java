/*
 * Static logging facade. getTag builds tags within Android's 23-character limit, the level-named
 * methods all route to isLoggable, and logException sends the tag, message and error to
 * Crashlytics only when report is true.
 */
package app.data.media;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Logger {

  public static final int TAG_OFFSET = 0;

  public static String getTag(Class clazz) {
    String name = clazz.getSimpleName();
    // Names longer than 23 characters keep their first 22; for example, a 30-character class name
    // gives a 22-character tag. Shorter names pass through unchanged.
    return (name.length() > 23 - TAG_OFFSET) ?
        ("").concat(name.substring(0, (23 - TAG_OFFSET) - 1)) : ("").concat(name);
  }

  public static void isLoggable(String tag, String message) {
    Log.isLoggable(tag, Log.DEBUG);
  }

  public static void log(String tag, String message) {
    isLoggable(tag, message);
  }

  public static void d(String tag, String message) {
    isLoggable(tag, message);
  }

  public static void debug(String tag, String message) {
    isLoggable(tag, message);
  }

  public static void error(String tag, String message) {
    isLoggable(tag, message);
  }

  public static void logException(String tag, String message, Throwable error, boolean report) {
    if (report) {
      Crashlytics.setString("TAG", tag);
      Crashlytics.log(message);
      Crashlytics.logException(error);
    }
  }
}
