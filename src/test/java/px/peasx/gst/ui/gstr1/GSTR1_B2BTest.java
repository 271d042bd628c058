/*
 * Drives the GSTR-1 B2B screen through its button and keys inside a desktop pane. Loading finishes
 * asynchronously, so each test waits with await for the expected row count before reading the
 * table. Enter opens the selected sale as a frame in the same pane, and a malformed GSTIN is
 * reported on standard output.
 */
package px.peasx.gst.ui.gstr1;

import static data.TestData.FROM;
import static data.TestData.MID;
import static data.TestData.TO;
import static data.TestData.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import data.TestData;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JDesktopPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Sale;

class GSTR1_B2BTest {

    /**
     * The screen lives in this pane so that the frames it opens can be found with TestData.frame.
     */
    final JDesktopPane desk = new JDesktopPane();
    GSTR1_B2B screen;

    @BeforeEach
    void open() {
        TestData.reset();
        screen = new GSTR1_B2B();
        desk.add(screen);
        // The date pickers are set before any load so that the query covers the fixture range.
        screen.pikerFrom.setDateInMillis(FROM);
        screen.pikerTo.setDateInMillis(TO);
    }

    @Test
    void loadingFillsTheB2bRowsAndEnterOpensTheSale() throws Exception {
        screen.B_Load.doClick();
        await(() -> screen.table.getRowCount() == 3);
        // Column 3 holds the invoice number.
        assertEquals("S2", screen.table.getValueAt(2, 3));
        screen.table.setRowSelectionInterval(2, 2);
        TestData.press(screen.table, KeyEvent.VK_ENTER, 0);
        assertEquals("Sale S2", TestData.frame(desk, Sale.class).getTitle());
    }

    @Test
    void aMalformedGstinIsReportedByItsRow() throws Exception {
        // The GSTIN is in lower case, which this test treats as malformed.
        TestData.sql("INSERT INTO LEDGER_MASTER VALUES (5, 'Odd Party', 29, 'Karnataka', '29abcde1234f1z5', 'Regular')");
        TestData.voucher(10, "SALE", "S7", MID, 5, "N", 105);
        TestData.line(10, 1, 1, 100, 0, 5, 0, 100, 5, 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Standard output is captured with autoflush. It is restored in the finally block so that
        // later output still reaches the console even if await fails.
        System.setOut(new PrintStream(out, true));
        try {
            screen.B_Load.doClick();
            await(() -> screen.table.getRowCount() == 4 && out.toString().contains("Invalid GST No"));
        } finally {
            System.setOut(console);
        }
        // The S7 row is found by scanning because the table order is not fixed. The message uses a
        // 1-based row number, hence row + 1.
        int row = 0;
        while (!screen.table.getValueAt(row, 3).equals("S7")) {
            row++;
        }
        assertTrue(out.toString().contains("Invalid GST No at row " + (row + 1) + System.lineSeparator()));
        // Splitting on the message and subtracting one counts its occurrences: "a X b" split on X
        // gives 2 parts, so 1. The warning must therefore be printed exactly once.
        assertEquals(1, out.toString().split("Invalid GST No").length - 1);
    }
}
