/*
 * Holds the SQL used to pull GST voucher rows and the bean each row is copied into. QUERY_SELECT
 * joins the voucher master, its tax rows and the party ledger. Each FILTER_ string supplies the
 * WHERE and ORDER BY appended to it, always with two placeholders for the lower and upper date
 * bound. Several filters splice the company state, read through CompanyData, into the SQL text
 * when the class is initialised, so that state stays fixed for as long as the class is loaded. The
 * remaining fields are plain properties with non-null defaults that a loader fills row by row.
 */
package gst.model;

import app.comp.db.CompanyData;

public class PosGST {

    /**
     * Names the same view that QUERY_SELECT aliases as IVD.
     */
    public static final String TABLE_NAME = "VIEW_INV_VOUCHER_MASTER";

    /**
     * The inner joins drop any voucher that lacks a tax row or a ledger row, and a voucher with
     * several tax rows appears once per tax row. The string carries no WHERE and ends in a space,
     * so a filter starting with WHERE can be appended directly.
     */
    public static String QUERY_SELECT
            = "SELECT IVD.*, IVTS.STATUTORY_ID, "
            + " IVTS.INTEGRATED_TAX, "
            + " IVTS.CESS, "
            + " IVTS.IGST_TOTAL, "
            + " IVTS.CESS_TOTAL, "
            + " IVTS.TAXABLE, "
            + " AB.STATE_CODE, "
            + " AB.STATE, "
            + " AB.GSTN, "
            + " AB.LEDGER_NAME "
            + " FROM VIEW_INV_VOUCHER_MASTER IVD "
            + " INNER JOIN VIEW_INV_VOUCHER_TAX IVTS ON IVTS.MASTER_ID = IVD.ID "
            + " INNER JOIN VIEW_LEDGER_MASTER AB ON AB.ID = IVD.LEDGER_ID ";

    
/* SALE FILTERS */

    
    public static String FILTER_SALE
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches only registered parties (non-empty GSTN) with a positive rate. A registered sale at
     * rate 0 falls under FILTER_SALE_NILL_UN instead.
     */
    public static String FILTER_SALE_B2B
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN != '' "
            + "AND IVTS.INTEGRATED_TAX > 0 "
            + "ORDER BY IVD.ID ASC";
    
    

    /**
     * Matches unregistered sales within the company state at any total, or to another state at up
     * to 250000, comparing state names in upper case. A sale to another state of 250000 lands
     * here, while one of 250000.01 goes to FILTER_SALE_B2CL.
     */
    public static String FILTER_SALE_B2CS
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' AND ((UPPER(AB.STATE) = '" + CompanyData.getCompany().getState().toUpperCase() + "') "
            + "OR (UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' AND IVD.GRAND_TOTAL <= 250000)) "
            + "ORDER BY IVD.ID ASC";

   /**
    * The total must be strictly above 250000; B2CS takes an interstate sale of up to 250000.
    */
   public static String FILTER_SALE_B2CL
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' AND "
            + "UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' AND "
            + "IVD.GRAND_TOTAL > 250000 "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches every sale return in the range. FILTER_SALE_CDNR and FILTER_SALE_CDNUR split the
     * same rows by whether GSTN is non-empty or empty. In SQL, a row with a NULL GSTN satisfies
     * neither comparison.
     */
    public static String FILTER_SALE_R
            = "WHERE IVD.VCH_GROUP = 'SALE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches sale returns from registered parties at any rate, unlike the purchase return
     * filters, which require a positive rate.
     */
    public static String FILTER_SALE_CDNR
            = "WHERE IVD.VCH_GROUP = 'SALE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN != '' "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches sale returns whose GSTN is empty, at any rate.
     */
    public static String FILTER_SALE_CDNUR
            = "WHERE IVD.VCH_GROUP = 'SALE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' "
            + "ORDER BY IVD.ID ASC";
   
    /**
     * Matches zero-rate sales to registered parties. Together with FILTER_SALE_NILL it makes up
     * FILTER_SALE_NILL_ALL.
     */
    public static String FILTER_SALE_NILL_UN
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN != '' "
            + "AND IVTS.INTEGRATED_TAX = 0 "
            + "ORDER BY IVD.ID ASC";
    
    /**
     * Matches zero-rate sales to parties with an empty GSTN.
     */
    public static String FILTER_SALE_NILL
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' "
            + "AND IVTS.INTEGRATED_TAX = 0 "
            + "ORDER BY IVD.ID ASC";
    
    /**
     * Matches every zero-rate sale in the range, whatever the GSTN.
     */
    public static String FILTER_SALE_NILL_ALL
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "IVTS.INTEGRATED_TAX = 0 "
            + "ORDER BY IVD.ID ASC";
    
    
/* PURCHASE FILTERS */

    public static String FILTER_PURCHASE
            = "WHERE IVD.VCH_GROUP = 'PURCHASE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches registered purchases with a positive rate. Among the purchase filters, only
     * FILTER_PURCHASE matches a zero-rate purchase.
     */
    public static String FILTER_PURCHASE_REG
            = "WHERE IVD.VCH_GROUP = 'PURCHASE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN != '' "
            + "AND IVTS.INTEGRATED_TAX > 0 "
            + "ORDER BY IVD.ID ASC";
    
    /**
     * Matches purchases from parties with an empty GSTN, again only at a positive rate.
     */
    public static String FILTER_PURCHASE_UNREG
            = "WHERE IVD.VCH_GROUP = 'PURCHASE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' "
            + "AND IVTS.INTEGRATED_TAX > 0 "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches purchase returns from registered parties at a positive rate; FILTER_PURCHASE_R takes
     * them at every rate.
     */
    public static String FILTER_PURCHASE_CDNR
            = "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN != '' "
            + "AND IVTS.INTEGRATED_TAX > 0 "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches purchase returns with an empty GSTN at a positive rate.
     */
    public static String FILTER_PURCHASE_CDNUR
            = "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' "
            + "AND IVTS.INTEGRATED_TAX > 0 "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches every purchase return in the range, whatever the rate or GSTN.
     */
    public static String FILTER_PURCHASE_R
            = "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) ORDER BY IVD.ID ASC";

// GST_V2 FILTERS
    public static String FILTER_SALE_B2C_3B
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' "
            + "ORDER BY IVD.ID ASC";

    /**
     * Matches the same rows as FILTER_SALE_B2CL: unregistered, another state and GRAND_TOTAL
     * strictly above 250000.
     */
    public static String FILTER_SALE_B2C_3A
            = "WHERE IVD.VCH_GROUP = 'SALE' AND "
            + "(IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) AND "
            + "AB.GSTN = '' AND "
            + "UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' AND "
            + "IVD.GRAND_TOTAL > 250000 "
            + "ORDER BY IVD.ID ASC";

    // MAIN DATA //
    private long masterId = 0;
    /**
     * The string fields start as non-null values, so a bean that was never filled does not return
     * null from a getter.
     */
    private String vchType = "";
    private String vchNo = "";
    private long longDate = 0;

    private long ledgerId = 0;
    private String ledgerName = "";
    /**
     * Defaults to N/A; getList never sets it.
     */
    private String taxIO = "N/A";

    private double itemTotal = 0;
    private double discPercentage = 0;
    private double taxableValue = 0;
    private String taxType = "";
    
    private String state = "";
    /**
     * Kept as the text read from IS_INTERSTATE, not as a boolean.
     */
    private String isInterState = "";

    
    
    // TAX DATA //
    private long statutoryId = 0;

    /**
     * Rates as read from the tax view. getList fills only itaxRate and cessRate, so staxRate and
     * ctaxRate stay 0 for loaded rows.
     */
    private double itaxRate = 0;
    private double staxRate = 0;
    private double ctaxRate = 0;
    private double cessRate = 0;

    /**
     * getList sets itaxAmount to IGST_TOTAL and sets staxAmount and ctaxAmount to half of it each.
     */
    private double itaxAmount = 0;
    private double staxAmount = 0;
    private double ctaxAmount = 0;
    private double cessAmount = 0;

    /**
     * getList sets this to IGST_TOTAL, without the cess amount.
     */
    private double totalTax = 0;
    
    

    /**
     * The B2CS, B2CL and B2C_3A filters compare this voucher total against 250000.
     */
    private double grandTotal = 0;
    
    
    /**
     * Order and bill numbers and dates are stored as text exactly as read, with no date parsing.
     */
    private String orderNo = "";
    private String orderDate = "";

    private String billNo = "";
    private String billDate  = "";
    private String gstNo = "";
    /**
     * Defaults to YES; getList never changes it.
     */
    private String isActive = "YES";

    /**
     * For loaded rows, holds the master view's ID.
     */
    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getVchType() {
        return vchType;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public long getStatutoryId() {
        return statutoryId;
    }

    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    
    public double getItaxRate() {
        return itaxRate;
    }

    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    public double getStaxRate() {
        return staxRate;
    }

    public void setStaxRate(double staxRate) {
        this.staxRate = staxRate;
    }

    public double getCtaxRate() {
        return ctaxRate;
    }

    public void setCtaxRate(double ctaxRate) {
        this.ctaxRate = ctaxRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    public double getItaxAmount() {
        return itaxAmount;
    }

    public void setItaxAmount(double itaxAmount) {
        this.itaxAmount = itaxAmount;
    }

    public double getStaxAmount() {
        return staxAmount;
    }

    public void setStaxAmount(double staxAmount) {
        this.staxAmount = staxAmount;
    }

    public double getCtaxAmount() {
        return ctaxAmount;
    }

    public void setCtaxAmount(double ctaxAmount) {
        this.ctaxAmount = ctaxAmount;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsInterState() {
        return isInterState;
    }

    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

   /**
    * The filters treat an empty GSTN as unregistered. getList copies the column as read, so a SQL
    * NULL arrives here as null.
    */
   public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    
    
    
    
    /**
     * The state name is stored as read from the ledger. The filters compare it upper-cased against
     * the company state, but the stored value keeps its original case.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }
    
    
    

    

    
}
