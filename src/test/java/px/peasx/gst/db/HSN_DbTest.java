/*
 * Checks the two HSN sale queries over the fixture range: the summary that groups sale lines, and
 * the listing of one HSN's lines. Each test turns the returned beans into one string, so a single
 * equality check covers every field and the row count.
 */
package px.peasx.gst.db;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertEquals;

import data.TestData;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HSN_DbTest {

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    @Test
    void summaryGivesOneRowPerHsnRateUnitAndStateOfSales() {
        // Rows are sorted after mapping so the query's own order does not matter. The two rice
        // rows differ only in the case of the place of supply, so the grouping keeps "KARNATAKA"
        // and "Karnataka" apart.
        String rows = new HSN_Db().getSale(FROM, TO).stream()
                .map(h -> h.getHsnCode() + "/" + h.getHsnDescr() + "/" + h.getTaxP() + "/" + h.getUnit() + "/"
                + h.getPlaceOfSupply() + "=" + h.getQnty() + "x" + h.getTaxable())
                .sorted().collect(Collectors.joining(" "));
        assertEquals("1006/Rice/5.0/KG/KARNATAKA=7x140.0 1006/Rice/5.0/KG/Karnataka=10x1000.0 "
                + "3401/Soap/18.0/NOS/Karnataka=2x180.0 3401/Soap/18.0/NOS/Maharashtra=1000x254237.29 "
                + "3401/Soap/18.0/NOS/Tamil Nadu=1x500.0", rows);
    }

    @Test
    void linesOfOneHsnInTheRangeComeInVoucherOrder() {
        String lines = new HSN_Db().getSale("1006", FROM, TO).stream()
                .map(v -> v.getVchNo() + ":" + v.getQntyBilled() + v.getUnit() + ":" + v.getGstTaxable())
                .collect(Collectors.joining(" "));
        // This stream is not sorted, so the expected string also fixes the order the query
        // returns, with return SR1 placed between S3 and S6.
        assertEquals("S1:10.0KG:1000.0 S3:5.0KG:100.0 SR1:1.0KG:100.0 S6:2.0KG:40.0", lines);
    }
}
