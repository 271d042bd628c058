/*
 * Fetches HSN-wise GSTR-1 summary rows for a date range in the background, shows them in a table,
 * totals the amount columns into labels, and offers spreadsheet export and a per-HSN detail view.
 * Both setupUI overloads must run first, because loadAll reads the pickers and loadTotal writes to
 * the labels stored there. After the fetch, done() on the event thread refills the table and then
 * recomputes the totals from the table's rows. setAction binds Enter on the table to open the
 * details of the selected HSN code.
 */
package px.peasx.gst.ui.gstr1;

import app.utils.files.Table_XLSExport;
import app.utils.xtra.Decimals;

import conf.Application;

import globals.DateSetter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.gst.gen.gstr1.R1_HSN;
import px.peasx.gst.ui.pos.HSN_Details;

import uiAction.table.TableKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__GSTR1_HSN {

    public Utils__GSTR1_HSN(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The model must be a DefaultTableModel for this cast, since PopulateTable adds rows to it
     * directly.
     */
    public void setupUI(JTable o_Table) {
        table = o_Table;
        model = (DefaultTableModel) o_Table.getModel();
        tStyles = new TableStyle(o_Table);
        tStyles.changeHeader();

        // CELL Alignment
        tStyles.cellAlign(4, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        tStyles.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);

        // Auto Resize
        tStyles.autoResize();
    }

    /**
     * All seven labels must be non-null before loadTotal runs, because it sets text on each one.
     */
    public void setupUI(JXDatePicker datePickerFrom, JXDatePicker datePickerTo, JLabel L_TotalValue, JLabel L_Taxable,
            JLabel L_Cgst, JLabel L_Sgst, JLabel L_Igst, JLabel L_Cess, JLabel L_Invoice) {
        this.pikerFrom = datePickerFrom;
        this.pikerTo = datePickerTo;

        this.L_TotalValue = L_TotalValue;
        this.L_Taxable = L_Taxable;
        this.L_Cgst = L_Cgst;
        this.L_Sgst = L_Sgst;
        this.L_Igst = L_Igst;
        this.L_Cess = L_Cess;
        this.L_Invoice = L_Invoice;
    }

    public void loadAll() {
        SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The range covers the From day from its first millisecond through the last
                // millisecond of the To day.
                long from = new DateSetter().getFirstMillisOfDay(pikerFrom);
                long to = new DateSetter().getLastMillisOfDay(pikerTo);

                // list is replaced whole on each load, so rows from the previous range never
                // remain.
                list = new R1_HSN(from, to).getList();
                return null;
            }

            @Override
            protected void done() {
                // get() rethrows any exception from doInBackground as ExecutionException, which
                // routes a fetch failure to the dialog.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    // A failed load shows no rows or totals from the previous range.
                    list = new ArrayList<>();
                    JOptionPane.showMessageDialog(frame, "" + ex);
                }
                PopulateTable();
                // loadTotal must follow PopulateTable because it sums the table's rows rather than
                // list; after a failure the emptied table gives zero totals and a row count of 0.
                loadTotal();
            }

        };
        worker.execute();
    }

    public void PopulateTable() {
        tStyles.ClearRows();

        // With no rows the method returns right after clearing, so fireTableDataChanged is
        // skipped.
        if (list.isEmpty()) {
            return;
        }

        for (Object[] item : list) {
            model.addRow(item);
        }
        model.fireTableDataChanged();
    }

    public void loadTotal() {
        // Every sum restarts at zero, so repeated loads never add onto earlier totals.
        invoiceValue = BigDecimal.ZERO;
        taxable = BigDecimal.ZERO;
        igst = BigDecimal.ZERO;
        cgst = BigDecimal.ZERO;
        sgst = BigDecimal.ZERO;
        cess = BigDecimal.ZERO;
        total = BigDecimal.ZERO;

        // Sums columns 5 to 11 for each row; for example, two rows holding 100.00 and 50.50 in
        // column 6 give a taxable total of 150.50, which L_Taxable then shows through
        // Decimals.get2.
        for (int i = 0; i < table.getRowCount(); i++) {
            invoiceValue = invoiceValue.add(tStyles.getBigDecimal(i, 5));
            taxable = taxable.add(tStyles.getBigDecimal(i, 6));
            igst = igst.add(tStyles.getBigDecimal(i, 7));
            cgst = cgst.add(tStyles.getBigDecimal(i, 8));
            sgst = sgst.add(tStyles.getBigDecimal(i, 9));
            cess = cess.add(tStyles.getBigDecimal(i, 10));
            total = total.add(tStyles.getBigDecimal(i, 11));
        }

        L_TotalValue.setText(Decimals.get2(invoiceValue));
        L_Taxable.setText(Decimals.get2(taxable));
        L_Igst.setText(Decimals.get2(igst));
        L_Cgst.setText(Decimals.get2(cgst));
        L_Sgst.setText(Decimals.get2(sgst));
        L_Cess.setText(Decimals.get2(cess));
        // Shows the number of table rows.
        L_Invoice.setText(String.valueOf(table.getRowCount()));
    }

    public void exportToXls() {
        // Headline entries pair by position with columns, so HSN/SAC labels column 1 and RATE
        // labels column 11, and column 0 is left out.
        String[] headline = { "HSN/SAC", "DESCRIPTION", "UQC", "TOTAL QNTY", "TOTAL VALUE", "TAXABLE", "IGST", "CGST",
                "SGST", "CESS", "RATE" };
        int[] columns = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
        Table_XLSExport export = new Table_XLSExport(table, headline, columns);
        // The export object is handed to WindowOpener and opened as a window rather than written
        // to a file here.
        new WindowOpener(frame).OpenDown(export);
    }

    public void setAction() {
        TableKeysAction tKey = new TableKeysAction(table);
        tKey.setENTER(() -> {

            // The range is read from the pickers when Enter is pressed, so if they changed after
            // the last load, the details use the new range rather than the one the table was
            // loaded for.
            long from = new DateSetter().getFirstMillisOfDay(pikerFrom);
            long to = new DateSetter().getLastMillisOfDay(pikerTo);

            // Column 1 of the selected row holds the HSN/SAC code.
            if (table.getSelectedRow() < 0) {
                return;
            }
            String hsnNo = tStyles.getString(table.getSelectedRow(), 1);
            new WindowOpener(frame).OpenDown(new HSN_Details(hsnNo, new long[] { from, to }));
        });

    }

    // Setting up Variables
    int interstate;
    int intrastate;
    BigDecimal invoiceValue;
    BigDecimal taxable;
    BigDecimal igst;
    BigDecimal cgst;
    BigDecimal sgst;
    BigDecimal cess;
    BigDecimal total;

    DefaultTableModel model;
    TableStyle tStyles;
    JTable table;
    JInternalFrame frame;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Holds the rows from the last load, one Object[] per table row.
     */
    ArrayList<Object[]> list = new ArrayList<>();

    JLabel L_TotalValue;
    JLabel L_Taxable;
    JLabel L_Cgst;
    JLabel L_Sgst;
    JLabel L_Igst;
    JLabel L_Cess;
    JLabel L_Invoice;
    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;

}
