/*
 * Each method binds its key through WinKeys on the frame's root pane, under its own name, to an
 * action that asks for the focus on the target. F3 targets the picker's editor field rather than
 * the picker itself, so typing goes straight into the date text.
 */
package uiAction.win;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Keys of a report frame that move the focus: F2 to the table, F3 to the first date picker.
 */
public class WinKeysAction {

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnTable(JTable table) {
        focusKey(KeyEvent.VK_F2, "FOCUS_TABLE", table);
    }

    public void setFocusDuration(JXDatePicker picker) {
        focusKey(KeyEvent.VK_F3, "FOCUS_DURATION", picker.getEditor());
    }

    private void focusKey(int key, String name, JComponent target) {
        new WinKeys(frame).setKey(key, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                target.requestFocusInWindow();
            }
        });
    }

    private final JInternalFrame frame;
}
