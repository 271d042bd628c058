/*
 * Builds the Sale frame for master id 1 and checks that its header labels and line table show
 * voucher S1.
 */
package px.peasx.v20.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import org.junit.jupiter.api.Test;

class SaleTest {

    @Test
    void showsTheVoucherAndItsLines() {
        TestData.reset();
        Sale sale = new Sale(1);
        assertEquals("S1 01-11-2026 Local Registered",
                sale.L_VchNo.getText() + " " + sale.L_Date.getText() + " " + sale.L_Party.getText());
        assertEquals(2, sale.table.getRowCount());
        // Soap is the second of S1's two lines. The four cells are joined so that one assertion
        // covers them.
        assertEquals("Soap 2.0 NOS 200.00 10.00", sale.table.getValueAt(1, 0) + " " + sale.table.getValueAt(1, 1)
                + " " + sale.table.getValueAt(1, 2) + " " + sale.table.getValueAt(1, 3));
    }
}
