/*
 * Internal frame for the HSN summary: date pickers start from the shared Duration range, a
 * read-only table shows the rows, and a bottom panel shows totals in seven labels.
 * Utils__GSTR1_HSN receives the frame and the components and registers its actions through
 * setAction, and the Load and Export buttons call it. The labels show zero until a load updates
 * them.
 */
package px.peasx.gst.ui.gstr1;

import app.utils.xtra.Duration;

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
 * GSTR-1 HSN summary of sales in the chosen range, with the totals.
 */
public class GSTR1_HSN extends JInternalFrame {

    public GSTR1_HSN() {
        super("GSTR-1 HSN Summary", true, true, true, true);
        table.setDefaultEditor(Object.class, null);
        long[] duration = Duration.getAppDuration();
        pikerFrom.setDateInMillis(duration[0]);
        pikerTo.setDateInMillis(duration[1]);

        Utils__GSTR1_HSN utils = new Utils__GSTR1_HSN(this);
        utils.setupUI(table);
        // The labels go in the order total value, taxable, CGST, SGST, IGST, cess, rows, unlike
        // the on-screen order below where IGST comes before CGST; the label objects are the same
        // either way.
        utils.setupUI(pikerFrom, pikerTo, L_TotalValue, L_Taxable, L_Cgst, L_Sgst, L_Igst, L_Cess, L_Invoice);
        utils.setAction();
        B_Load.addActionListener(e -> utils.loadAll());
        B_Export.addActionListener(e -> utils.exportToXls());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("From"));
        top.add(pikerFrom);
        top.add(new JLabel("To"));
        top.add(pikerTo);
        top.add(B_Load);
        top.add(B_Export);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel totals = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // captions and labels pair by index, so the two arrays must keep the same length and
        // order.
        String[] captions = {"Total value", "Taxable", "IGST", "CGST", "SGST", "Cess", "Rows"};
        JLabel[] labels = {L_TotalValue, L_Taxable, L_Igst, L_Cgst, L_Sgst, L_Cess, L_Invoice};
        for (int i = 0; i < labels.length; i++) {
            totals.add(new JLabel(captions[i] + ":"));
            totals.add(labels[i]);
        }
        add(totals, BorderLayout.SOUTH);
        setSize(1100, 600);
    }

    /**
     * Twelve columns, in the same order as the cells of an R1_HSN row.
     */
    final JTable table = new JTable(new DefaultTableModel(new String[]{"SL", "HSN/SAC", "DESCRIPTION", "UQC",
        "TOTAL QNTY", "TOTAL VALUE", "TAXABLE", "IGST", "CGST", "SGST", "CESS", "RATE"}, 0));
    final JXDatePicker pikerFrom = new JXDatePicker();
    final JXDatePicker pikerTo = new JXDatePicker();
    final JButton B_Load = new JButton("Load");
    final JButton B_Export = new JButton("Export");
    final JLabel L_TotalValue = new JLabel("0.00");
    final JLabel L_Taxable = new JLabel("0.00");
    final JLabel L_Cgst = new JLabel("0.00");
    final JLabel L_Sgst = new JLabel("0.00");
    final JLabel L_Igst = new JLabel("0.00");
    final JLabel L_Cess = new JLabel("0.00");
    /**
     * Shows the row count, captioned Rows.
     */
    final JLabel L_Invoice = new JLabel("0");
}
