/*
 * Drives the GSTR-1 HSN screen. Setup loads the fixture range and waits on the invoice label, so
 * both tests start with a filled table. Enter on a row opens that HSN's lines in the same pane.
 */
package px.peasx.gst.ui.gstr1;

import static data.TestData.FROM;
import static data.TestData.TO;
import static data.TestData.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import java.awt.event.KeyEvent;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.gst.ui.pos.HSN_Details;

class GSTR1_HSNTest {

    final JDesktopPane desk = new JDesktopPane();
    GSTR1_HSN screen;

    @BeforeEach
    void open() throws Exception {
        TestData.reset();
        screen = new GSTR1_HSN();
        desk.add(screen);
        screen.pikerFrom.setDateInMillis(FROM);
        screen.pikerTo.setDateInMillis(TO);
        screen.B_Load.doClick();
        await(() -> screen.L_Invoice.getText().equals("5"));
    }

    @Test
    void loadingFillsTheRowsAndTheSevenTotals() {
        assertEquals(5, screen.table.getRowCount());
        // The totals equal the row sums. Taxable is 140 + 1000 + 180 + 254237.29 + 500 =
        // 256057.29. IGST is 45762.71 + 90.00 = 45852.71. CGST is 25.0 + 16.2 + 3.5 = 44.70.
        assertEquals("302059.40 256057.29 45852.71 44.70 44.70 60.00 5", String.join(" ", screen.L_TotalValue.getText(),
                screen.L_Taxable.getText(), screen.L_Igst.getText(), screen.L_Cgst.getText(), screen.L_Sgst.getText(),
                screen.L_Cess.getText(), screen.L_Invoice.getText()));
    }

    @Test
    void enterOpensTheLinesOfTheRowsHsn() {
        // Row 4 is a 3401 row, so the frame that opens is titled for that code.
        screen.table.setRowSelectionInterval(4, 4);
        TestData.press(screen.table, KeyEvent.VK_ENTER, 0);
        HSN_Details details = TestData.frame(desk, HSN_Details.class);
        assertEquals("HSN 3401", details.getTitle());
    }
}
