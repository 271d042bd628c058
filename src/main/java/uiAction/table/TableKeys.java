/*
 * Keeps two Swing maps in step. setKey puts the keystroke into the component's input map for the
 * chosen condition, under a name, and setAction stores the action under that name in the action
 * map. Only the last name is remembered, so each setAction must follow its own setKey.
 */
package uiAction.table;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Binds a key to an action on a table while the table has the focus: setKey, then setAction.
 */
public class TableKeys {

    public TableKeys(JTable table) {
        this(table, JComponent.WHEN_FOCUSED);
    }

    protected TableKeys(JComponent component, int condition) {
        this.component = component;
        this.condition = condition;
    }

    public TableKeys setKey(int key, String name) {
        return setKey(key, 0, name);
    }

    public TableKeys setKey(int key, int modifiers, String name) {
        component.getInputMap(condition).put(KeyStroke.getKeyStroke(key, modifiers), name);
        this.name = name;
        return this;
    }

    public void setAction(Action action) {
        component.getActionMap().put(name, action);
    }

    private final JComponent component;
    private final int condition;
    private String name;
}
