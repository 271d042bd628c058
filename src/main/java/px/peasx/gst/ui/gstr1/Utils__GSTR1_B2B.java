/*
 * Fetches GSTR-1 B2B rows for a date range on a background thread, shows them in a table, logs
 * rows whose GSTIN looks malformed, and lets the user reload, open a sale or export to a
 * spreadsheet. Both setupUI overloads must run before loadAll or setShortcuts, because those read
 * the table, model and date pickers stored there. loadAll runs R1_B2B off the event thread, then
 * in done() fills the table through setTableItem and checks it with checkErr. setShortcuts binds
 * F5 to reload, Enter to open the Sale for the selected row and Ctrl+E to export.
 */
package px.peasx.gst.ui.gstr1;

import app.utils.xtra.DateTimes;

import conf.Application;

import exporter.Table_To_Excel;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.gst.gen.gstr1.R1_B2B;
import px.peasx.gst.model.GSTPos;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.fileChooser.DirectoryChooser;
import uistyle.table.style.TableStyle;

public class Utils__GSTR1_B2B {

    public Utils__GSTR1_B2B(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Casts the table's model to DefaultTableModel, so the table must be built on one; column 0
     * holds the row id, which is hidden here but still read by the Enter shortcut.
     */
    public void setupUI(JTable o_table, JComboBox o_box) {
        table = o_table;
        cBox = o_box;
        tModel = (DefaultTableModel) o_table.getModel();
        tStyle = new TableStyle(table);
        tStyle.changeHeader();
        tStyle.HideColumn(0);
        tStyle.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(11, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(12, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.cellAlign(13, TableStyle.CELL_ALIGN_RIGHT);
        tStyle.autoResize();

    }

    /**
     * The pickers themselves are kept, not their dates, so each reload uses whatever range they
     * show at that moment.
     */
    public void setupUI(JXDatePicker o_pickerFrom, JXDatePicker o_pickerTo) {
        pikerFrom = o_pickerFrom;
        pikerTo = o_pickerTo;
    }

    public void loadAll() {
        SwingWorker<Void, Void> loader = new SwingWorker<Void, Void>() {

            @Override
            protected Void doInBackground() throws Exception {
                // The range runs from the first millisecond of the From day to the last
                // millisecond of the To day, so picking the same day twice still covers that whole
                // day.
                long from = ds.getFirstMillisOfDay(pikerFrom);
                long to = ds.getLastMillisOfDay(pikerTo);
                // gstList is replaced, not appended to, so each load shows only the new range.
                gstList = new R1_B2B(from, to).getList();
                return null;
            }

            @Override
            protected void done() {
                // done() runs on the event dispatch thread, and get() rethrows any exception from
                // doInBackground wrapped in ExecutionException, which is how a fetch failure
                // reaches the dialog.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    // A failed load shows no rows from an earlier range.
                    gstList = new ArrayList<>();
                    JOptionPane.showMessageDialog(frame, "" + ex);
                }
                // The table is refilled even after a failure; checkErr must come after
                // setTableItem because it reads the table, not gstList.
                setTableItem();
                checkErr();
            }
        };
        loader.execute();
    }

    public void setShortcuts() {

        // Must run after both setupUI calls, since table and pikerFrom are still null before them.
        WinKeysAction action = new WinKeysAction(frame);
        action.setFocusOnTable(table);
        action.setFocusDuration(pikerFrom);

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                loadAll();
            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Column 0 of the selected row must hold a value that parses as a long.
                if (table.getSelectedRow() < 0) {
                    return;
                }
                // A non-numeric value makes parseLong throw NumberFormatException, and no Sale
                // window opens.
                long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
                new WindowOpener(frame).OpenDown(new Sale(id));
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                exportToXL();
            }
        });

    }

    public void exportToXL() {
        DirectoryChooser dc = new DirectoryChooser(FileSystemView.getFileSystemView().getHomeDirectory());
        // Only an approved folder exports; any other result writes nothing.
        if (dc.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // Headers and columns pair by position: the first header labels table column 1 and the
            // last labels column 15, so column 0 is never exported.
            String headers[] = { "GSTIN OF RECIPIENT", "PARTICULARS", "INVOICE NUMBER", "DATE", "INVOICE VALUE",
                    "PLACE OF SUPPLY", "REV. CHARGE", "INVOICE TYPE", "GSTIN OF E-COM", "TAX RATE", "TAXABLE VALUE",
                    "CGST", "SGST", "IGST", "CESS" };
            int columns[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };

            // The output name is the chosen directory followed by a slash and
            // GSTR1_B2B_GST_Report.
            Table_To_Excel toEx = new Table_To_Excel().setColumnNames(headers).setColumns(columns)
                    .setFileName(dc.getSelectedFile() + "/GSTR1_B2B_GST_Report").setTable(table);
            toEx.export();
        }
    }

    public void setTableItem() {
        tStyle.ClearRows();
        System.out.println("Setting up data...");
        for (Object[] obj : gstList) {
            // Prints each row's first value to standard output as a trace while the row is added.
            System.out.println(obj[0].toString());
            tModel.addRow(obj);
        }
        // Signals listeners once, after every row is in, rather than once per row.
        tModel.fireTableDataChanged();
    }

    // Logs every row whose GSTIN does not match the GSTIN format
    private void checkErr() {
        // Row numbers are reported counting from 1, so a bad GSTIN in the third row prints
        // "Invalid GST No at row 3".
        for (int i = 0; i < table.getRowCount(); i++) {
            String gstn = table.getValueAt(i, COL_GSTIN).toString();
            if (!gstn.matches(GSTPos.GSTN_REGEX)) {
                System.out.println("Invalid GST No at row " + (i + 1));
            }
        }
    }

    // Setting up Variables
    boolean reconcileRequired = false;
    int interstate;
    int intrastate;
    BigDecimal invoiceValue;
    BigDecimal taxable;
    BigDecimal igst;
    BigDecimal cgst;
    BigDecimal sgst;
    BigDecimal cess;
    BigDecimal total;

    DefaultTableModel tModel;
    JTable table;
    TableStyle tStyle;
    JInternalFrame frame;
    SimpleDateFormat sdf = new SimpleDateFormat(Application.DATE_FORMAT);
    DecimalFormat df = new DecimalFormat("0.00");
    DateTimes dTime = new DateTimes();
    DateSetter ds = new DateSetter();
    /**
     * Each Object[] becomes one table row, its elements filling columns 0 upward.
     */
    List<Object[]> gstList = new ArrayList<>();
    JLabel L_TotalValue;
    JLabel L_Taxable;
    JLabel L_Cgst;
    JLabel L_Sgst;
    JLabel L_Igst;
    JLabel L_Cess;
    JLabel L_Invoice;
    JLabel L_InterState;
    JLabel L_IntraState;
    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;

    // ComboBox
    JComboBox cBox;

    // Column indexes
    static final int COL_SL = 0;
    /**
     * COL_GSTIN is the column checkErr tests against GSTPos.GSTN_REGEX.
     */
    static final int COL_GSTIN = 1;
    static final int COL_NAME = 2;
    static final int COL_INVNO = 3;
    static final int COL_INVDATE = 4;
    static final int COL_INVVAL = 5;
    static final int COL_POS = 6;
    static final int COL_REV_CHRG = 7;
    static final int COL_APPL = 8;
    static final int COL_INV_TYPE = 9;
    static final int COL_GSTN_OF_ECOM = 10;
    static final int COL_TAX_RATE = 11;
    static final int COL_TAXABLE = 12;
    static final int COL_CESS = 13;

}
