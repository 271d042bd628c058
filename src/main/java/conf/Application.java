/*
 * App-wide settings: the date pattern used by DateSetter and a company row loaded once and cached.
 */
package conf;

import app.comp.db.CompanyData;

public class Application {

    public static final String DATE_FORMAT = "dd-MM-yyyy";

    private static CompanyData company;

    /**
     * The company as read on the first call; the report rows compare their state with it.
     */
    public static synchronized CompanyData getCompany() {
        // synchronized makes concurrent first callers share one load; later changes to COMPANY are
        // not reread in this run.
        if (company == null) {
            company = CompanyData.getCompany();
        }
        return company;
    }
}
