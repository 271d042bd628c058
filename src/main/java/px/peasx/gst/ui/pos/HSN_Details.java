/*
 * An internal frame that lists the sale lines of one HSN code between two dates, in a read-only
 * table under From and To pickers and a Load button. The constructor hands the table and pickers
 * to a Utils__HSN_Details bound to this frame and code. It then wires Load to loadByDate, lays out
 * the frame and loads once, so the frame opens already filled.
 */
package px.peasx.gst.ui.pos;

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
 * The sale lines of one HSN code in a date range.
 */
public class HSN_Details extends JInternalFrame {

    /**
     * range must hold at least two values: range[0] is the from end and range[1] the to end.
     */
    public HSN_Details(String hsnCode, long[] range) {
        super("HSN " + hsnCode, true, true, true, true);
        Utils__HSN_Details utils = new Utils__HSN_Details(this, hsnCode);

        // The pickers start on the range given, through the application duration.
        Duration.setAppDuration(range[0], range[1]);
        // DefaultTableModel reports Object for every column, so with no default editor for Object
        // no cell can be edited.
        table.setDefaultEditor(Object.class, null);
        utils.setTable(table);
        utils.setDates(pkrFrom, pkrTo);
        B_Load.addActionListener(e -> utils.loadByDate());

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("From"));
        top.add(pkrFrom);
        top.add(new JLabel("To"));
        top.add(pkrTo);
        top.add(B_Load);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(900, 450);

        utils.loadByDate();
    }

    final JXDatePicker pkrFrom = new JXDatePicker();
    final JXDatePicker pkrTo = new JXDatePicker();
    final JButton B_Load = new JButton("Load");
    final JTable table = new JTable(new DefaultTableModel(new String[]{"VCH ID", "DATE", "VCH NO.", "ITEM", "QNTY",
        "TAXABLE", "TAX%", "IGST", "CGST", "SGST", "CESS"}, 0));
}
