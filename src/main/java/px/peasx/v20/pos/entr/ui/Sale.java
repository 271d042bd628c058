/*
 * An internal frame that shows one sale voucher, read by its id. The constructor runs two queries
 * bound to the same id. The master joined to its ledger sets the title and the three labels, then
 * the voucher's lines fill a six-column read-only table in ascending ID order. The layout is built
 * last, and nothing is read again after construction.
 */
package px.peasx.v20.pos.entr.ui;

import app.db.query.DbObject;
import app.utils.xtra.Decimals;

import globals.DateSetter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.gst.model.GSTPos;
import px.peasx.models.pos.InvVoucher;

/**
 * Shows one sale voucher: its number, date, party and lines.
 */
public class Sale extends JInternalFrame {

    public Sale(long id) {
        super("Sale", true, true, true, true);

        DbObject<GSTPos> head = new DbObject<>(GSTPos.class);
        // Because of the INNER JOIN, a master whose LEDGER_ID matches no ledger row gives no
        // header row at all.
        head.setQuery("SELECT M.VOUCHER_NO, M.LONGDATE, L.LEDGER_NAME FROM VIEW_INV_VOUCHER_MASTER M "
                + "INNER JOIN VIEW_LEDGER_MASTER L ON L.ID = M.LEDGER_ID WHERE M.ID = ?");
        head.bindParam(id);
        // With no matching row, the title stays "Sale" and the labels stay empty; with several
        // rows, the last one wins.
        for (GSTPos vch : head.getAll()) {
            setTitle("Sale " + vch.getVchNo());
            L_VchNo.setText(vch.getVchNo());
            L_Date.setText(new DateSetter().LongToStrDate(vch.getLongDate()));
            L_Party.setText(vch.getLedgerName());
        }

        DbObject<InvVoucher> lines = new DbObject<>(InvVoucher.class);
        lines.setQuery("SELECT * FROM VIEW_INV_VOUCHER WHERE MASTER_ID = ? ORDER BY ID ASC");
        lines.bindParam(id);
        for (InvVoucher line : lines.getAll()) {
            // QNTY joins quantity and unit, so 10 of KG shows as "10.0 KG" through
            // double-to-string conversion.
            model.addRow(new Object[]{
                line.getItemName(),
                line.getQntyBilled() + " " + line.getUnit(),
                Decimals.get2(line.getTotalExclTax()),
                Decimals.get2(line.getCashDiscP()),
                Decimals.get2(line.getTaxPercentage()),
                Decimals.get2(line.getCessPercentage())
            });
        }

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Voucher No."));
        top.add(L_VchNo);
        top.add(new JLabel("Date"));
        top.add(L_Date);
        top.add(new JLabel("Party"));
        top.add(L_Party);
        add(top, BorderLayout.NORTH);
        table.setDefaultEditor(Object.class, null);
        add(new JScrollPane(table), BorderLayout.CENTER);
        setSize(700, 400);
    }

    final JLabel L_VchNo = new JLabel();
    final JLabel L_Date = new JLabel();
    final JLabel L_Party = new JLabel();
    final DefaultTableModel model = new DefaultTableModel(
            new String[]{"ITEM", "QNTY", "AMOUNT", "DISC%", "TAX%", "CESS%"}, 0);
    final JTable table = new JTable(model);
}
