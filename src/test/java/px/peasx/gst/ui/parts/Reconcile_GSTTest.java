/*
 * Clears GST_CALCULATED on every line and checks that Start recalculates the whole range. The
 * status must report nine items, and a fresh GST_Reconcile must then find nothing required.
 */
package px.peasx.gst.ui.parts;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertFalse;

import data.TestData;

import org.junit.jupiter.api.Test;

import px.peasx.gst.db.GST_Reconcile;

class Reconcile_GSTTest {

    @Test
    void startReconcilesTheRangeAndSaysHowManyItems() throws Exception {
        TestData.reset();
        TestData.sql("UPDATE INV_VOUCHER SET GST_CALCULATED = NULL");
        Reconcile_GST window = new Reconcile_GST(FROM, TO);
        window.B_Start.doClick();
        TestData.await(() -> window.L_Status.getText().equals("Reconciled 9 items"));
        assertFalse(new GST_Reconcile(FROM, TO).isRequired());
    }
}
