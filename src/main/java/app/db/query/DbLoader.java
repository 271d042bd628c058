/*
 * Reuses DbObject's query, parameter binding and connection handling, but reads one int through
 * read instead of mapping rows to objects.
 */
package app.db.query;

/**
 * Runs a query with bound parameters for a single figure, such as a COUNT(*).
 */
public class DbLoader extends DbObject<Object> {

    public DbLoader() {
        super(Object.class);
    }

    /**
     * The first column of the first row as an int; 0 when there is no row or the query fails.
     */
    public int getCount() {
        Integer count = read(rs -> rs.next() ? rs.getInt(1) : 0);
        return count == null ? 0 : count;
    }
}
