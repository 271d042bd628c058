/*
 * Reads GST return data for a date range from the database views, one DbObject per query mapped
 * onto GSTPos rows. Each method sets its SQL, binds the from and to values in that order for the
 * two LONGDATE placeholders, and returns the mapped list. The sale, purchase and note queries give
 * one row per voucher and its tax attributes, with the tax columns summed. The B2CS query instead
 * joins the tax, voucher master and ledger views and sums across vouchers. Calls share no state,
 * since each one builds its own DbObject.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTPos;

public class GSTR1_Loader implements Q_GST {

    /**
     * Both bounds are inclusive: with f = 100 and t = 200, vouchers dated 100 and 200 are both
     * returned.
     */
    public ArrayList<GSTPos> getSale(long f, long t) {

        DbObject<GSTPos> posList = new DbObject<>(GSTPos.class);
        posList.setQuery("SELECT  MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  SUM(TAXABLE) AS TOTAL_AMOUNT,  SUM(TAXABLE) AS TAXABLE,  SUM(IGST_TOTAL) AS IGST_TOTAL,  SUM(CESS_TOTAL) AS CESS_TOTAL,  SUM(VAT_TOTAL) AS VAT_TOTAL  FROM VIEW_INV_VOUCHER_GST WHERE VCH_GROUP = 'SALE' AND ( LONGDATE >= ? AND LONGDATE <=? )   GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM");
        // The first bind fills the LONGDATE >= placeholder and the second fills the <= one, so
        // swapping them would return nothing for any range where f < t.
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

    public ArrayList<GSTPos> getPurchase(long f, long t) {

        DbObject<GSTPos> posList = new DbObject<>(GSTPos.class);
        posList.setQuery("SELECT  MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  SUM(TAXABLE) AS TOTAL_AMOUNT,  SUM(TAXABLE) AS TAXABLE,  SUM(IGST_TOTAL) AS IGST_TOTAL,  SUM(CESS_TOTAL) AS CESS_TOTAL,  SUM(VAT_TOTAL) AS VAT_TOTAL  FROM VIEW_INV_VOUCHER_GST WHERE VCH_GROUP = 'PURCHASE' AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM");
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

    public ArrayList<GSTPos> getB2CS(long f, long t) {

        DbObject<GSTPos> posList = new DbObject<>(GSTPos.class);
        // Voucher columns are left out of the grouping, so two sale invoices to the same GSTN at
        // the same INTEGRATED_TAX and CESS rate fold into one row whose TAXABLE, IGST_TOTAL and
        // CESS_TOTAL are their sums.
        posList.setQuery("SELECT LEDGER.STATE_CODE, LEDGER.STATE, LEDGER.GSTN,  IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP,  SUM(TAXABLE) AS TAXABLE,  SUM(IVTS.IGST_TOTAL) AS IGST_TOTAL,  SUM(IVTS.CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_TAX IVTS INNER JOIN VIEW_INV_VOUCHER_MASTER MASTER ON MASTER.ID = IVTS.MASTER_ID  INNER JOIN VIEW_LEDGER_MASTER LEDGER ON LEDGER.ID = IVTS.LEDGER_ID  WHERE MASTER.VCH_GROUP = 'SALE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )  GROUP BY LEDGER.STATE_CODE, LEDGER.STATE, LEDGER.GSTN, IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP ");
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

    public ArrayList<GSTPos> getCrDrNote(long f, long t) {
        DbObject<GSTPos> srList = new DbObject<>(GSTPos.class);
        // Sale returns are fetched first, and their list is reused as the result.
        srList.setQuery("SELECT  MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  SUM(TAXABLE) AS TOTAL_AMOUNT,  SUM(TAXABLE) AS TAXABLE,  SUM(IGST_TOTAL) AS IGST_TOTAL,  SUM(CESS_TOTAL) AS CESS_TOTAL,  SUM(VAT_TOTAL) AS VAT_TOTAL  FROM VIEW_INV_VOUCHER_GST WHERE VCH_GROUP = 'SALE RETURN' AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM");
        srList.bindParam(f);
        srList.bindParam(t);

        ArrayList<GSTPos> crdrList = srList.getAll();

        DbObject<GSTPos> prList = new DbObject<>(GSTPos.class);
        prList.setQuery("SELECT  MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  SUM(TAXABLE) AS TOTAL_AMOUNT,  SUM(TAXABLE) AS TAXABLE,  SUM(IGST_TOTAL) AS IGST_TOTAL,  SUM(CESS_TOTAL) AS CESS_TOTAL,  SUM(VAT_TOTAL) AS VAT_TOTAL  FROM VIEW_INV_VOUCHER_GST WHERE VCH_GROUP = 'PURCHASE RETURN' AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM");
        prList.bindParam(f);
        prList.bindParam(t);

        // Purchase returns for the same range are appended after them, so the returned list holds
        // all sale-return rows before any purchase-return row.
        crdrList.addAll(prList.getAll());

        return crdrList;
    }

    GSTPos gstPOS = new GSTPos();
    ArrayList<GSTPos> gstPosList = new ArrayList<>();
}
