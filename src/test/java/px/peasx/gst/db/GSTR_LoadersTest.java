/*
 * Checks GSTR1_Loader and GSTR3B_Loader against TestData's rows. vouchers lists voucher and
 * taxable, and totals lists state, GSTIN, rate, taxable, tax and cess. Both sort their entries, so
 * only the content of a result counts.
 */
package px.peasx.gst.db;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.gst.model.GSTPos;

class GSTR_LoadersTest {

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    static String vouchers(List<GSTPos> rows) {
        return rows.stream().map(r -> r.getVchNo() + ":" + r.getItemTotal()).sorted().collect(Collectors.joining(" "));
    }

    static String totals(List<GSTPos> rows) {
        return rows.stream().map(r -> r.getState() + "/" + r.getGstin() + "/" + r.getItaxRate() + "=" + r.getItemTotal()
                + "+" + r.getItaxAmount() + "+" + r.getCessAmount()).sorted().collect(Collectors.joining(" "));
    }

    @Test
    void gstr1SalesAndPurchasesGiveOneRowPerVoucherAndRate() {
        GSTR1_Loader loader = new GSTR1_Loader();
        assertEquals("S1:1000.0 S1:180.0 S2:500.0 S3:100.0 S4:254237.29 S6:40.0", vouchers(loader.getSale(FROM, TO)));
        assertEquals("P1:1000.0", vouchers(loader.getPurchase(FROM, TO)));
    }

    @Test
    void gstr1B2csSumsSalesPerStateGstinAndRate() {
        // KARNATAKA//5.0 sums S3 and S6: 100 + 40 taxable and 5 + 2 tax. The registered ledger's
        // S1 splits by rate, S4 is kept and S5 falls outside.
        assertEquals("KARNATAKA//5.0=140.0+7.0+0.0 Karnataka/29ABCDE1234F1Z5/18.0=180.0+32.4+0.0 "
                + "Karnataka/29ABCDE1234F1Z5/5.0=1000.0+50.0+0.0 Maharashtra//18.0=254237.29+45762.71+0.0 "
                + "Tamil Nadu/33ABCDE1234F1Z5/18.0=500.0+90.0+60.0", totals(new GSTR1_Loader().getB2CS(FROM, TO)));
    }

    @Test
    void gstr1CreditDebitNotesListSaleReturnsBeforePurchaseReturns() {
        // SR2 on the last millisecond makes two sale returns, and PR1 must come third, after both.
        TestData.voucher(10, "SALE RETURN", "SR2", TO, 1, "N", 21);
        TestData.line(10, 1, 1, 20, 0, 5, 0, 20, 1, 0);
        List<GSTPos> notes = new GSTR1_Loader().getCrDrNote(FROM, TO);
        assertEquals("PR1", notes.get(2).getVchNo());
        // The sublist is sorted, so only which notes come first is checked, not their order among
        // themselves.
        assertEquals("SR1:100.0 SR2:20.0", vouchers(notes.subList(0, 2)));
    }

    @Test
    void gstr3bGivesPurchasesAndSalesTotalsSplitByTheInterstateFlag() {
        // Making S6 interstate splits the KARNATAKA row into 100 and 40, so 3.2 also groups by the
        // flag.
        TestData.sql("UPDATE INV_VOUCHER_MASTER SET IS_INTERSTATE = 'Y' WHERE VOUCHER_NO = 'S6'");
        GSTR3B_Loader loader = new GSTR3B_Loader();
        assertEquals("P1:1000.0", vouchers(loader.getPurchase(FROM, TO)));
        assertEquals("KARNATAKA//5.0=100.0+5.0+0.0 KARNATAKA//5.0=40.0+2.0+0.0 "
                + "Karnataka/29ABCDE1234F1Z5/18.0=180.0+32.4+0.0 Karnataka/29ABCDE1234F1Z5/5.0=1000.0+50.0+0.0 "
                + "Maharashtra//18.0=254237.29+45762.71+0.0 Tamil Nadu/33ABCDE1234F1Z5/18.0=500.0+90.0+60.0",
                totals(loader.get3B_3_2(FROM, TO)));
    }
}
