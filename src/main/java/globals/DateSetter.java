/*
 * Converts picker dates and epoch milliseconds in the system default zone. startOfDay turns any
 * instant into the start of its calendar day, optionally shifted, and the two picker methods build
 * an inclusive day range from it. Text dates use Application.DATE_FORMAT.
 */
package globals;

import conf.Application;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Whole-day bounds of a picked date and dates as text, in this machine's time zone.
 */
public class DateSetter {

    /**
     * The first millisecond of the picked day.
     */
    public long getFirstMillisOfDay(JXDatePicker picker) {
        return startOfDay(picker.getDateInMillis(), 0);
    }

    /**
     * The last millisecond of the picked day.
     */
    public long getLastMillisOfDay(JXDatePicker picker) {
        // Start of the next day minus 1 ms, so days made shorter or longer by a daylight-saving
        // change still end correctly.
        return startOfDay(picker.getDateInMillis(), 1) - 1;
    }

    public String LongToStrDate(long millis) {
        // SimpleDateFormat is not thread-safe; making one per call keeps it from being shared.
        return new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(millis));
    }

    /**
     * The first millisecond of the day that lies plusDays after the day of millis.
     */
    private static long startOfDay(long millis, int plusDays) {
        ZoneId zone = ZoneId.systemDefault();
        // Going through LocalDate makes a plusDays of 1 move one calendar day, not 24 hours.
        LocalDate day = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().plusDays(plusDays);
        return day.atStartOfDay(zone).toInstant().toEpochMilli();
    }
}
