/*
 * Maps query results onto objects by reflection: callers set the SQL with setQuery, add parameters
 * with bindParam in placeholder order, then call getAll. getAll opens a fresh connection through
 * Kanexon in read, reads the column labels once, and builds one T per row through toObject and
 * value. The bound parameters only accumulate and are never cleared, so each DbObject serves one
 * query. Subclasses such as DbLoader plug their own Reader into read.
 */
package app.db.query;

import app.db.schema.Column;

import data.Kanexon;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs a query with bound parameters and turns each row into a T: every setter of T whose
 * {@link Column} name is in the result is called with that column's value.
 */
public class DbObject<T> {

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void bindParam(long value) {
        params.add(value);
    }

    public void bindParam(String value) {
        params.add(value);
    }

    /**
     * One T per row: an empty list when there are none, the rows read so far when the query fails.
     */
    public ArrayList<T> getAll() {
        ArrayList<T> list = new ArrayList<>();
        read(rs -> {
            Set<String> labels = new HashSet<>();
            ResultSetMetaData md = rs.getMetaData();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                // Labels are upper-cased but Column names are compared as written, so a label
                // company_name matches COMPANY_NAME, and a lower-case name in Column never
                // matches.
                labels.add(md.getColumnLabel(i).toUpperCase());
            }
            while (rs.next()) {
                list.add(toObject(rs, labels));
            }
            return list;
        });
        return list;
    }

    private T toObject(ResultSet rs, Set<String> labels) throws SQLException {
        try {
            // T needs a no-argument constructor; any field whose column the result lacks keeps its
            // initial value.
            T item = type.getDeclaredConstructor().newInstance();
            // getMethods lists public methods only, inherited ones included, so a Column on a
            // non-public setter is ignored.
            for (Method m : type.getMethods()) {
                Column col = m.getAnnotation(Column.class);
                if (col != null && labels.contains(col.name())) {
                    // The setter's first parameter type picks the ResultSet getter; for example, a
                    // long parameter gets rs.getLong.
                    m.invoke(item, value(rs, col.name(), m.getParameterTypes()[0]));
                }
            }
            return item;
        } catch (ReflectiveOperationException ex) {
            // Wrapping construction or setter failures as SQLException sends them to read's catch,
            // which prints them and ends the read.
            throw new SQLException("Cannot fill " + type.getName(), ex);
        }
    }

    private static Object value(ResultSet rs, String column, Class<?> type) throws SQLException {
        if (type == long.class) {
            return rs.getLong(column);
        }
        if (type == int.class) {
            return rs.getInt(column);
        }
        if (type == double.class) {
            return rs.getDouble(column);
        }
        // Any other parameter type receives rs.getString; in the primitive cases above, a SQL NULL
        // arrives as 0 or 0.0, as JDBC specifies.
        return rs.getString(column);
    }

    /**
     * Runs the query with the bound parameters and hands the result to reader. A failure is
     * printed and gives null.
     */
    protected <R> R read(Reader<R> reader) {
        // Connection, statement and result set are all closed by try-with-resources before read
        // returns, so reader must finish with rs inside the callback and return nothing that still
        // depends on it.
        try (Connection conn = new Kanexon().db();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            for (int i = 0; i < params.size(); i++) {
                // JDBC parameters are 1-based, so the first bound value goes to index 1; setObject
                // lets the long and String values share one list.
                stmt.setObject(i + 1, params.get(i));
            }
            try (ResultSet rs = stmt.executeQuery()) {
                return reader.read(rs);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    protected interface Reader<R> {

        R read(ResultSet rs) throws SQLException;
    }

    private final Class<T> type;
    private String query;
    private final ArrayList<Object> params = new ArrayList<>();
}
