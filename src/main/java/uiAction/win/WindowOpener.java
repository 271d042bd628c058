/*
 * OpenDown adds the new frame to the desktop pane that holds the given frame and places it 24
 * pixels right of and below that frame. It then shows the new frame, brings it to the front and
 * selects it. The given frame must already sit in a desktop pane.
 */
package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

/**
 * Opens internal frames in the desktop pane of the frame it is given.
 */
public class WindowOpener {

    public WindowOpener(JInternalFrame frame) {
        this.frame = frame;
    }

    /**
     * Shows the new frame in front of the others in the same desktop pane.
     */
    public void OpenDown(JInternalFrame newFrame) {
        frame.getDesktopPane().add(newFrame);
        newFrame.setLocation(frame.getX() + 24, frame.getY() + 24);
        newFrame.setVisible(true);
        newFrame.toFront();
        try {
            newFrame.setSelected(true);
        } catch (PropertyVetoException ex) {
            // the frame stays in front, unselected
        }
    }

    private final JInternalFrame frame;
}
