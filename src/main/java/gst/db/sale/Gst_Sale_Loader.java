/*
 * Reads GST voucher data for a date range from the database and returns it as lists of model
 * objects. The four GSTPos loaders build the same grouped query over VIEW_INV_VOUCHER_GST and run
 * it through DbObject; they differ only in the VCH_GROUP they match. The two PosGST loaders append
 * a filter from PosGST to its QUERY_SELECT and pass the SQL to runQuery. runQuery opens a
 * connection, binds the range and lets getList turn each row into a PosGST. runQuery keeps its
 * connection, statement and result set in instance fields, so calls on one instance share them.
 */
package gst.db.sale;

import app.db.query.DbObject;

import data.Kanexon;

import gst.model.PosGST;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.gst.model.GSTPos;

public class Gst_Sale_Loader {

    
    
    /**
     * Rows are grouped by voucher together with its party and rate columns, so a voucher yields
     * one row per distinct rate combination. For example, lines at INTEGRATED_TAX 18 with taxable
     * 100 and 200, plus one at 5 with taxable 50, give two rows: TAXABLE 300 and TAXABLE 50.
     * TOTAL_AMOUNT and TAXABLE hold the same sum. Both date bounds are inclusive.
     */
    public  ArrayList <GSTPos> loadGST_Sale(long dateFrom, long dateTo){
        
        DbObject <GSTPos> db = new DbObject<>(GSTPos.class);
       
        db.setQuery("SELECT " +
                    " MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +   "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +   "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  "
                
                +   "SUM(TAXABLE) AS TOTAL_AMOUNT,  "
                +   "SUM(TAXABLE) AS TAXABLE,  "
                
                +   "SUM(IGST_TOTAL) AS IGST_TOTAL,  "
                +   "SUM(CESS_TOTAL) AS CESS_TOTAL,  "
                +   "SUM(VAT_TOTAL) AS VAT_TOTAL  "
                
                
                +   "FROM VIEW_INV_VOUCHER_GST "
                +   "WHERE VCH_GROUP = 'SALE' AND "
                +   "( LONGDATE >= ? AND LONGDATE <=? ) "
                
                +  "  GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +  "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +  "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM"
                
        );
          


        // Bound in the order the two placeholders appear in the query: the lower bound first, then
        // the upper.
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        
        return db.getAll();
        
        
        
    }
    
    /**
     * Same query and grouping as loadGST_Sale, matching VCH_GROUP 'PURCHASE'.
     */
    public  ArrayList <GSTPos> loadGST_Purchase(long dateFrom, long dateTo){
        
        DbObject <GSTPos> db = new DbObject<>(GSTPos.class);
       
        db.setQuery("SELECT " +
                    " MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +   "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +   "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  "
                
                +   "SUM(TAXABLE) AS TOTAL_AMOUNT,  "
                +   "SUM(TAXABLE) AS TAXABLE,  "
                
                +   "SUM(IGST_TOTAL) AS IGST_TOTAL,  "
                +   "SUM(CESS_TOTAL) AS CESS_TOTAL,  "
                +   "SUM(VAT_TOTAL) AS VAT_TOTAL  "
                
                
                +   "FROM VIEW_INV_VOUCHER_GST "
                +   "WHERE VCH_GROUP = 'PURCHASE' AND "
                +   "( LONGDATE >= ? AND LONGDATE <=? ) "
                
                +  " GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +  "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +  "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM"
                
        );
          


        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        
        return db.getAll();
        
        
        
    }
    
    
    /**
     * Same query as loadGST_Sale for VCH_GROUP 'SALE RETURN'. The group name contains a space and
     * is compared with =, so it must match exactly.
     */
    public  ArrayList <GSTPos> loadGST_SaleR(long dateFrom, long dateTo){
        
        DbObject <GSTPos> db = new DbObject<>(GSTPos.class);
       
        db.setQuery("SELECT " +
                    " MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +   "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +   "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  "
                
                +   "SUM(TAXABLE) AS TOTAL_AMOUNT,  "
                +   "SUM(TAXABLE) AS TAXABLE,  "
                
                +   "SUM(IGST_TOTAL) AS IGST_TOTAL,  "
                +   "SUM(CESS_TOTAL) AS CESS_TOTAL,  "
                +   "SUM(VAT_TOTAL) AS VAT_TOTAL  "
                
                
                +   "FROM VIEW_INV_VOUCHER_GST "
                +   "WHERE VCH_GROUP = 'SALE RETURN' AND "
                +   "( LONGDATE >= ? AND LONGDATE <=? ) "
                
                +  " GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +  "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +  "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM"
                
        );
          


        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        
        return db.getAll();
        
        
        
    }
    
    /**
     * Same query as loadGST_Sale for VCH_GROUP 'PURCHASE RETURN'.
     */
    public  ArrayList <GSTPos> loadGST_PurchaseR(long dateFrom, long dateTo){
        
        DbObject <GSTPos> db = new DbObject<>(GSTPos.class);
       
        db.setQuery("SELECT " +
                    " MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +   "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +   "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM,  "
                
                +   "SUM(TAXABLE) AS TOTAL_AMOUNT,  "
                +   "SUM(TAXABLE) AS TAXABLE,  "
                
                +   "SUM(IGST_TOTAL) AS IGST_TOTAL,  "
                +   "SUM(CESS_TOTAL) AS CESS_TOTAL,  "
                +   "SUM(VAT_TOTAL) AS VAT_TOTAL  "
                
                
                +   "FROM VIEW_INV_VOUCHER_GST "
                +   "WHERE VCH_GROUP = 'PURCHASE RETURN' AND "
                +   "( LONGDATE >= ? AND LONGDATE <=? ) "
                
                +  " GROUP BY MASTER_ID, LONGDATE, VOUCHER_NO, GRAND_TOTAL,  "
                +  "STATUTORY_ID, LEDGER_NAME, STATE_CODE, STATE, GSTN, GST_REG_TYPE,  "
                +  "TAX_TYPE, INTEGRATED_TAX, CESS, VAT, IS_GST_RCM"
                
        );
          


        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        
        return db.getAll();
        
        
        
    }
    
    
    /*==============================================================================
    
                            GSTR VERSION 2 LOADER AND GET ITEM LIST
  
    ==============================================================================*/
    
    
    public ArrayList<PosGST> load_GSTR_V2_B2C_3A(long dateFrom, long dateTo) {
        // Selects SALE vouchers with an empty GSTN, a party state other than the company's
        // (compared in upper case) and a GRAND_TOTAL above 250000. A total of exactly 250000 is
        // left out, while 250000.01 is kept.
        return runQuery(PosGST.QUERY_SELECT + PosGST.FILTER_SALE_B2C_3A, dateFrom, dateTo);
    }

    /**
     * Uses FILTER_SALE_B2C_3B, which matches SALE vouchers whose GSTN is empty.
     */
    public ArrayList<PosGST> load_GSTR_V2_B2C_3B(long dateFrom, long dateTo) {
        // This filter has no state or total condition, so its result includes every row that
        // load_GSTR_V2_B2C_3A returns for the same range.
        return runQuery(PosGST.QUERY_SELECT + PosGST.FILTER_SALE_B2C_3B, dateFrom, dateTo);
    }
    
    /**
     * Query must hold exactly two placeholders, the lower and upper date bounds in that order, as
     * every PosGST filter does. The result is never null: an empty range gives an empty list.
     */
    private ArrayList<PosGST> runQuery(String Query, long dateFrom, long dateTo) {

        ArrayList<PosGST> list = new ArrayList<>();

        try {
            // Opens a fresh connection on each call; the finally block closes it whether or not
            // the query succeeds.
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);
            rs = stmt.executeQuery();
            // getList adds rows into the same list object it is given. If reading fails partway,
            // the rows read before the failure are still in list and are returned.
            list = getList(list, rs);
        } catch (SQLException ex) {

            // Failures are shown in a modal dialog with the exception text instead of being
            // thrown, so a caller cannot tell an error from a period with no vouchers.
            JOptionPane.showMessageDialog(null, "" + ex);

        } finally {

            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
                // errors while closing are ignored
            }

        }

        return list;

    }
    
    /**
     * Maps each row by column name. TAXABLE, INTEGRATED_TAX, CESS, IGST_TOTAL, CESS_TOTAL, GSTN,
     * STATE and LEDGER_NAME come from the named joined columns of QUERY_SELECT, and the rest must
     * be supplied by IVD.*. A missing column makes the lookup throw SQLException, which ends the
     * loop.
     */
    private ArrayList<PosGST> getList(ArrayList<PosGST> list, ResultSet resultSet) throws SQLException {

        while (resultSet.next()) {

            PosGST master = new PosGST();
            // The voucher id comes from the master view's ID column, not from a MASTER_ID column.
            master.setMasterId(resultSet.getLong("ID"));
            master.setLongDate(resultSet.getLong("LONGDATE"));
            master.setVchNo(resultSet.getString("VOUCHER_NO"));
            master.setVchType(resultSet.getString("VCH_TYPE"));
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setIsInterState(resultSet.getString("IS_INTERSTATE"));
            master.setTaxableValue(resultSet.getDouble("TAXABLE"));
            master.setItaxRate(resultSet.getDouble("INTEGRATED_TAX"));
            master.setCessRate(resultSet.getDouble("CESS"));
            master.setItaxAmount(resultSet.getDouble("IGST_TOTAL"));
            // State and central amounts are each half of IGST_TOTAL, and the total tax is
            // IGST_TOTAL alone. For example, IGST_TOTAL 180 with CESS_TOTAL 20 gives itax 180,
            // stax 90, ctax 90, cess 20 and totalTax 180.
            master.setStaxAmount((resultSet.getDouble("IGST_TOTAL")) / 2);
            master.setCtaxAmount((resultSet.getDouble("IGST_TOTAL")) / 2);
            master.setCessAmount(resultSet.getDouble("CESS_TOTAL"));
            master.setTotalTax(resultSet.getDouble("IGST_TOTAL"));
            master.setGstNo(resultSet.getString("GSTN"));
            master.setGrandTotal(resultSet.getDouble("GRAND_TOTAL"));
            master.setState(resultSet.getString("STATE"));
            master.setOrderNo(resultSet.getString("ORDER_NO"));
            master.setOrderDate(resultSet.getString("ORDER_DATE"));
            master.setBillNo(resultSet.getString("BILL_NO"));
            master.setBillDate(resultSet.getString("BILL_DATE"));
            list.add(master);
        }
        return list;
    }
    
   
    // JDBC resources used by runQuery
        Connection conn = null;
        DatabaseMetaData md = null;
        ResultSet rs = null;
        Statement stmtt = null;
        PreparedStatement stmt = null;
    
    
    
}
