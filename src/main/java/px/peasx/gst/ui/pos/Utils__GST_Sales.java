/*
 * Lists GST sales for a chosen date range in a Swing internal frame and keeps running totals for
 * them. The three setupUI overloads hand in the table, the summary labels and the date pickers,
 * and these must all be set before preparePrint, setShortcuts, Print or loadAll use them, or those
 * methods meet null fields. loadAll queries on a background thread. Its done step then fills the
 * table, writes the totals into the labels, and opens a reconciliation window if one is required.
 * Keyboard shortcuts reload with F5, export with Ctrl+E and open the selected sale with Enter.
 */
package px.peasx.gst.ui.pos;

import app.comp.db.CompanyData;
import app.utils.files.Table_XLSExport;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import conf.Application;

import globals.DateSetter;

import gst.db.sale.Gst_Sale_Loader;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import px.peasx.gst.db.GST_Reconcile;
import px.peasx.gst.model.GSTPos;
import px.peasx.gst.ui.parts.Reconcile_GST;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Utils__GST_Sales {

    public Utils__GST_Sales(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * The table's model must be a DefaultTableModel or the cast fails. Column 0 holds the voucher
     * id and is hidden, and the numeric columns 6 to 12 are right-aligned.
     */
    public void setupUI(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        TableStyle ts = new TableStyle(table);
        ts.changeHeader();
        ts.HideColumn(0);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(9, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(10, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(12, TableStyle.CELL_ALIGN_RIGHT);
        ts.autoResize();
    }

    /**
     * Stores the label references that setSummary writes and Print reads, so this must run before
     * a load completes.
     */
    public void setupUI(JLabel L_Taxable, JLabel L_IGST,
            JLabel L_CGST, JLabel L_SGST,
            JLabel L_TotalTax, JLabel L_Invoice,
            JLabel L_InterState, JLabel L_IntraState) {
        this.L_Taxable = L_Taxable;
        this.L_IGST = L_IGST;
        this.L_CGST = L_CGST;
        this.L_SGST = L_SGST;
        this.L_TotalTax = L_TotalTax;
        this.L_Invoice = L_Invoice;
        this.L_InterState = L_InterState;
        this.L_IntraState = L_IntraState;
    }

    /**
     * Defaults the range to the current month, using element 0 of Duration's result as the start
     * and element 1 as the end.
     */
    public void setupUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;
        long[] duration = new Duration().getThisMonth();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);
    }

    /**
     * Passes both the labels and the pickers on, so both of those setupUI overloads must have run
     * first.
     */
    public void preparePrint() {
        print = new GST_Sale_Print(frame, table);
        print.setUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice,
                L_InterState, L_IntraState);
        print.setUI(pikerFrom, pikerTo);
    }

    /**
     * Uses table and pikerFrom, so the table and date overloads of setupUI must run before this.
     */
    public void setShortcuts() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(pikerFrom);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportXls();
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reads the id from the hidden column 0 of the selected row, if there is one.
                if (table.getSelectedRow() < 0) {
                    return;
                }
                // The id comes from column 0 of the selected row and is parsed with
                // Long.parseLong, which throws if the cell does not hold a whole number.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpener(frame).OpenDown(new Sale(id));
            }
        });
    }

    /**
     * Builds the report parameters from the company data, the picker dates and the current label
     * texts, so the totals printed are whatever the last setSummary wrote. Prefixing with an empty
     * string turns a null into the text "null".
     */
    public void Print() {

        Map<String, String> hm = new HashMap<>();
        DateSetter ds = new DateSetter();

        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", "SALE GST REPORT");
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pikerFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pikerTo.getDateInMillis()));

        hm.put("TOTAL_TAXABLE", "" + L_Taxable.getText());
        hm.put("TOTAL_IGST", "" + L_IGST.getText());
        hm.put("TOTAL_SGST", "" + L_SGST.getText());
        hm.put("TOTAL_CGST", "" + L_CGST.getText());
        hm.put("TOTAL_TAX", "" + L_TotalTax.getText());
        hm.put("TOTAL_INVOICE", "" + L_Invoice.getText());
        hm.put("TOTAL_INTER", "" + L_InterState.getText());
        hm.put("TOTAL_INTRA", "" + L_IntraState.getText());

        // Here the column heading is the key and the placeholder is the value, the reverse of the
        // entries above. Headings 0 to 11 are mapped, and if two headings are equal the later one
        // overwrites the earlier.
        hm.put(table.getColumnName(0), "COLUMN_0");
        hm.put(table.getColumnName(1), "COLUMN_1");
        hm.put(table.getColumnName(2), "COLUMN_2");
        hm.put(table.getColumnName(3), "COLUMN_3");
        hm.put(table.getColumnName(4), "COLUMN_4");
        hm.put(table.getColumnName(5), "COLUMN_5");
        hm.put(table.getColumnName(6), "COLUMN_6");
        hm.put(table.getColumnName(7), "COLUMN_7");
        hm.put(table.getColumnName(8), "COLUMN_8");
        hm.put(table.getColumnName(9), "COLUMN_9");
        hm.put(table.getColumnName(10), "COLUMN_10");
        hm.put(table.getColumnName(11), "COLUMN_11");

        String fileName = "info/print/001_Sale_GST_Report.jasper";

        Print_JTable PT = new Print_JTable("PURCHASE REPORT", fileName, hm, table);
        new WindowOpener(frame).OpenDown(PT);

    }

    /**
     * doInBackground sets from, to, list and reconcileRequired off the event thread. done then
     * runs on the event thread after it, so setTableItem and the methods after it see those
     * values.
     */
    public void loadAll() {

        SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                DateSetter ds = new DateSetter();
                // Taking the first millisecond of the start day and the last millisecond of the
                // end day makes both end days fully included.
                from = ds.getFirstMillisOfDay(pikerFrom);
                to = ds.getLastMillisOfDay(pikerTo);
                list = new Gst_Sale_Loader().loadGST_Sale(from, to);
                reconcileRequired = new GST_Reconcile(from, to).isRequired();
                return null;
            }

            @Override
            protected void done() {
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    // A failed load shows no rows or totals from the previous range.
                    list = new ArrayList<>();
                    reconcileRequired = false;
                    JOptionPane.showMessageDialog(frame, "" + ex);
                }
                // setTableItem computes the totals that setSummary displays, so it must run first.
                setTableItem();
                setSummary();
                ifRecReq();
            }

        };
        loader.execute();
    }

    /**
     * Clears the rows and resets every accumulator, then makes one pass over list, adding each
     * item to the totals and appending one table row. On an empty list it returns after the reset,
     * so the summary shows zeros.
     */
    public void setTableItem() {
        new TableStyle(table).ClearRows();
        DateSetter ds = new DateSetter();

        /* Amounts */
        taxable = BigDecimal.ZERO;
        igst = BigDecimal.ZERO;
        cgst = BigDecimal.ZERO;
        sgst = BigDecimal.ZERO;
        cess = BigDecimal.ZERO;
        total = BigDecimal.ZERO;
        interstate = 0;

        System.out.println("Total items : " + list.size());

        if (list.isEmpty()) {
            return;
        }

        for (GSTPos item : list) {

            // A flag containing "Y" counts the item as interstate and adds its IGST. A flag
            // containing "N" adds CGST and SGST instead. A flag with neither still adds to
            // taxable, cess and total.
            interstate = item.getIsInterState().contains("Y") ? interstate + 1 : interstate + 0;
            // Going through String.valueOf keeps the decimal text of the double, so 0.1 becomes
            // exactly 0.1 rather than the long binary expansion new BigDecimal(0.1) would give.
            taxable = taxable.add(new BigDecimal(String.valueOf(item.getItemTotal())));
            igst = igst.add(item.getIsInterState().contains("Y") ? new BigDecimal(String.valueOf(item.getItaxAmount())) : BigDecimal.ZERO);
            cgst = cgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getCtaxAmount())) : BigDecimal.ZERO);
            sgst = sgst.add(item.getIsInterState().contains("N") ? new BigDecimal(String.valueOf(item.getStaxAmount())) : BigDecimal.ZERO);
            cess = cess.add(new BigDecimal(String.valueOf(item.getCessAmount())));
            // total adds getItaxAmount for every item whatever its flag, and the same value fills
            // the last column.
            total = total.add(new BigDecimal(String.valueOf(item.getItaxAmount())));

            // Row layout: id, date, voucher number, ledger, GSTIN, upper-cased state, taxable,
            // rate, IGST, CGST, SGST, cess, total tax. A tax column that does not apply gets an
            // empty string, not a zero.
            model.addRow(new Object[]{
                item.getMasterId(),
                ds.LongToStrDate(item.getLongDate()),
                item.getVchNo(),
                item.getLedgerName(),
                item.getGstin(),
                item.getState().toUpperCase(),
                Decimals.get2(item.getItemTotal()),
                Decimals.get2(item.getItaxRate()),
                item.getIsInterState().contains("Y") ? Decimals.get2(item.getItaxAmount()) : "",
                item.getIsInterState().contains("N") ? Decimals.get2(item.getCtaxAmount()) : "",
                item.getIsInterState().contains("N") ? Decimals.get2(item.getStaxAmount()) : "",
                Decimals.get2(item.getCessAmount()),
                Decimals.get2(item.getItaxAmount())
            });
        }

        model.fireTableDataChanged();
    }

    /**
     * df always gives two decimals, so 1234.5 shows as 1234.50. The intrastate count is derived:
     * with 10 invoices and 3 interstate it shows 7, and this includes items flagged neither Y nor
     * N.
     */
    private void setSummary() {
        L_Taxable.setText(df.format(taxable.doubleValue()));
        L_IGST.setText(df.format(igst.doubleValue()));
        L_CGST.setText(df.format(cgst.doubleValue()));
        L_SGST.setText(df.format(sgst.doubleValue()));
        L_TotalTax.setText(df.format(total.doubleValue()));
        L_Invoice.setText(list.size() + "");
        L_InterState.setText(interstate + "");
        L_IntraState.setText(String.valueOf(list.size() - interstate));
    }

    /**
     * Opens the reconciliation for the same from and to used by the last load.
     */
    private void ifRecReq() {
        if (reconcileRequired) {
            new WindowOpener(frame).OpenDown(new Reconcile_GST(from, to));
        }
    }

    /**
     * Exports the table rows through Table_XLSExport, which is opened as a window.
     */
    public void exportXls() {
        String[] colName = {
            "DATE",
            "INV NO.",
            "LEDGER/PARTY",
            "GSTIN",
            "TAXABLE VALUE",
            "TAX%",
            "IGST",
            "CGST",
            "SGST",
            "CESS",
            "TOTAL GST"};
        // Each index pairs with the heading at the same position in colName, so both arrays must
        // stay the same length. Column 0 (the id) and column 5 (the state) are not exported.
        int[] col = {1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12};
        Table_XLSExport exporter = new Table_XLSExport(table, colName, col);
        new WindowOpener(frame).OpenDown(exporter);
    }

    /**
     * Set by each load, and forced to false when a load fails.
     */
    boolean reconcileRequired = false;

    GST_Sale_Print print;

    /**
     * Running totals rebuilt by each setTableItem call.
     */
    BigDecimal taxable;
    BigDecimal igst;
    BigDecimal cgst;
    BigDecimal sgst;
    BigDecimal cess;
    BigDecimal total;
    int interstate;
    int intrastate;

    /**
     * Millisecond bounds of the most recent load.
     */
    long from;
    long to;

    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Starts empty, so setTableItem or setSummary before any load shows zeros.
     */
    ArrayList<GSTPos> list = new ArrayList<>();

    DefaultTableModel model;
    JTable table;
    JLabel L_Taxable;
    JLabel L_IGST;
    JLabel L_CGST;
    JLabel L_SGST;
    JLabel L_TotalTax;
    JLabel L_Invoice;
    JLabel L_InterState;
    JLabel L_IntraState;
    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;

    JInternalFrame frame;

}
