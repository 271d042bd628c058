/*
 * Instance wrapper that formats epoch milliseconds as text through DateSetter, in
 * Application.DATE_FORMAT.
 */
package app.utils.xtra;

import globals.DateSetter;

public class DateTimes {

    public String getStrDate(long millis) {
        return new DateSetter().LongToStrDate(millis);
    }
}
