/*
 * Runs a task when Enter is pressed while the table has the focus, binding it under the name
 * "ENTER"; calling again replaces the earlier task.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

public class TableKeysAction {

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void setENTER(Runnable task) {
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                task.run();
            }
        });
    }

    private final JTable table;
}
