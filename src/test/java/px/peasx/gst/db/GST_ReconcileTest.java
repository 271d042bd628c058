/*
 * Checks GST_Reconcile over TestData's rows. isRequired tells whether lines in the range still
 * lack computed GST, and start computes them, reports the count on a label and writes the figures
 * the loaders then read.
 */
package px.peasx.gst.db;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.TestData;

import gst.db.sale.Gst_Sale_Loader;

import java.util.stream.Collectors;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GST_ReconcileTest {

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    @Test
    void startCalculatesEveryLineOfTheRangeAndTheReportsShowIt() {
        // Clears the HSN and GST figures of every line, S5 included, leaving GST_CALCULATED NULL
        // everywhere except on S1's lines, which get 'N'.
        TestData.sql("UPDATE INV_VOUCHER SET HSN_CODE = NULL, GST_CALCULATED = NULL, GST_TAXABLE = NULL, "
                + "GST_TAX_TOTAL = NULL, GST_CESS_TOTAL = NULL");
        TestData.sql("UPDATE INV_VOUCHER SET GST_CALCULATED = 'N' WHERE MASTER_ID = 1");
        GST_Reconcile reconcile = new GST_Reconcile(FROM, TO);
        assertTrue(reconcile.isRequired());

        JLabel label = new JLabel();
        reconcile.start(label);

        // Nine lines fall in the range across all groups: S1 has two, and S2, S3, S4, S6, P1, SR1
        // and PR1 have one each; S5 is outside.
        assertEquals("Reconciled 9 items", label.getText());
        assertFalse(reconcile.isRequired());
        String sales = new Gst_Sale_Loader().loadGST_Sale(FROM, TO).stream()
                .map(r -> r.getVchNo() + ":" + r.getItemTotal() + "+" + r.getItaxAmount() + "+" + r.getCessAmount())
                .sorted().collect(Collectors.joining(" "));
        assertEquals("S1:1000.0+50.0+0.0 S1:180.0+32.4+0.0 S2:500.0+90.0+60.0 S3:100.0+5.0+0.0 "
                + "S4:254237.29+45762.71+0.0 S6:40.0+2.0+0.0", sales);
        // The rice lines in the range are S1's first line, S3, SR1 and S6.
        assertEquals(4, new HSN_Db().getSale("1006", FROM, TO).size());
        // S5's line was cleared but lies outside the reconciled range, so it still needs work.
        assertTrue(new GST_Reconcile(TO + 1, TO + 1).isRequired());
    }

    @Test
    void isRequiredCountsOnlyLinesInTheRangeNotYetCalculated() {
        assertFalse(new GST_Reconcile(FROM, TO).isRequired());
        TestData.sql("UPDATE INV_VOUCHER SET GST_CALCULATED = NULL WHERE MASTER_ID = 5");
        // A NULL flag outside the range does not count, while an 'N' inside it does.
        assertFalse(new GST_Reconcile(FROM, TO).isRequired());
        TestData.sql("UPDATE INV_VOUCHER SET GST_CALCULATED = 'N' WHERE MASTER_ID = 2");
        assertTrue(new GST_Reconcile(FROM, TO).isRequired());
    }
}
