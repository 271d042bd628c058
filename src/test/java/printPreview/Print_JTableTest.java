/*
 * Drives the GST_Sales screen through its Load and Print buttons inside a desktop pane. It then
 * reads the text elements on the first page of the Print_JTable preview that the print opens.
 */
package printPreview;

import static org.junit.jupiter.api.Assertions.assertTrue;

import data.TestData;

import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRPrintText;
import org.junit.jupiter.api.Test;

import px.peasx.gst.ui.pos.GST_Sales;

class Print_JTableTest {

    @Test
    void printFillsTheShippedReportWithTheRowsAndTotals() throws Exception {
        TestData.reset();
        // the screen opens on this month
        TestData.sql("UPDATE INV_VOUCHER_MASTER SET LONGDATE = ?", System.currentTimeMillis());
        JDesktopPane desk = new JDesktopPane();
        GST_Sales screen = new GST_Sales();
        desk.add(screen);
        JTable table = TestData.find(screen, JTable.class, t -> true);
        TestData.find(screen, JButton.class, b -> b.getText().equals("Load")).doClick();
        // Seven rows: every sale, S5 included, since all dates are now the same moment; purchases
        // and returns stay out.
        TestData.await(() -> table.getRowCount() == 7);
        TestData.find(screen, JButton.class, b -> b.getText().equals("Print")).doClick();

        Print_JTable preview = TestData.frame(desk, Print_JTable.class);
        assertTrue(preview.print.getPages().size() >= 1);
        String text = preview.print.getPages().get(0).getElements().stream().filter(e -> e instanceof JRPrintText)
                .map(e -> ((JRPrintText) e).getFullText()).collect(Collectors.joining("|"));
        assertTrue(text.startsWith("Peas Traders|MG Road, Bengaluru|SALE GST REPORT|"), text);
        assertTrue(text.contains("|S4|Big Buyer||MAHARASHTRA|254237.29|18.00|45762.71|||0.00|45762.71|"), text);
        // 256107.29 is the taxable of all seven rows, and 45852.71 is the tax of the interstate S2
        // and S4, 90 + 45762.71.
        assertTrue(text.contains("Taxable 256107.29   IGST 45852.71"), text);
    }
}
