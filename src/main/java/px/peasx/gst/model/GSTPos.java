/*
 * Holds the voucher-level GST figures for one party and voucher, loaded through setters whose
 * @Column annotations name the source columns, while seven setters carry no annotation. Most
 * getters return amounts and rates rounded to two places, half-even, rather than the raw doubles.
 * The central and state tax amounts are not read from their own fields but split from the
 * integrated tax amount. The interstate flag is worked out from the party's state against the
 * company's state rather than read back, and GSTN_REGEX describes a fifteen-character GSTIN
 * layout.
 */
package px.peasx.gst.model;

import app.db.schema.Column;

import conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Place of supply
 *
 */
public class GSTPos {

    /**
     * Matches exactly fifteen characters, anchored at both ends: two digits, five capital letters,
     * four digits, one capital letter, one digit 1-9 or capital letter, a literal Z, then one
     * digit or capital letter. Lowercase letters fail the match.
     */
    public static final String GSTN_REGEX = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$";

    private long masterId = 0;

    private String vchGroup = "";
    private String vchType = "";
    private String vchNo = "";
    private long longDate = 0;
    private long ledgerId = 0;
    private String ledgerName = "";
    private String gstRegType = "";
    private double invoiceValue = 0;
    private double itemTotal = 0;
    private double itaxRate = 0;
    private double applPercent = 0;
    private double staxRate = 0;
    private double ctaxRate = 0;
    private double cessRate = 0;
    private double itaxAmount = 0;
    private double staxAmount = 0;
    private double ctaxAmount = 0;
    private double cessAmount = 0;
    private double totalTax = 0;
    private int stateCode = 0;
    private String state = "";
    private String placeOfSupply = "";
    /**
     * Both flags start as "N" rather than empty, so an object whose columns leave them unset still
     * reads "N".
     */
    private String isGSTRcm = "N";
    private String gstCalculated = "N";
    private String taxType = "";

    /**
     * Stored as set, but getIsInterState computes its answer from state and never reads this
     * field.
     */
    private String isInterState = "";
    private String gstin = "";
    private String panNo = "";
    private String salesTaxNo = "";

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VOURCHER_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VOUCHER_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    /**
     * GRAND_TOTAL loads into invoiceValue and TAXABLE into itemTotal, so these field names differ
     * from their columns.
     */
    @Column(name = "GRAND_TOTAL")
    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    @Column(name = "TAXABLE")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    @Column(name = "INTEGRATED_TAX")
    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    public void setApplPercent(double applPercent) {
        this.applPercent = applPercent;
    }

    public void setStaxRate(double staxRate) {
        this.staxRate = staxRate;
    }

    public void setCtaxRate(double ctaxRate) {
        this.ctaxRate = ctaxRate;
    }

    @Column(name = "CESS")
    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    /**
     * The loaded IGST amount is the single source for both halves returned by getCtaxAmount and
     * getStaxAmount.
     */
    @Column(name = "IGST_TOTAL")
    public void setItaxAmount(double itaxAmount) {
        this.itaxAmount = itaxAmount;
    }

    /**
     * Kept as given, yet getStaxAmount derives its result from itaxAmount and never reads this
     * field; the same holds for setCtaxAmount and getCtaxAmount.
     */
    public void setStaxAmount(double staxAmount) {
        this.staxAmount = staxAmount;
    }

    public void setCtaxAmount(double ctaxAmount) {
        this.ctaxAmount = ctaxAmount;
    }

    @Column(name = "CESS_TOTAL")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    @Column(name = "STATE_CODE")
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    @Column(name = "STATE")
    public void setState(String state) {
        this.state = state;
    }

    public void setPlaceOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    @Column(name = "GST_REG_TYPE")
    public void setGstRegType(String gstRegType) {
        this.gstRegType = gstRegType;
    }

    @Column(name = "GSTN")
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGSTRcm(String isGSTRcm) {
        this.isGSTRcm = isGSTRcm;
    }

    @Column(name = "GST_CALCULATED")
    public void setGstCalculated(String gstCalculated) {
        this.gstCalculated = gstCalculated;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    @Column(name = "PAN_IT_NO")
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    @Column(name = "SALES_TAX_NO")
    public void setSalesTaxNo(String salesTaxNo) {
        this.salesTaxNo = salesTaxNo;
    }

    public long getMasterId() {
        return masterId;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    public String getVchType() {
        return vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public double getInvoiceValue() {
        // Amounts and rates are read back at 2 places, half-even, from their decimal text: 2.675
        // comes back as 2.68.
        return BigDecimal.valueOf(invoiceValue).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItemTotal() {
        return BigDecimal.valueOf(itemTotal).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItaxRate() {
        return BigDecimal.valueOf(itaxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getApplPercent() {
        // The one rate returned without rounding to two places.
        return applPercent;
    }

    public double getStaxRate() {
        return BigDecimal.valueOf(staxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCtaxRate() {
        return BigDecimal.valueOf(ctaxRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCessRate() {
        return BigDecimal.valueOf(cessRate).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getItaxAmount() {
        return BigDecimal.valueOf(itaxAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getStaxAmount() {
        // Derived from itaxAmount, not from staxAmount: what getCtaxAmount leaves of it. That is
        // half at 2 places, half-even: an itaxAmount of 18.05 gives 9.025, returned as 9.02, and
        // this the rest, 9.03, so the two halves add to 18.05.
        return BigDecimal.valueOf(getItaxAmount()).subtract(BigDecimal.valueOf(getCtaxAmount())).doubleValue();
    }

    public double getCtaxAmount() {
        // Halves the raw itaxAmount, not the value getItaxAmount rounds: with 18.054 the half is
        // 9.027, kept as 9.03, while getStaxAmount subtracts that from the rounded 18.05 to get
        // 9.02.
        return BigDecimal.valueOf(itaxAmount).divide(new BigDecimal("2"), 2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getCessAmount() {
        return BigDecimal.valueOf(cessAmount).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public double getTotalTax() {
        // Rounds the stored total; it is not summed from the IGST, CGST, SGST and cess getters, so
        // it can differ from their sum.
        return BigDecimal.valueOf(totalTax).setScale(2, RoundingMode.HALF_EVEN).doubleValue();
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getState() {
        return state;
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public String getIsInterState() {
        // Compares the party's state field, not placeOfSupply, with the company's state, ignoring
        // case: equal gives "N", anything else "Y". A null state throws NullPointerException from
        // toLowerCase.
        return getState().toLowerCase().equals(Application.getCompany().getState().toLowerCase()) ? "N" : "Y";
    }

    public String getGstRegType() {
        return gstRegType;
    }

    public String getGstin() {
        return gstin;
    }

    public String getIsGSTRcm() {
        return isGSTRcm;
    }

    public String getGstCalculated() {
        return gstCalculated;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getSalesTaxNo() {
        return salesTaxNo;
    }

}
