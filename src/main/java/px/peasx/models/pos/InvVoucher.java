/*
 * A plain holder filled through setters, each tagged with @Column to name the query column it
 * takes, and read back through getters. Sale builds one of these per row of VIEW_INV_VOUCHER to
 * fill its table. Every field starts at 0 or an empty string, and a getter returns that value when
 * its column was never set.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * A line of VIEW_INV_VOUCHER: one item of a voucher with its master's date, number and
 * interstate flag, and the GST figures that the reconcile writes.
 */
public class InvVoucher {

    private long id = 0;
    private long masterId = 0;
    private long itemId = 0;
    /**
     * The master's LONGDATE, which the test rows fill with epoch milliseconds.
     */
    private long longdate = 0;
    private String vchNo = "";
    private String itemName = "";
    private double qntyBilled = 0;
    private String unit = "";
    /**
     * Interstate flag kept as text; the test rows use "Y" and "N".
     */
    private String isInterState = "";
    private double totalExclTax = 0;
    /**
     * Cash discount as a percentage of totalExclTax: in the test rows, a 200 line with 10 leaves
     * 180 taxable.
     */
    private double cashDiscP = 0;
    private double taxPercentage = 0;
    private double cessPercentage = 0;
    /**
     * Amount left after the cash discount, on which tax and cess are charged: 200 less 10% gives
     * 180.
     */
    private double gstTaxable = 0;
    /**
     * Tax at taxPercentage of gstTaxable: 18% of 180 gives 32.40.
     */
    private double gstTaxTotal = 0;
    /**
     * Cess at cessPercentage of gstTaxable: 12% of 500 gives 60.
     */
    private double gstCessTotal = 0;
    /**
     * The test rows hold "Y" once the figures above are written, and "N" or null before that.
     */
    private String gstCalculated = "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    @Column(name = "VOUCHER_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "QNTY_BILLED")
    public void setQntyBilled(double qntyBilled) {
        this.qntyBilled = qntyBilled;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    @Column(name = "TOTAL_EXCL_TAX")
    public void setTotalExclTax(double totalExclTax) {
        this.totalExclTax = totalExclTax;
    }

    @Column(name = "CASH_DISC_P")
    public void setCashDiscP(double cashDiscP) {
        this.cashDiscP = cashDiscP;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    @Column(name = "GST_TAXABLE")
    public void setGstTaxable(double gstTaxable) {
        this.gstTaxable = gstTaxable;
    }

    @Column(name = "GST_TAX_TOTAL")
    public void setGstTaxTotal(double gstTaxTotal) {
        this.gstTaxTotal = gstTaxTotal;
    }

    @Column(name = "GST_CESS_TOTAL")
    public void setGstCessTotal(double gstCessTotal) {
        this.gstCessTotal = gstCessTotal;
    }

    @Column(name = "GST_CALCULATED")
    public void setGstCalculated(String gstCalculated) {
        this.gstCalculated = gstCalculated;
    }

    public long getId() {
        return id;
    }

    public long getMasterId() {
        return masterId;
    }

    public long getItemId() {
        return itemId;
    }

    public long getLongdate() {
        return longdate;
    }

    public String getVchNo() {
        return vchNo;
    }

    public String getItemName() {
        return itemName;
    }

    public double getQntyBilled() {
        return qntyBilled;
    }

    public String getUnit() {
        return unit;
    }

    public String getIsInterState() {
        return isInterState;
    }

    public double getTotalExclTax() {
        return totalExclTax;
    }

    public double getCashDiscP() {
        return cashDiscP;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public double getGstTaxable() {
        return gstTaxable;
    }

    public double getGstTaxTotal() {
        return gstTaxTotal;
    }

    public double getGstCessTotal() {
        return gstCessTotal;
    }
}
