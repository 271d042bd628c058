/*
 * Reads HSN-level sale data for a date range: a summary per HSN code and rate, and the voucher
 * rows behind one HSN code.
 */
package px.peasx.gst.db;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.gst.model.GSTHsn;
import px.peasx.models.pos.InvVoucher;

public class HSN_Db implements Q_HSN {

    public ArrayList<GSTHsn> getSale(long f, long t) {

        DbObject<GSTHsn> posList = new DbObject<>(GSTHsn.class);
        // COALESCE turns a group with no quantity or taxable values into 0 instead of null, and
        // the rows come back ordered by HSN_CODE.
        posList.setQuery("SELECT HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, CESS_PERCENTAGE, UNIT, STATE,  COALESCE(SUM(QNTY_BILLED), 0) AS QNTY_BILLED, COALESCE(SUM(TAXABLE), 0) AS TAXABLE  FROM VIEW_INV_VOUCHER_HSN_DETAIL  WHERE VCH_GROUP = 'SALE' AND ( LONGDATE >= ? AND LONGDATE <=? )  GROUP BY HSN_CODE, HSN_DESCRIPTION, TAX_PERCENTAGE, CESS_PERCENTAGE, UNIT, STATE  ORDER BY HSN_CODE ASC ");
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }

    public ArrayList<InvVoucher> getSale(String hsnNo, long f, long t) {

        final String QUERY = "SELECT * FROM VIEW_INV_VOUCHER WHERE HSN_CODE = ? AND ( LONGDATE >= ? AND LONGDATE <= ?) ORDER BY MASTER_ID ASC ";

        DbObject<InvVoucher> posList = new DbObject<>(InvVoucher.class);
        posList.setQuery(QUERY);
        // The bind order must follow the placeholders: the HSN code first, then the inclusive from
        // and to dates.
        posList.bindParam(hsnNo);
        posList.bindParam(f);
        posList.bindParam(t);

        return posList.getAll();
    }
}
