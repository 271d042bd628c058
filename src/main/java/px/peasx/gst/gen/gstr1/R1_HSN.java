/*
 * Builds the HSN summary rows from HSN_Db sale totals for a range, one row per record it returns.
 * Each total goes through BigDecimal.valueOf before adding, so the sum avoids double arithmetic,
 * and Decimals formats it to two places. The serial number counts from 1 in the order the records
 * arrive.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.gst.db.HSN_Db;
import px.peasx.gst.model.GSTHsn;

/**
 * The GSTR-1 HSN summary of sales. Cell 0 is a serial number; the others follow the HSN headings:
 * HSN/SAC, description, UQC, total quantity, total value (taxable plus taxes), taxable, IGST,
 * CGST, SGST, cess and rate.
 */
public class R1_HSN {

    public R1_HSN(long from, long to) {
        this.from = from;
        this.to = to;
    }

    public ArrayList<Object[]> getList() {
        ArrayList<Object[]> list = new ArrayList<>();
        for (GSTHsn hsn : new HSN_Db().getSale(from, to)) {
            BigDecimal igst = BigDecimal.valueOf(hsn.getIgstTotal());
            BigDecimal cgst = BigDecimal.valueOf(hsn.getCgstTotal());
            BigDecimal sgst = BigDecimal.valueOf(hsn.getSgstTotal());
            BigDecimal cess = BigDecimal.valueOf(hsn.getCessTotal());
            BigDecimal taxable = BigDecimal.valueOf(hsn.getTaxable());
            // The serial is the list size before this add plus one; total value sums taxable and
            // all four taxes, so taxable 1000 with CGST 90 and SGST 90 gives 1180.00. Quantity is
            // passed through unformatted.
            list.add(new Object[]{
                list.size() + 1,
                hsn.getHsnCode(),
                hsn.getHsnDescr(),
                hsn.getUnit(),
                hsn.getQnty(),
                Decimals.get2(taxable.add(igst).add(cgst).add(sgst).add(cess)),
                Decimals.get2(taxable),
                Decimals.get2(igst),
                Decimals.get2(cgst),
                Decimals.get2(sgst),
                Decimals.get2(cess),
                Decimals.get2(hsn.getTaxP())
            });
        }
        return list;
    }

    private final long from;
    private final long to;
}
