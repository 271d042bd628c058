/*
 * Holds references to the sales screen's components for printing: the constructor takes the frame
 * and the table, and the two setUI overloads store the eight total labels and the two pickers.
 * Those fields stay null until the matching setUI call, so setUI must run before anything reads
 * them.
 */
package px.peasx.gst.ui.pos;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

/**
 * What the GST sales screen prints from: its frame, table, total labels and date pickers.
 */
public class GST_Sale_Print {

    public GST_Sale_Print(JInternalFrame frame, JTable table) {
        this.frame = frame;
        this.table = table;
    }

    public void setUI(JLabel L_Taxable, JLabel L_IGST, JLabel L_CGST, JLabel L_SGST,
            JLabel L_TotalTax, JLabel L_Invoice, JLabel L_InterState, JLabel L_IntraState) {
        // The array order fixes each label's index: taxable 0, IGST 1, CGST 2, SGST 3, total tax
        // 4, invoices 5, interstate 6, intrastate 7.
        this.labels = new JLabel[]{L_Taxable, L_IGST, L_CGST, L_SGST, L_TotalTax, L_Invoice, L_InterState, L_IntraState};
    }

    public void setUI(JXDatePicker pikerFrom, JXDatePicker pikerTo) {
        this.pikerFrom = pikerFrom;
        this.pikerTo = pikerTo;
    }

    JInternalFrame frame;
    JTable table;
    JLabel[] labels;
    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;
}
