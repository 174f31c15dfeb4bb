/*
 * Converts date strings and Y/N flags into values. Every method is synchronized on the class,
 * which serializes use of the shared DATE_FORMAT, since SimpleDateFormat isn't thread-safe. The
 * date parsers return 0 when parsing fails.
 */
package app.data.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-M-dd", Locale.US);
  public static final String TAG = Logger.getTag(DateUtils.class);

  /**
   * Returns whether the value is "Y", ignoring case.
   */
  public synchronized static boolean parseYesNo(String YesNo) {
    try {
      // A null argument throws inside the try and so returns false.
      return YesNo.toUpperCase().equals("Y");
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Returns a date in unix time.
   */
  public synchronized static long parseDate(String date) {
    return parseDateTime(date, "00:00");
  }

  /**
   * Returns a date in Unix time.
   */
  public synchronized static long parseYearMonth(String year, String month) {
    // The month can be one or two digits because the pattern uses a single M. The result is the
    // first of that month, parsed in the default time zone rather than UTC.
    String date = String.format("%s-%s-01", year, month);
    try {
      return DATE_FORMAT.parse(date).getTime();
    } catch (ParseException e) {
      return 0;
    }
  }

  /**
   * Returns a date in Unix time.
   */
  public synchronized static long parseDateTime(String date, String time) {
    try {
      // Appending ":00 +00:00" fixes the seconds at zero and the offset at UTC, so "HH:mm" input
      // is read as UTC whatever the device zone; parseDate passes "00:00", giving UTC midnight.
      String formatTimeTemplate =
          String.format(Locale.getDefault(), "%s %s:00 +00:00", date, time);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss XXX", Locale.getDefault());
      Date returnDate = sdf.parse(formatTimeTemplate);
      return returnDate.getTime();
    } catch (ParseException e) {
      String errorMsg = "parseDataTime() Failed to parse date=" + date + ", time=" + time;
      Logger.logException(TAG, e.getMessage(), e, false);
      return 0;
    }
  }
}
