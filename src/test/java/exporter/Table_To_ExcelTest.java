/*
 * Checks that Table_To_Excel writes the given headings in row 0 and then the chosen columns in the
 * chosen order. It also checks that ".xls" is added to the file name and that the full path is
 * returned.
 */
package exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Table_To_ExcelTest {

    @Test
    void writesTheHeadingsOverTheChosenColumns(@TempDir Path dir) throws Exception {
        JTable table = new JTable(new Object[][]{{1L, "S1", "10.00"}, {2L, "S2", "20.50"}}, new Object[]{"ID", "NO", "VALUE"});
        // Columns {2, 1} take VALUE and then NO, and the headings rename them; column 0 is left
        // out.
        String path = new Table_To_Excel().setColumnNames(new String[]{"VALUE", "NUMBER"}).setColumns(new int[]{2, 1})
                .setFileName(dir.resolve("report").toString()).setTable(table).export();

        assertEquals(dir.resolve("report.xls").toString(), path);
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(path)))) {
            Sheet sheet = book.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means the heading plus two data rows.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("VALUE|NUMBER", cells(sheet, 0));
            assertEquals("10.00|S1", cells(sheet, 1));
            assertEquals("20.50|S2", cells(sheet, 2));
        }
    }

    static String cells(Sheet sheet, int row) {
        // getStringCellValue needs text cells, so "10.00" must be written as text.
        return sheet.getRow(row).getCell(0).getStringCellValue() + "|" + sheet.getRow(row).getCell(1).getStringCellValue();
    }
}
