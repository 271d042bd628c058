/*
 * Each method works on the one table given at construction and can be called in any order; column
 * indexes are view indexes of the column model.
 */
package uistyle.table.style;

import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Header, column and cell styling of a report table, and reading its cells back.
 */
public class TableStyle {

    public static final int CELL_ALIGN_RIGHT = SwingConstants.RIGHT;

    public TableStyle(JTable table) {
        this.table = table;
    }

    /**
     * A bold header whose columns stay in place, so view column 0 stays the id column.
     */
    public void changeHeader() {
        JTableHeader header = table.getTableHeader();
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        header.setReorderingAllowed(false);
    }

    /**
     * Shrinks the column to no width; it stays in the view, so its cells can still be read.
     */
    public void HideColumn(int col) {
        TableColumn column = table.getColumnModel().getColumn(col);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
    }

    public void cellAlign(int col, int align) {
        // A new renderer is made per call and replaces whatever renderer the column had.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(align);
        table.getColumnModel().getColumn(col).setCellRenderer(renderer);
    }

    public void autoResize() {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }

    /**
     * Works only on a DefaultTableModel; setRowCount(0) drops every row, and the table is
     * notified.
     */
    public void ClearRows() {
        ((DefaultTableModel) table.getModel()).setRowCount(0);
    }

    public BigDecimal getBigDecimal(int row, int col) {
        // Parses the cell's text: "10.00" keeps scale 2, and a null cell, read as "null", throws
        // NumberFormatException.
        return new BigDecimal(getString(row, col));
    }

    public String getString(int row, int col) {
        // String.valueOf turns a null cell into the text "null".
        return String.valueOf(table.getValueAt(row, col));
    }

    private final JTable table;
}
