/*
 * Swing frame that gathers a folder and a file name, then hands the table, the chosen column
 * indexes and their header names to Table_To_Excel. The folder field starts at the user's home
 * directory and can be filled from a DirectoryChooser. export joins folder and name into one path,
 * and Table_To_Excel appends the extension. Success or failure is reported in the status label
 * instead of a dialog.
 */
package app.utils.files;

import exporter.Table_To_Excel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;

import uistyle.fileChooser.DirectoryChooser;

/**
 * A window that exports chosen columns of a table to an .xls file that the user names.
 */
public class Table_XLSExport extends JInternalFrame {

    public Table_XLSExport(JTable table, String[] columnNames, int[] columns) {
        super("Export to Excel", true, true);
        this.table = table;
        this.columnNames = columnNames;
        // The header row takes its length from columnNames and the data rows from columns, so the
        // two arrays pair up index by index.
        this.columns = columns;

        JButton browse = new JButton("Folder...");
        browse.addActionListener(e -> chooseFolder());
        JButton export = new JButton("Export");
        export.addActionListener(e -> export());

        JPanel fields = new JPanel(new FlowLayout(FlowLayout.LEFT));
        fields.add(new JLabel("Folder"));
        fields.add(T_Folder);
        fields.add(browse);
        fields.add(new JLabel("File name"));
        fields.add(T_FileName);
        fields.add(export);
        add(fields, BorderLayout.CENTER);
        add(L_Status, BorderLayout.SOUTH);
        pack();
    }

    private void chooseFolder() {
        // The chooser opens at whatever folder the text field holds; if the user cancels, the
        // field keeps its text.
        DirectoryChooser dc = new DirectoryChooser(new File(T_Folder.getText()));
        if (dc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            T_Folder.setText(dc.getSelectedFile().getPath());
        }
    }

    void export() {
        try {
            // The name GST_Report in the chosen folder becomes GST_Report.xls there, and the
            // returned path is what the status shows; write failures arrive as
            // IllegalStateException, caught below so the message lands in the status label.
            String path = new Table_To_Excel().setColumnNames(columnNames).setColumns(columns)
                    .setFileName(new File(T_Folder.getText(), T_FileName.getText()).getPath()).setTable(table).export();
            L_Status.setText("Exported to " + path);
        } catch (IllegalStateException ex) {
            L_Status.setText(ex.getMessage());
        }
    }

    final JTextField T_Folder = new JTextField(FileSystemView.getFileSystemView().getHomeDirectory().getPath(), 24);
    final JTextField T_FileName = new JTextField("GST_Report", 12);
    final JLabel L_Status = new JLabel(" ");
    private final JTable table;
    private final String[] columnNames;
    private final int[] columns;
}
