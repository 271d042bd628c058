/*
 * Internal frame for the B2B report: it lays out a type box, two date pickers, Load and Export
 * buttons and a read-only table, and passes itself to Utils__GSTR1_B2B, which receives the
 * components and handles the button actions. The pickers start from the shared Duration range, so
 * each new screen opens on whatever range is held there. Package-private fields let the helper
 * reach the components.
 */
package px.peasx.gst.ui.gstr1;

import app.utils.xtra.Duration;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * GSTR-1 B2B: sales to registered parties in the chosen range, one row per voucher and tax rate.
 */
public class GSTR1_B2B extends JInternalFrame {

    public GSTR1_B2B() {
        super("GSTR-1 B2B", true, true, true, true);
        // With no default editor, double-clicking a cell does not start editing.
        table.setDefaultEditor(Object.class, null);
        // getAppDuration returns a copy: the current month's first and last millisecond until
        // setAppDuration changes it.
        long[] duration = Duration.getAppDuration();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);

        // Field initialisers run before this constructor body, so the table, pickers and buttons
        // already exist when the helper receives them.
        Utils__GSTR1_B2B utils = new Utils__GSTR1_B2B(this);
        utils.setupUI(table, cBox);
        utils.setupUI(pikerFrom, pikerTo);
        utils.setShortcuts();
        B_Load.addActionListener(e -> utils.loadAll());
        B_Export.addActionListener(e -> utils.exportToXL());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(cBox);
        top.add(new JLabel("From"));
        top.add(pikerFrom);
        top.add(new JLabel("To"));
        top.add(pikerTo);
        top.add(B_Load);
        top.add(B_Export);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(1100, 600);
    }

    /**
     * Sixteen columns, in the same order as the cells of an R1_B2B row, voucher id first.
     */
    final JTable table = new JTable(new DefaultTableModel(new String[]{"ID", "GSTIN OF RECIPIENT", "PARTICULARS",
        "INVOICE NUMBER", "DATE", "INVOICE VALUE", "PLACE OF SUPPLY", "REV. CHARGE", "INVOICE TYPE", "GSTIN OF E-COM",
        "TAX RATE", "TAXABLE VALUE", "CGST", "SGST", "IGST", "CESS"}, 0));
    final JComboBox<String> cBox = new JComboBox<>(new String[]{"B2B"});
    final JXDatePicker pikerFrom = new JXDatePicker();
    final JXDatePicker pikerTo = new JXDatePicker();
    final JButton B_Load = new JButton("Load");
    final JButton B_Export = new JButton("Export");
}
