/*
 * Holds one row of HSN-wise GST figures, filled through setters whose @Column annotations name the
 * column each value comes from. Reads are not plain: whether a row is interstate is worked out by
 * comparing its place of supply with the company's state. The IGST, CGST, SGST and cess totals are
 * recomputed on every call from the taxable value and the two rates through Calculator.getTaxA, so
 * the stored totals and flag are not what the getters return. Interstate rows carry the whole tax
 * as IGST; the rest split it between CGST and SGST.
 */
package px.peasx.gst.model;

import app.db.schema.Column;
import app.utils.xtra.Calculator;

import conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fields start at zero or empty strings, so a getter for a column never set returns those rather
 * than null.
 */
public class GSTHsn {

    long id = 0;
    String hsnCode = "";
    String hsnDescr = "";
    String unit = "";
    double taxP = 0;
    double cessP = 0;
    int qnty = 0;
    String vchGroup = "";
    String vchType = "";
    String vchNo = "";
    /**
     * This flag and the four totals below keep what the setters were given, but getIsInterState
     * and the total getters compute their results instead of reading these fields.
     */
    String isInterState = "";
    String placeOfSupply = "";
    double taxable = 0;
    double igstTotal = 0;
    double sgstTotal = 0;
    double cgstTotal = 0;
    double cessTotal = 0;

    @Column(name = "MASTER_ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Column(name = "HSN_DESCRIPTION")
    public void setHsnDescr(String hsnDescr) {
        this.hsnDescr = hsnDescr;
    }

    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }
    @Column(name = "TAX_PERCENTAGE")
    public void setTaxP(double taxP) {
        this.taxP = taxP;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessP(double cessP) {
        this.cessP = cessP;
    }

    @Column(name = "QNTY_BILLED")
    public void setQnty(int qnty) {
        this.qnty = qnty;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    @Column(name = "VOUCHER_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    @Column(name = "STATE")
    public void setPlaceOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }

    @Column(name = "TAXABLE")
    public void setTaxable(double taxable) {
        this.taxable = taxable;
    }

@Column(name = "IGST_TOTAL")
    public void setIgstTotal(double igstTotal) {
        this.igstTotal = igstTotal;
    }

@Column(name = "CESS_TOTAL")
    public void setCessTotal(double cessTotal) {
        this.cessTotal = cessTotal;
    }

@Column(name = "CGST_TOTAL")
    public void setCgstTotal(double cgstTotal) {
        this.cgstTotal = cgstTotal;
    }

@Column(name = "SGST_TOTAL")
    public void setSgstTotal(double sgstTotal) {
        this.sgstTotal = sgstTotal;
    }

    public long getId() {
        return id;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public String getHsnDescr() {
        return hsnDescr;
    }

    public String getUnit() {
        return unit;
    }

    public double getTaxP() {
        return taxP;
    }

    public double getCessP() {
        return cessP;
    }

    public int getQnty() {
        return qnty;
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

    public String getIsInterState() {
        // Case-insensitive match of the company's state against the place of supply: "Goa" and
        // "GOA" give "N", while any other difference, even a trailing space, gives "Y". A null
        // place of supply throws NullPointerException from toLowerCase.
        return Application.getCompany().getState().toLowerCase().equals(getPlaceOfSupply().toLowerCase()) ? "N" : "Y";
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public double getTaxable() {
        return taxable;
    }

    public double getIgstTotal() {
        BigDecimal TAXABLE = BigDecimal.valueOf(getTaxable());
        BigDecimal TAX_P = BigDecimal.valueOf(getTaxP());
        BigDecimal TAX_A = BigDecimal.ZERO;
        // Tax goes to IGST only on interstate rows; otherwise IGST stays zero and the same tax is
        // split by getCgstTotal and getSgstTotal.
        if (getIsInterState().equals("Y")) {
            TAX_A = Calculator.getTaxA(TAX_P, TAXABLE);
        }
        return TAX_A.doubleValue();
    }

    public double getCessTotal() {
        BigDecimal TAXABLE = BigDecimal.valueOf(getTaxable());
        BigDecimal TAX_P = BigDecimal.valueOf(getCessP());
        // Cess is charged whatever the interstate flag, at the cess rate on the same taxable
        // value.
        BigDecimal TAX_A = Calculator.getTaxA(TAX_P, TAXABLE);
        return TAX_A.doubleValue();
    }

    public double getCgstTotal() {
        // BigDecimal.valueOf(double) takes the double's decimal text, so the rounding below works
        // on 0.1 and not on its binary expansion.
        BigDecimal TAXABLE = BigDecimal.valueOf(getTaxable());
        BigDecimal TAX_P = BigDecimal.valueOf(getTaxP());
        BigDecimal TAX_A = BigDecimal.ZERO;
        if (getIsInterState().equals("N")) {
            TAX_A = Calculator.getTaxA(TAX_P, TAXABLE);
            // Half the tax, at 2 places, half-even: 18.05 gives 9.025, kept as 9.02. SGST takes
            // the rest, 9.03, so CGST plus SGST come to the full amount.
            TAX_A = TAX_A.divide(new BigDecimal("2"), 2, RoundingMode.HALF_EVEN);
        }
        return TAX_A.doubleValue();
    }

    public double getSgstTotal() {
        BigDecimal TAXABLE = BigDecimal.valueOf(getTaxable());
        BigDecimal TAX_P = BigDecimal.valueOf(getTaxP());
        BigDecimal TAX_A = BigDecimal.ZERO;
        if (getIsInterState().equals("N")) {
            // SGST is the tax less cgst
            TAX_A = Calculator.getTaxA(TAX_P, TAXABLE);
            // getCgstTotal repeats the interstate test and the Calculator call; subtracting its
            // rounded half leaves SGST with any odd cent, so the two together make up the tax from
            // Calculator.getTaxA.
            TAX_A = TAX_A.subtract(BigDecimal.valueOf(getCgstTotal()));
        }
        return TAX_A.doubleValue();
    }
}
