/*
 * Test support. reset empties the five tables and refills them through voucher and line, which,
 * like every write here, go through sql on a fresh Kanexon connection per statement. The long
 * constants mark the report range and are built through day. await polls a condition, press
 * replays a key binding the way Swing looks it up, and frame and find locate windows and
 * components, so tests can drive screens without real input.
 */
package data;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.KeyStroke;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * The shop's test rows in the in-memory database, and waiting for and finding Swing parts.
 */
public class TestData {

    /**
     * FROM is the first millisecond of day 1, MID is midnight of day 15 and TO is one millisecond
     * before day 31, so TO + 1 falls just outside the range.
     */
    public static final long FROM = day(1);
    public static final long TO = day(31) - 1;
    public static final long MID = day(15);

    /** Midnight of that day of November 2026; day 31 is 1 December. */
    public static long day(int d) {
        // Counts d - 1 days on from the first day, in the system time zone, so day(31) rolls into
        // the next month; the values differ between zones but agree within one run.
        return LocalDate.of(2026, 11, 1).plusDays(d - 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Sales S1 (two rates, on the first day), S2 (on the last millisecond, interstate), S3 and S6
     * (walk-in), S4 (over 250000, unregistered, interstate) and S5 (the day after); P1, SR1, PR1.
     * Every line carries its GST as the reconcile computes it.
     */
    public static void reset() {
        // INV_VOUCHER is emptied before INV_VOUCHER_MASTER, whose ids its MASTER_ID refers to, and
        // both go before the tables their rows name.
        for (String table : new String[]{"INV_VOUCHER", "INV_VOUCHER_MASTER", "INVENTORY_MASTER", "LEDGER_MASTER", "COMPANY"}) {
            sql("DELETE FROM " + table);
        }
        sql("INSERT INTO COMPANY VALUES (?, ?, ?)", "Peas Traders", "MG Road, Bengaluru", "Karnataka");
        sql("INSERT INTO LEDGER_MASTER VALUES (?, ?, ?, ?, ?, ?)", 1, "Local Registered", 29, "Karnataka", "29ABCDE1234F1Z5", "Regular");
        sql("INSERT INTO LEDGER_MASTER VALUES (?, ?, ?, ?, ?, ?)", 2, "Outer Registered", 33, "Tamil Nadu", "33ABCDE1234F1Z5", "Regular");
        // Ledger 3 writes its state in capitals, so loaders that group by state keep it apart from
        // ledger 1.
        sql("INSERT INTO LEDGER_MASTER VALUES (?, ?, ?, ?, ?, ?)", 3, "Walk-in", 29, "KARNATAKA", "", "Unregistered");
        sql("INSERT INTO LEDGER_MASTER VALUES (?, ?, ?, ?, ?, ?)", 4, "Big Buyer", 27, "Maharashtra", "", "Unregistered");
        sql("INSERT INTO INVENTORY_MASTER VALUES (?, ?, ?, ?, ?)", 1, "Rice", "KG", "1006", "Rice");
        sql("INSERT INTO INVENTORY_MASTER VALUES (?, ?, ?, ?, ?)", 2, "Soap", "NOS", "3401", "Soap");
        voucher(1, "SALE", "S1", FROM, 1, "N", 1262.40);
        line(1, 1, 10, 1000, 0, 5, 0, 1000, 50, 0);
        // 10% off 200 leaves 180 taxable, and 18% of that is 32.40; with 1000 + 50 from the first
        // line, the voucher total is 1262.40.
        line(1, 2, 2, 200, 10, 18, 0, 180, 32.40, 0);
        voucher(2, "SALE", "S2", TO, 2, "Y", 650);
        // 500 taxable, 90 of 18% tax and 60 of 12% cess make the 650 total.
        line(2, 2, 1, 500, 0, 18, 12, 500, 90, 60);
        voucher(3, "SALE", "S3", MID, 3, "N", 105);
        line(3, 1, 5, 100, 0, 5, 0, 100, 5, 0);
        voucher(4, "SALE", "S4", MID, 4, "Y", 300000);
        // 254237.29 + 45762.71 = 300000, which puts the total above 250000.
        line(4, 2, 1000, 254237.29, 0, 18, 0, 254237.29, 45762.71, 0);
        // S5 sits one millisecond after TO, outside the FROM..TO range.
        voucher(5, "SALE", "S5", TO + 1, 1, "N", 52.50);
        line(5, 1, 1, 50, 0, 5, 0, 50, 2.50, 0);
        voucher(6, "PURCHASE", "P1", MID, 2, "Y", 1180);
        line(6, 2, 10, 1000, 0, 18, 0, 1000, 180, 0);
        voucher(7, "SALE RETURN", "SR1", MID, 1, "N", 105);
        line(7, 1, 1, 100, 0, 5, 0, 100, 5, 0);
        voucher(8, "PURCHASE RETURN", "PR1", MID, 2, "Y", 118);
        line(8, 2, 1, 100, 0, 18, 0, 100, 18, 0);
        // S6 is one millisecond after MID and goes to ledger 3 like S3, so sums per ledger add 100
        // and 40.
        voucher(9, "SALE", "S6", MID + 1, 3, "N", 42);
        line(9, 1, 2, 40, 0, 5, 0, 40, 2, 0);
    }

    /**
     * The group string goes into both VCH_GROUP and VCH_TYPE; the other master columns keep the
     * table's defaults.
     */
    public static void voucher(long id, String group, String no, long date, long ledger, String inter, double total) {
        sql("INSERT INTO INV_VOUCHER_MASTER (ID, VCH_GROUP, VCH_TYPE, VOUCHER_NO, LONGDATE, LEDGER_ID, IS_INTERSTATE, "
                + "GRAND_TOTAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, group, group, no, date, ledger, inter, total);
    }

    public static void line(long master, long item, double qnty, double amount, double discP, double taxP, double cessP,
            double taxable, double tax, double cess) {
        // STATUTORY_ID gets the tax rate cut to a long (18.0 becomes 18), HSN_CODE is copied from
        // the item by a subquery, and GST_CALCULATED is 'Y', so reset leaves no line for the
        // reconcile.
        sql("INSERT INTO INV_VOUCHER (MASTER_ID, ITEM_ID, QNTY_BILLED, TOTAL_EXCL_TAX, CASH_DISC_P, TAX_PERCENTAGE, "
                + "CESS_PERCENTAGE, STATUTORY_ID, HSN_CODE, GST_CALCULATED, GST_TAXABLE, GST_TAX_TOTAL, GST_CESS_TOTAL) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, (SELECT HSN_CODE FROM INVENTORY_MASTER WHERE ID = ?), 'Y', ?, ?, ?)",
                master, item, qnty, amount, discP, taxP, cessP, (long) taxP, item, taxable, tax, cess);
    }

    public static void sql(String sql, Object... params) {
        // Each statement opens and closes its own connection; parameters bind in order from index
        // 1, and an SQLException becomes an unchecked exception that fails the calling test.
        try (Connection conn = new Kanexon().db(); PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                stmt.setObject(i + 1, params[i]);
            }
            stmt.execute();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 polls 50 ms apart, about ten seconds; the check after the loop decides pass
        // or fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }

    /**
     * Runs the action that the key is bound to with the focus on that component, looked up as
     * Swing does: its own focused binding, then its and its parents' ancestor bindings.
     */
    public static void press(JComponent focused, int key, int modifiers) {
        KeyStroke stroke = KeyStroke.getKeyStroke(key, modifiers);
        Object name = focused.getInputMap(JComponent.WHEN_FOCUSED).get(stroke);
        // Walks up from the focused component, checking each one's ancestor map; the top
        // component, having no parent, is never checked, and WHEN_IN_FOCUSED_WINDOW bindings are
        // not consulted.
        for (Component c = focused; name == null && c.getParent() != null; c = c.getParent()) {
            focused = (JComponent) c;
            name = focused.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(stroke);
        }
        focused.getActionMap().get(name).actionPerformed(new ActionEvent(focused, ActionEvent.ACTION_PERFORMED, null));
    }

    /** The frame of that type open in the desktop, or null. */
    public static <T> T frame(JDesktopPane desk, Class<T> type) {
        return Arrays.stream(desk.getAllFrames()).filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** The first component inside root, itself included, of that type that passes the test. */
    public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
        // Searches depth first, each parent before its children, and the children in getComponents
        // order.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
