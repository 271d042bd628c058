/*
 * Lists the sale voucher lines for one HSN code over a date range. setTable and setDates must be
 * called before loadByDate, because loadByDate reads both pickers and fills the table through
 * tStyles and model. loadByDate also saves the range as the application-wide duration, then
 * queries HSN_Db on the calling thread and rebuilds the rows.
 */
package px.peasx.gst.ui.pos;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;
import app.utils.xtra.Duration;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.gst.db.HSN_Db;
import px.peasx.models.pos.InvVoucher;

import uistyle.dtPiker.DatePkrs;
import uistyle.table.style.TableStyle;

public class Utils__HSN_Details {

    public Utils__HSN_Details(JInternalFrame frame, String hsnCode) {
        this.frame = frame;
        this.hsnCode = hsnCode;
    }

    public void setTable(JTable table) {
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        tStyles = new TableStyle(table);
        tStyles.changeHeader();
    }

    /**
     * The pickers start from the shared application duration, so a range chosen in one window
     * becomes the default in the next.
     */
    public void setDates(JXDatePicker pkr1, JXDatePicker pkr2) {
        this.pkr1 = pkr1;
        this.pkr2 = pkr2;
        duration = Duration.getAppDuration();
        pkr1.setDateInMillis(duration[0]);
        pkr2.setDateInMillis(duration[1]);
    }

    public void loadByDate() {
        long f = DatePkrs.getFirstMillis(pkr1);
        long t = DatePkrs.getLastMillis(pkr2);
        // Saving the range before the query makes it the starting range the next time setDates
        // runs.
        Duration.setAppDuration(f, t);
        list = new HSN_Db().getSale(hsnCode, f, t);
        setTableItem();
    }

    /**
     * Splits the tax by flag. "Y" puts the whole tax in the IGST column. "N" halves it into CGST
     * and SGST, so 18.00 shows 9.00 in each. A flag with neither leaves all three blank.
     */
    private void setTableItem() {
        tStyles.ClearRows();
        for (InvVoucher vch : list) {
            model.addRow(new Object[]{
                String.valueOf(vch.getMasterId()),
                dTimes.getStrDate(vch.getLongdate()),
                vch.getVchNo(),
                vch.getItemName(),
                vch.getQntyBilled() + " " + vch.getUnit(),
                Decimals.get2(vch.getGstTaxable()),
                Decimals.get2(vch.getTaxPercentage()),

                /* IGST CGST SGST */
                vch.getIsInterState().contains("Y") ? Decimals.get2(vch.getGstTaxTotal()) : "",
                vch.getIsInterState().contains("N") ? Decimals.get2(vch.getGstTaxTotal() / 2.0) : "",
                vch.getIsInterState().contains("N") ? Decimals.get2(vch.getGstTaxTotal() / 2.0) : "",

                Decimals.get2(vch.getGstCessTotal())

            });

        }
    }

    /**
     * Starts empty, replaced by each loadByDate.
     */
    ArrayList<InvVoucher> list = new ArrayList<>();
    DateTimes dTimes = new DateTimes();

    long[] duration = new long[0];
    String hsnCode = "";

    DefaultTableModel model;
    TableStyle tStyles;
    JXDatePicker pkr1;
    JXDatePicker pkr2;
    JTable table;
    JInternalFrame frame;
}
