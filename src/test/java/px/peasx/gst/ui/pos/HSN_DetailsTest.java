/*
 * Opens HSN_Details directly for code 3401 over the fixture range. It checks the listed lines and
 * that the range is kept as the app duration.
 */
package px.peasx.gst.ui.pos;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.utils.xtra.Duration;

import data.TestData;

import org.junit.jupiter.api.Test;

class HSN_DetailsTest {

    @Test
    void listsTheLinesOfThatHsnInTheRangeAndKeepsTheRange() {
        TestData.reset();
        HSN_Details details = new HSN_Details("3401", new long[]{FROM, TO});
        assertEquals(5, details.table.getRowCount());
        Object[] first = new Object[11];
        for (int c = 0; c < 11; c++) {
            first[c] = details.table.getValueAt(0, c);
        }
        // The first line is intra-state: 18% tax on 180.00 splits into 16.20 CGST and 16.20 SGST,
        // and IGST is left blank.
        assertArrayEquals(new Object[]{"1", "01-11-2026", "S1", "Soap", "2.0 NOS", "180.00", "18.00", "", "16.20",
            "16.20", "0.00"}, first);
        // The second line carries 90.00 IGST in column 7 instead of the CGST and SGST halves.
        assertEquals("90.00", details.table.getValueAt(1, 7));
        // Constructing the frame stores the range it was given as the app duration.
        assertArrayEquals(new long[]{FROM, TO}, Duration.getAppDuration());
    }
}
