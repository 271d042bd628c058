/*
 * Keeps one shared range of epoch milliseconds in a static field that starts as the current
 * calendar month in the machine's time zone. Report screens read copies with getAppDuration, and
 * setAppDuration replaces the range.
 */
package app.utils.xtra;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Date ranges as {first millisecond, last millisecond}. The application duration is the range
 * that the report screens share.
 */
public class Duration {

    private static long[] appDuration = new Duration().getThisMonth();

    public long[] getThisMonth() {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate first = LocalDate.now(zone).withDayOfMonth(1);
        return new long[]{
            first.atStartOfDay(zone).toInstant().toEpochMilli(),
            first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1};
    }

    public static long[] getAppDuration() {
        // clone keeps callers from changing the shared array.
        return appDuration.clone();
    }

    public static void setAppDuration(long from, long to) {
        appDuration = new long[]{from, to};
    }
}
