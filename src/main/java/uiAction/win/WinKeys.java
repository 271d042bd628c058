/*
 * Reuses TableKeys on the frame's root pane with the ancestor condition, so a key pressed while
 * any child inside the frame has the focus triggers the action.
 */
package uiAction.win;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;

import uiAction.table.TableKeys;

/**
 * Binds a key to an action anywhere in an internal frame while the focus is inside it.
 */
public class WinKeys extends TableKeys {

    public WinKeys(JInternalFrame frame) {
        super(frame.getRootPane(), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
}
