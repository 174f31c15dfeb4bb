/*
 * Checks DateUtils parsing under Robolectric. Y and y count as yes, while N, yes and null do not.
 * Server dates and times are read as UTC, a year and month give local midnight on the 1st, and
 * malformed or null input gives 0.
 */
package app.data.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void yesNoFlags() {
        assertTrue(DateUtils.parseYesNo("Y"));
        assertTrue(DateUtils.parseYesNo("y"));
        assertFalse(DateUtils.parseYesNo("N"));
        assertFalse(DateUtils.parseYesNo("yes"));
        assertFalse(DateUtils.parseYesNo(null));
    }

    @Test
    public void serverDateAndTimeAreUtc() {
        // 2020-03-01 18:45 UTC
        assertEquals(1583088300000L, DateUtils.parseDateTime("2020-03-01", "18:45"));
        // Midnight of the same day: the two values differ by 67,500,000 ms, which is 18 h 45 min.
        assertEquals(1583020800000L, DateUtils.parseDate("2020-03-01"));
        assertEquals(0L, DateUtils.parseDateTime("01/03/2020", "18:45"));
        assertEquals(0L, DateUtils.parseDate(null));
    }

    @Test
    public void yearAndMonthGiveTheFirstDayOfTheMonth() {
        // Built in the default zone because parseYearMonth works in local time, unlike the UTC
        // server dates.
        Calendar expected = Calendar.getInstance(TimeZone.getDefault());
        expected.clear();
        expected.set(2019, Calendar.NOVEMBER, 1);
        assertEquals(expected.getTimeInMillis(), DateUtils.parseYearMonth("2019", "11"));
        assertEquals(0L, DateUtils.parseYearMonth("20x9", "11"));
    }
}
