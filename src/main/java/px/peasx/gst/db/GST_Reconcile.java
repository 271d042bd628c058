/*
 * Recomputes and stores the GST figures of inventory voucher rows in a date range. isRequired
 * counts the rows in the range whose GST_CALCULATED is null or 'N'. start calls loadList, which
 * fills the voucher list for the whole range and the full item list, then runs calculate on each
 * voucher in turn. calculate derives the discounted taxable amount, tax and cess through
 * Calculator, looks up the HSN code among the loaded items, and writes these with the flag 'Y'
 * back to INV_VOUCHER by ID.
 */
package px.peasx.gst.db;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.utils.xtra.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

// this class will check GST Calculation
public class GST_Reconcile {

    public GST_Reconcile(long f, long t) {
        this.from = f;
        this.to = t;
    }

    /**
     * Returns true when either count is above zero; for example, 0 null rows and 3 'N' rows give 3
     * > 0.
     */
    public boolean isRequired() {

        // checking vouchers with null values
        DbLoader load1 = new DbLoader();
        load1.setQuery(Q_RECONCILE_CHECK_NULL);
        load1.bindParam(from);
        load1.bindParam(to);

        int isNull = load1.getCount();
        System.out.println("Reconcile requires in " + isNull + " rows");

        // checking vouchers of not calculated
        DbLoader load2 = new DbLoader();
        load2.setQuery(Q_RECONCILE_CHECK_NOT);
        load2.bindParam(from);
        load2.bindParam(to);

        int checkNot = load2.getCount();
        System.out.println("Reconcile requires in " + checkNot + " rows");

        // total of two scenarios
        return isNull + checkNot > 0;
    }

    /**
     * The loop index starts at zero, so with 5 vouchers the label runs from Updating 0 of 5 to
     * Updating 4 of 5 before it shows Reconciled 5 items.
     */
    public void start(JLabel label) {
        label.setText("Please wait while loading items..");
        loadList();
        int rows = vchList.size();

        for (int i = 0; i < rows; i++) {
            label.setText("Updating " + i + " of " + rows);
            calculate(i);
            label.setText("Row " + i + " calculated");
        }

        label.setText("Reconciled " + rows + " items");
    }

    public void loadList() {
        // load voucher list
        DbObject<InvVoucher> db = new DbObject<>(InvVoucher.class);
        db.setQuery("SELECT * FROM VIEW_INV_VOUCHER WHERE LONGDATE >= ? AND LONGDATE <= ?");
        db.bindParam(from);
        db.bindParam(to);
        // Every voucher in the range is loaded, not only those flagged null or 'N', so rows that
        // were already calculated are recomputed too.
        vchList = db.getAll();

        // load item master
        DbObject<ViewInventory> invdb = new DbObject<>(ViewInventory.class);
        invdb.setQuery("SELECT * FROM INVENTORY_MASTER");
        invList = invdb.getAll();
    }

    private void calculate(int listIndex) {

        voucher = vchList.get(listIndex);

        String hsn = getHsn(voucher.getItemId());

        BigDecimal taxable = new BigDecimal(voucher.getTotalExclTax());
        BigDecimal discP = new BigDecimal(voucher.getCashDiscP());
        BigDecimal taxP = new BigDecimal(voucher.getTaxPercentage());
        BigDecimal cessP = new BigDecimal(voucher.getCessPercentage());

        // calculation
        BigDecimal gstTaxable = Calculator.getDiscountedA(discP, taxable);
        BigDecimal taxA = Calculator.getTaxA(taxP, gstTaxable);
        BigDecimal cessA = Calculator.getTaxA(cessP, gstTaxable);

        // value set
        voucher.setGstTaxable(gstTaxable.doubleValue());
        voucher.setGstTaxTotal(taxA.doubleValue());
        voucher.setGstCessTotal(cessA.doubleValue());
        voucher.setGstCalculated("Y");

        Map cols = new HashMap<>();
        Map prms = new HashMap<>();

        cols.put("HSN_CODE", hsn);
        cols.put("GST_CALCULATED", "Y");
        cols.put("GST_TAXABLE", voucher.getGstTaxable());
        cols.put("GST_TAX_TOTAL", voucher.getGstTaxTotal());
        cols.put("GST_CESS_TOTAL", voucher.getGstCessTotal());

        // Only the ID goes into the key map, so the update touches just this voucher's row.
        prms.put("ID", voucher.getId());

        DbUpdater db = new DbUpdater();
        db.setQuery("INV_VOUCHER", cols, prms);
        db.executeRow();
    }

    /**
     * Scans the loaded items in order and takes the first one with a matching ID; when nothing
     * matches, or before loadList has run, it returns the empty starting value.
     */
    private String getHsn(long itemId) {

        String hsnCode = "";

        for (ViewInventory inv : invList) {
            if (inv.getId() == itemId) {
                hsnCode = inv.getHsnCode();
                break;
            }
        }

        return hsnCode;
    }

    long from;
    long to;
    InvVoucher voucher = new InvVoucher();
    ArrayList<InvVoucher> vchList = new ArrayList<>();
    ArrayList<ViewInventory> invList = new ArrayList<>();

    // checking null value on from & to range timeline 
    String Q_RECONCILE_CHECK_NULL = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER "
            + "WHERE GST_CALCULATED IS NULL AND ( LONGDATE >= ? AND LONGDATE <=? ) ";

    // checking 'N' value on from & to range timeline
    String Q_RECONCILE_CHECK_NOT = "SELECT COUNT(*) AS TOTAL FROM VIEW_INV_VOUCHER "
            + "WHERE GST_CALCULATED = 'N' AND ( LONGDATE >= ? AND LONGDATE <=? ) ";

}
