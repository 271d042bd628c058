/*
 * Reads purchase and sale figures for a date range from the database views into GSTPos rows, using
 * one DbObject per call and binding the from and to values in order as the inclusive LONGDATE
 * bounds.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTPos;

public class GSTR3B_Loader implements Q_GST {

    /**
     * Runs the same per-voucher purchase query as the GSTR1_Loader purchase method, giving one row
     * per voucher and tax attributes with the tax amounts summed.
     */
    public ArrayList<GSTPos> getPurchase(long f, long t) {

        DbObject<GSTPos> posList = new DbObject<>(GSTPos.class);
        posList.setQuery("SELECT  MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  SUM(TAXABLE) AS TOTAL_AMOUNT,  SUM(TAXABLE) AS TAXABLE,  SUM(IGST_TOTAL) AS IGST_TOTAL,  SUM(CESS_TOTAL) AS CESS_TOTAL,  SUM(VAT_TOTAL) AS VAT_TOTAL  FROM VIEW_INV_VOUCHER_GST WHERE VCH_GROUP = 'PURCHASE' AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM");
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

    // sales totals grouped by state, tax rates and the interstate flag
    public ArrayList<GSTPos> get3B_3_2(long f, long t) {

        DbObject<GSTPos> posList = new DbObject<>(GSTPos.class);
        // MASTER.IS_INTERSTATE is both selected and grouped on, so sales to one state at the same
        // rates still split into separate rows when their interstate flags differ; only SALE
        // vouchers are counted.
        posList.setQuery("SELECT LEDGER.STATE_CODE, LEDGER.STATE, LEDGER.GSTN,  IVTS.INTEGRATED_TAX, IVTS.CESS, MASTER.VCH_GROUP, MASTER.IS_INTERSTATE, SUM(TAXABLE) AS TAXABLE,  SUM(IVTS.IGST_TOTAL) AS IGST_TOTAL, SUM(IVTS.CESS_TOTAL) AS CESS_TOTAL  FROM VIEW_INV_VOUCHER_TAX IVTS  INNER JOIN VIEW_INV_VOUCHER_MASTER MASTER ON MASTER.ID = IVTS.MASTER_ID  INNER JOIN VIEW_LEDGER_MASTER LEDGER ON LEDGER.ID = IVTS.LEDGER_ID  WHERE MASTER.VCH_GROUP = 'SALE' AND ( MASTER.LONGDATE >= ? AND MASTER.LONGDATE <=? )  GROUP BY LEDGER.STATE_CODE, LEDGER.STATE, LEDGER.GSTN, IVTS.INTEGRATED_TAX, IVTS.CESS,  MASTER.VCH_GROUP, MASTER.IS_INTERSTATE ");
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

}
