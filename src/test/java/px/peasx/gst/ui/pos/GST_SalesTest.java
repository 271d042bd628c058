/*
 * Drives the GST sales register screen: F5 loads the range, then the totals labels, the reconcile
 * prompt, Enter to open a sale and Ctrl+E export are checked against the same fixture. Frames the
 * screen opens are looked up in the shared desktop pane.
 */
package px.peasx.gst.ui.pos;

import static data.TestData.FROM;
import static data.TestData.TO;
import static data.TestData.await;
import static data.TestData.frame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import app.utils.files.Table_XLSExport;

import data.TestData;

import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JTextField;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.peasx.gst.ui.parts.Reconcile_GST;
import px.peasx.v20.pos.entr.ui.Sale;

class GST_SalesTest {

    final JDesktopPane desk = new JDesktopPane();
    GST_Sales screen;

    @BeforeEach
    void open() {
        TestData.reset();
        screen = new GST_Sales();
        desk.add(screen);
        screen.pikerFrom.setDateInMillis(FROM);
        screen.pikerTo.setDateInMillis(TO);
    }

    /**
     * F5 on the table starts the load. The wait ends when the invoice label reads 6, the number of
     * fixture sales in range.
     */
    void load() throws InterruptedException {
        TestData.press(screen.table, KeyEvent.VK_F5, 0);
        await(() -> screen.L_Invoice.getText().equals("6"));
    }

    @Test
    void loadingFillsTheTableAndTheTotals() throws Exception {
        load();
        assertEquals(6, screen.table.getRowCount());
        // The totals agree with each other: 45852.71 + 44.70 + 44.70 gives the 45942.11 total tax,
        // and 2 inter-state plus 4 intra-state make the 6 invoices.
        assertEquals("256057.29 45852.71 44.70 44.70 45942.11 2 4", String.join(" ", screen.L_Taxable.getText(),
                screen.L_IGST.getText(), screen.L_CGST.getText(), screen.L_SGST.getText(), screen.L_TotalTax.getText(),
                screen.L_InterState.getText(), screen.L_IntraState.getText()));
        // With every line already calculated, loading must not open the reconcile window.
        assertNull(frame(desk, Reconcile_GST.class));
    }

    @Test
    void aRangeWithUncalculatedLinesOpensTheReconcileWindow() throws Exception {
        // Clearing the flag on the lines of one voucher is enough to make the load open
        // Reconcile_GST. The window is awaited because it does not appear at once.
        TestData.sql("UPDATE INV_VOUCHER SET GST_CALCULATED = NULL WHERE MASTER_ID = 3");
        load();
        await(() -> frame(desk, Reconcile_GST.class) != null);
    }

    @Test
    void enterOpensTheSaleOfTheRow() throws Exception {
        load();
        screen.table.setRowSelectionInterval(2, 2);
        TestData.press(screen.table, KeyEvent.VK_ENTER, 0);
        // Column 2 holds the voucher number, and the sale frame's title is built from it.
        assertEquals("Sale " + screen.table.getValueAt(2, 2), frame(desk, Sale.class).getTitle());
    }

    @Test
    void ctrlEExportsEachHeadingOverItsColumn(@TempDir Path dir) throws Exception {
        load();
        TestData.press(screen.table, KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK);
        Table_XLSExport export = frame(desk, Table_XLSExport.class);
        // The first text field of the export dialog takes the target folder. The file is then read
        // back as GST_Report.xls from that folder.
        TestData.find(export, JTextField.class, f -> true).setText(dir.toString());
        TestData.find(export, JButton.class, b -> b.getText().equals("Export")).doClick();

        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(dir.resolve("GST_Report.xls").toFile()))) {
            Row head = book.getSheetAt(0).getRow(0);
            Row first = book.getSheetAt(0).getRow(1);
            // The exported column order may differ from the table's. Each of the 11 headings is
            // therefore resolved to a column through getColumn before its value is compared with
            // the first data row.
            for (int c = 0; c < 11; c++) {
                int column = screen.table.getColumn(head.getCell(c).getStringCellValue()).getModelIndex();
                // Cells are read as strings, so each exported value must be text equal to the
                // table value.
                assertEquals(screen.table.getValueAt(0, column), first.getCell(c).getStringCellValue());
            }
        }
    }
}
