/*
 * Generates an UPDATE from two maps and runs it on a new Kanexon connection. setQuery writes the
 * SQL and collects the values in placeholder order, SET values first and WHERE values after;
 * executeRow binds them and executes. setQuery must come before executeRow, and calling it again
 * replaces both the SQL and the values.
 */
package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds and runs one UPDATE: the columns of cols are set where the columns of prms match, every
 * value bound as a parameter.
 */
public class DbUpdater {

    public void setQuery(String table, Map<String, Object> cols, Map<String, Object> prms) {
        StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
        values.clear();
        for (Map.Entry<String, Object> col : cols.entrySet()) {
            // An empty value list marks the first SET column, so cols holding A=1 then B=2 in
            // iteration order gives "SET A = ?, B = ?" with values [1, 2].
            sql.append(values.isEmpty() ? "" : ", ").append(col.getKey()).append(" = ?");
            values.add(col.getValue());
        }
        // The first condition gets WHERE and each later one AND; when prms is empty no WHERE is
        // written and the update applies to every row.
        String and = " WHERE ";
        for (Map.Entry<String, Object> prm : prms.entrySet()) {
            sql.append(and).append(prm.getKey()).append(" = ?");
            values.add(prm.getValue());
            and = " AND ";
        }
        query = sql.toString();
    }

    /**
     * The number of rows updated; 0 when the update fails.
     */
    public int executeRow() {
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            for (int i = 0; i < values.size(); i++) {
                stmt.setObject(i + 1, values.get(i));
            }
            return stmt.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    private String query;
    private final List<Object> values = new ArrayList<>();
}
