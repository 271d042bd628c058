/*
 * Turns GSTR1_Loader's sale lines for a millisecond range into table rows for the B2B screen,
 * leaving out any line with an empty GSTIN. Amounts are formatted through Decimals and the date
 * through DateSetter, so every cell except the id is text. Interstate lines show only IGST and
 * intrastate lines only CGST and SGST, with the other tax cells blank.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.Decimals;

import globals.DateSetter;

import java.util.ArrayList;
import java.util.List;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;

/**
 * GSTR-1 B2B rows: sales to parties with a GSTIN, one row per voucher and tax rate. Cell 0 is
 * the voucher id; the others follow the B2B headers: GSTIN, party, invoice number, date, invoice
 * value, place of supply, reverse charge, invoice type, e-commerce GSTIN, tax rate, taxable value,
 * CGST, SGST, IGST and cess.
 */
public class R1_B2B {

    public R1_B2B(long from, long to) {
        this.from = from;
        this.to = to;
    }

    public List<Object[]> getList() {
        List<Object[]> list = new ArrayList<>();
        DateSetter ds = new DateSetter();
        for (GSTPos item : new GSTR1_Loader().getSale(from, to)) {
            // getGstin is expected to give empty text, not null, for a party without a GSTIN.
            if (item.getGstin().isEmpty()) {
                continue;
            }
            // Only the exact text Y counts as interstate; any other value, such as y or N, puts
            // the tax in CGST and SGST.
            boolean inter = item.getIsInterState().equals("Y");
            list.add(new Object[]{
                item.getMasterId(),
                item.getGstin(),
                item.getLedgerName(),
                item.getVchNo(),
                ds.LongToStrDate(item.getLongDate()),
                Decimals.get2(item.getInvoiceValue()),
                item.getStateCode() + "-" + item.getState(),
                item.getIsGSTRcm(),
                item.getGstRegType(),
                "",
                Decimals.get2(item.getItaxRate()),
                Decimals.get2(item.getItemTotal()),
                inter ? "" : Decimals.get2(item.getCtaxAmount()),
                inter ? "" : Decimals.get2(item.getStaxAmount()),
                inter ? Decimals.get2(item.getItaxAmount()) : "",
                Decimals.get2(item.getCessAmount())
            });
        }
        return list;
    }

    private final long from;
    private final long to;
}
