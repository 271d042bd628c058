/*
 * Holds the single company row read through DbObject: getCompany runs a plain SELECT on COMPANY,
 * and DbObject fills each instance by calling the setters marked with Column. Only the first row
 * is kept. Fields start as empty strings, so a table with no row gives blank text rather than
 * null.
 */
package app.comp.db;

import app.db.query.DbObject;
import app.db.schema.Column;

import java.util.ArrayList;

/**
 * The COMPANY row: this business's name, address and state.
 */
public class CompanyData {

    /**
     * The COMPANY row as it is now; blank fields when the table holds none.
     */
    public static CompanyData getCompany() {
        DbObject<CompanyData> db = new DbObject<>(CompanyData.class);
        db.setQuery("SELECT * FROM COMPANY");
        ArrayList<CompanyData> list = db.getAll();
        // When COMPANY has several rows only the first is used; getAll gives an empty list when
        // the query fails before any row, and that also reads as a blank company.
        return list.isEmpty() ? new CompanyData() : list.get(0);
    }

    private String companyName = "";
    private String address = "";
    private String state = "";

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }
}
