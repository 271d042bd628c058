/*
 * Opens on the given folder and lets the user select only directories, never plain files.
 */
package uistyle.fileChooser;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * A file chooser that picks folders.
 */
public class DirectoryChooser extends JFileChooser {

    public DirectoryChooser(File dir) {
        super(dir);
        setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    }
}
