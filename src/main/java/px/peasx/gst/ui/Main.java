/*
 * Starts the Swing UI on the event dispatch thread, building a main window whose content is a
 * desktop pane and whose Reports menu opens each report screen. Each menu item holds a constructor
 * reference, so every click creates a new screen and adds it to the desktop while earlier ones
 * stay open.
 */
package px.peasx.gst.ui;

import java.util.function.Supplier;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import px.peasx.gst.ui.gstr1.GSTR1_B2B;
import px.peasx.gst.ui.gstr1.GSTR1_HSN;
import px.peasx.gst.ui.pos.GST_Sales;

/**
 * The program's start: a window with a desktop pane and a menu of the report screens.
 */
public class Main {

    public static void main(String[] args) {
        // Swing components must be created on the event thread, so the whole setup runs inside
        // invokeLater.
        SwingUtilities.invokeLater(() -> {
            JFrame window = new JFrame("GST Reports");
            JDesktopPane desktop = new JDesktopPane();
            JMenu reports = new JMenu("Reports");
            reports.add(screenItem("GST Sales", desktop, GST_Sales::new));
            reports.add(screenItem("GSTR-1 B2B", desktop, GSTR1_B2B::new));
            reports.add(screenItem("GSTR-1 HSN Summary", desktop, GSTR1_HSN::new));
            JMenuBar bar = new JMenuBar();
            bar.add(reports);
            window.setJMenuBar(bar);
            window.setContentPane(desktop);
            // Closing the main window ends the JVM.
            window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            window.setSize(1200, 800);
            window.setVisible(true);
        });
    }

    private static JMenuItem screenItem(String name, JDesktopPane desktop, Supplier<JInternalFrame> screen) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(e -> {
            JInternalFrame frame = screen.get();
            desktop.add(frame);
            // An internal frame starts hidden, so it is shown and brought to the front after being
            // added.
            frame.setVisible(true);
            frame.toFront();
        });
        return item;
    }
}
