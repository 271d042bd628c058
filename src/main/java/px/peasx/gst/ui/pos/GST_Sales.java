/*
 * Internal frame for the GST sales report: it builds the table, the date pickers, the Load, Export
 * and Print buttons and eight total labels. It passes them to Utils__GST_Sales through setupUI
 * calls, then calls preparePrint and setShortcuts, and only then wires the buttons. Unlike the
 * GSTR-1 screens, it does not set the pickers from the shared Duration range here. Totals show
 * zero until a load replaces them.
 */
package px.peasx.gst.ui.pos;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * GST on sales: one row per sale voucher and tax rate in the chosen range, with the totals.
 */
public class GST_Sales extends JInternalFrame {

    public GST_Sales() {
        super("GST Sales", true, true, true, true);
        // With no default editor, every cell is read-only.
        table.setDefaultEditor(Object.class, null);

        Utils__GST_Sales utils = new Utils__GST_Sales(this);
        utils.setupUI(table);
        // The labels go in the same order as the captions below, taxable through intrastate.
        utils.setupUI(L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterState, L_IntraState);
        utils.setupUI(pikerFrom, pikerTo);
        // Call order is fixed here: all components first, then preparePrint and setShortcuts, then
        // the button listeners.
        utils.preparePrint();
        utils.setShortcuts();
        B_Load.addActionListener(e -> utils.loadAll());
        B_Export.addActionListener(e -> utils.exportXls());
        B_Print.addActionListener(e -> utils.Print());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("From"));
        top.add(pikerFrom);
        top.add(new JLabel("To"));
        top.add(pikerTo);
        top.add(B_Load);
        top.add(B_Export);
        top.add(B_Print);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel totals = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // captions and labels pair by index, so both arrays must keep the same length and order.
        String[] captions = {"Taxable", "IGST", "CGST", "SGST", "Total GST", "Invoices", "Interstate", "Intrastate"};
        JLabel[] labels = {L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterState, L_IntraState};
        for (int i = 0; i < labels.length; i++) {
            totals.add(new JLabel(captions[i] + ":"));
            totals.add(labels[i]);
        }
        add(totals, BorderLayout.SOUTH);
        setSize(1100, 600);
    }

    /**
     * Thirteen columns with the voucher id first.
     */
    final JTable table = new JTable(new DefaultTableModel(new String[]{"ID", "DATE", "INV NO.", "LEDGER/PARTY",
        "GSTIN", "STATE", "TAXABLE VALUE", "TAX%", "IGST", "CGST", "SGST", "CESS", "TOTAL GST"}, 0));
    final JXDatePicker pikerFrom = new JXDatePicker();
    final JXDatePicker pikerTo = new JXDatePicker();
    final JButton B_Load = new JButton("Load");
    final JButton B_Export = new JButton("Export");
    final JButton B_Print = new JButton("Print");
    final JLabel L_Taxable = new JLabel("0.00");
    final JLabel L_IGST = new JLabel("0.00");
    final JLabel L_CGST = new JLabel("0.00");
    final JLabel L_SGST = new JLabel("0.00");
    final JLabel L_TotalTax = new JLabel("0.00");
    final JLabel L_Invoice = new JLabel("0");
    final JLabel L_InterState = new JLabel("0");
    final JLabel L_IntraState = new JLabel("0");
}
