/*
 * Checks the GSTR-1 B2B and HSN table builders, which return rows as Object arrays of formatted
 * cells. Rows are looked up by a cell value rather than by position, so only the row count and the
 * chosen rows are pinned.
 */
package px.peasx.gst.gen.gstr1;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class R1Test {

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    /**
     * Returns the first row whose cell at col equals value. get() throws when nothing matches,
     * which fails the test. Matching uses equals, so the String "5.00" never matches a numeric
     * cell.
     */
    static Object[] row(List<Object[]> rows, int col, Object value) {
        return rows.stream().filter(r -> r[col].equals(value)).findFirst().get();
    }

    @Test
    void b2bListsEachRateOfEachSaleToAPartyWithAGstin() {
        List<Object[]> rows = new R1_B2B(FROM, TO).getList();
        assertEquals(3, rows.size());
        assertArrayEquals(new Object[]{2L, "33ABCDE1234F1Z5", "Outer Registered", "S2", "30-11-2026", "650.00",
            "33-Tamil Nadu", "N", "Regular", "", "18.00", "500.00", "", "", "90.00", "60.00"}, row(rows, 3, "S2"));
        // S1 is located by its rate cell because one sale can yield a row for each rate. This
        // intra-state row has CGST and SGST of 25.00 each and an empty IGST cell.
        assertArrayEquals(new Object[]{1L, "29ABCDE1234F1Z5", "Local Registered", "S1", "01-11-2026", "1262.40",
            "29-Karnataka", "N", "Regular", "", "5.00", "1000.00", "25.00", "25.00", "", "0.00"}, row(rows, 10, "5.00"));
    }

    @Test
    void hsnSummaryGivesQuantitiesValuesAndTheTaxSplit() {
        List<Object[]> rows = new R1_HSN(FROM, TO).getList();
        assertEquals(5, rows.size());
        // The first cell is a serial that runs from 1 in list order.
        assertEquals("[1, 2, 3, 4, 5]", rows.stream().map(r -> r[0]).collect(Collectors.toList()).toString());
        // copyOfRange drops the serial in cell 0 and keeps cells 1 to 11, so the check holds
        // whatever serial the row gets.
        assertArrayEquals(new Object[]{"1006", "Rice", "KG", 10, "1050.00", "1000.00", "0.00", "25.00", "25.00",
            "0.00", "5.00"}, Arrays.copyOfRange(row(rows, 6, "1000.00"), 1, 12));
        assertArrayEquals(new Object[]{"3401", "Soap", "NOS", 1, "650.00", "500.00", "90.00", "0.00", "0.00",
            "60.00", "18.00"}, Arrays.copyOfRange(row(rows, 6, "500.00"), 1, 12));
    }
}
