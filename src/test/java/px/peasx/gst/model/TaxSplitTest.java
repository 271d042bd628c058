/*
 * Checks the split at two levels: per voucher line from Gst_Sale_Loader and per HSN group from
 * HSN_Db. Both results are compared as sorted strings, so query order plays no part.
 */
package px.peasx.gst.model;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import gst.db.sale.Gst_Sale_Loader;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.gst.db.HSN_Db;

/**
 * CGST and SGST halves for a party in the company's state, whatever the case of its name; IGST
 * for a party elsewhere; cess either way.
 */
class TaxSplitTest {

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    @Test
    void voucherRowsSplitAgainstTheCompanyState() {
        String rows = new Gst_Sale_Loader().loadGST_Sale(FROM, TO).stream()
                .map(r -> r.getVchNo() + ":" + r.getIsInterState() + ":" + r.getCtaxAmount() + "+" + r.getStaxAmount()
                + "|" + r.getCessAmount()).sorted().collect(Collectors.joining(" "));
        // S1 appears twice because it has a line at each of two rates.
        assertEquals("S1:N:16.2+16.2|0.0 S1:N:25.0+25.0|0.0 S2:Y:45.0+45.0|60.0 S3:N:2.5+2.5|0.0 "
                + "S4:Y:22881.36+22881.35|0.0 S6:N:1.0+1.0|0.0", rows);
    }

    @Test
    void hsnRowsSplitAgainstTheCompanyState() {
        // Gives one fixture line a 10 percent cess before loading. The Karnataka 18.0 row, with
        // 180.0 taxable, then shows a cess of 18.0, which is 10% of 180.
        TestData.sql("UPDATE INV_VOUCHER SET CESS_PERCENTAGE = 10 WHERE MASTER_ID = 1 AND ITEM_ID = 2");
        String rows = new HSN_Db().getSale(FROM, TO).stream()
                .map(h -> h.getPlaceOfSupply() + "/" + h.getTaxP() + ":" + h.getIgstTotal() + "|" + h.getCgstTotal()
                + "|" + h.getSgstTotal() + "|" + h.getCessTotal()).sorted().collect(Collectors.joining(" "));
        // Both the "KARNATAKA" and the "Karnataka" rows get CGST and SGST, so the state match
        // ignores case even though the two stay separate groups.
        assertEquals("KARNATAKA/5.0:0.0|3.5|3.5|0.0 Karnataka/18.0:0.0|16.2|16.2|18.0 Karnataka/5.0:0.0|25.0|25.0|0.0 "
                + "Maharashtra/18.0:45762.71|0.0|0.0|0.0 Tamil Nadu/18.0:90.0|0.0|0.0|60.0", rows);
    }
}
