/*
 * Builder-style exporter: each setter stores one input and returns this so calls chain, and export
 * then writes an HSSF workbook (the binary .xls format) with one sheet. Cell text comes from the
 * JTable view through getValueAt and toString, so rows follow the current view order, columns are
 * view indexes, and numbers are written as text. Write errors surface as IllegalStateException
 * carrying the path.
 */
package exporter;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes chosen columns of a table to an .xls file: a header row of the column names, then one
 * row per table row.
 */
public class Table_To_Excel {

    public Table_To_Excel setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
        return this;
    }

    /**
     * The table columns to write, in the order of the column names.
     */
    public Table_To_Excel setColumns(int[] columns) {
        this.columns = columns;
        return this;
    }

    /**
     * The file's path; ".xls" is added to it.
     */
    public Table_To_Excel setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public Table_To_Excel setTable(JTable table) {
        this.table = table;
        return this;
    }

    /**
     * Writes the file and gives its path.
     */
    public String export() {
        // The extension is always appended, so Reports/GST_Report becomes Reports/GST_Report.xls.
        String path = fileName + ".xls";
        // The workbook and the stream are both closed by try-with-resources, even when writing
        // fails.
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(path)) {
            Sheet sheet = book.createSheet();
            Row header = sheet.createRow(0);
            for (int c = 0; c < columnNames.length; c++) {
                header.createCell(c).setCellValue(columnNames[c]);
            }
            // Row 0 holds the header, so table row r lands on sheet row r + 1.
            for (int r = 0; r < table.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < columns.length; c++) {
                    Object value = table.getValueAt(r, columns[c]);
                    // Null values become empty strings, so every cell is written.
                    row.createCell(c).setCellValue(value == null ? "" : value.toString());
                }
            }
            book.write(out);
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot write " + path, ex);
        }
        return path;
    }

    private String[] columnNames = new String[0];
    private int[] columns = new int[0];
    private String fileName;
    private JTable table;
}
