/*
 * Fills a compiled Jasper report from a table model and shows it in a JRViewer inside an internal
 * frame. The parameter map is copied into a HashMap of objects for fillReport.
 * JRTableModelDataSource reads rows from the model, not the view, so sorting or filtering in the
 * table does not reach the print. Fill errors replace the viewer with a message label.
 */
package printPreview;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.swing.JRViewer;

/**
 * A print preview of a table: the compiled report file filled with the parameters and the
 * table's rows, whose fields COLUMN_0, COLUMN_1... are the table's columns.
 */
public class Print_JTable extends JInternalFrame {

    public Print_JTable(String title, String file, Map<String, String> params, JTable table) {
        super(title, true, true, true, true);
        try {
            // file is the path of a compiled report; print stays null when filling fails.
            print = JasperFillManager.fillReport(file, new HashMap<>(params), new JRTableModelDataSource(table.getModel()));
            // The viewer reads the screen's resolution; with no screen the print is filled only.
            if (!GraphicsEnvironment.isHeadless()) {
                add(new JRViewer(print));
            }
        } catch (JRException ex) {
            add(new JLabel("Cannot print: " + ex.getMessage()));
        }
        setSize(900, 600);
    }

    JasperPrint print;
}
