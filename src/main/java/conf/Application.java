package conf;

import app.comp.db.CompanyData;

public class Application {

    public static final String DATE_FORMAT = "dd-MM-yyyy";

    public static CompanyData getCompany() {
        return CompanyData.getCompany();
    }
}
