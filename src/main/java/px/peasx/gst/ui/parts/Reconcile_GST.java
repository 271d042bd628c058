/*
 * Small non-resizable frame that starts a GST_Reconcile run for the given range on a new thread,
 * keeping the event thread free; the status label is handed to that run.
 */
package px.peasx.gst.ui.parts;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import px.peasx.gst.db.GST_Reconcile;

/**
 * Offers to calculate the GST of the voucher lines in a range that have none yet.
 */
public class Reconcile_GST extends JInternalFrame {

    public Reconcile_GST(long from, long to) {
        super("GST Reconcile", false, true);
        GST_Reconcile reconcile = new GST_Reconcile(from, to);
        B_Start.addActionListener(e -> {
            // Disabling Start first stops a second click from launching a second run; nothing here
            // enables it again.
            B_Start.setEnabled(false);
            new Thread(() -> reconcile.start(L_Status)).start();
        });
        add(L_Status, BorderLayout.CENTER);
        add(B_Start, BorderLayout.SOUTH);
        pack();
    }

    final JLabel L_Status = new JLabel("GST is not calculated on some items of this period. Start to reconcile them.");
    final JButton B_Start = new JButton("Start");
}
