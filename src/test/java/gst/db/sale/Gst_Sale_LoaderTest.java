/*
 * Runs the sale loaders against TestData's rows and compares the results as joined strings.
 * numbers sorts its entries, so those checks ignore row order, while v2 keeps the loader's own
 * order.
 */
package gst.db.sale;

import static data.TestData.FROM;
import static data.TestData.TO;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db.query.DbObject;

import data.TestData;

import gst.model.PosGST;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import px.peasx.gst.model.GSTPos;

class Gst_Sale_LoaderTest {

    final Gst_Sale_Loader loader = new Gst_Sale_Loader();

    @BeforeEach
    void fill() {
        TestData.reset();
    }

    static String numbers(List<GSTPos> rows) {
        return rows.stream().map(r -> r.getVchNo() + ":" + r.getItemTotal()).sorted().collect(Collectors.joining(" "));
    }

    @Test
    void salesGiveOneRowPerVoucherAndRateWithinBothEndsOfTheRange() {
        List<GSTPos> rows = loader.loadGST_Sale(FROM, TO);
        // S1 at FROM and S2 at TO are in and S5 at TO + 1 is out, so both ends count. S1 gives one
        // row per rate, and purchases and returns are left out.
        assertEquals("S1:1000.0 S1:180.0 S2:500.0 S3:100.0 S4:254237.29 S6:40.0", numbers(rows));
        GSTPos s2 = rows.stream().filter(r -> r.getVchNo().equals("S2")).findFirst().get();
        assertEquals("33ABCDE1234F1Z5", s2.getGstin());
        assertEquals(18.0, s2.getItaxRate());
        assertEquals(90.0, s2.getItaxAmount());
        assertEquals(60.0, s2.getCessAmount());
        // 650 is S2's master total: taxable plus tax plus cess.
        assertEquals(650.0, s2.getInvoiceValue());
    }

    @Test
    void eachOtherLoaderReadsOnlyItsVoucherGroup() {
        assertEquals("P1:1000.0", numbers(loader.loadGST_Purchase(FROM, TO)));
        assertEquals("SR1:100.0", numbers(loader.loadGST_SaleR(FROM, TO)));
        assertEquals("PR1:100.0", numbers(loader.loadGST_PurchaseR(FROM, TO)));
    }

    static String v2(List<PosGST> rows) {
        return rows.stream().map(r -> r.getVchNo() + ":" + r.getLedgerName() + ":" + r.getTaxableValue())
                .collect(Collectors.joining(" "));
    }

    @Test
    void b2cLargeTakesUnregisteredInterstateSalesOver250000() {
        // S2 is interstate but registered, and S3 and S6 are local, so only S4 qualifies.
        assertEquals("S4:Big Buyer:254237.29", v2(loader.load_GSTR_V2_B2C_3A(FROM, TO)));
    }

    @Test
    void b2cSmallFilterKeepsEveryConditionOnEachSide() {
        DbObject<GSTPos> db = new DbObject<>(GSTPos.class);
        db.setQuery(PosGST.QUERY_SELECT + PosGST.FILTER_SALE_B2CS);
        db.bindParam(FROM);
        db.bindParam(TO);
        // S4 is also unregistered, but it drops out as interstate and over the limit.
        assertEquals("S3:100.0 S6:40.0", numbers(db.getAll()));
    }

    @Test
    void b2cSmallTakesEverySaleToAnUnregisteredParty() {
        // Here S4 is kept, since this takes every sale to an unregistered ledger, in the loader's
        // own order.
        assertEquals("S3:Walk-in:100.0 S4:Big Buyer:254237.29 S6:Walk-in:40.0", v2(loader.load_GSTR_V2_B2C_3B(FROM, TO)));
    }
}
