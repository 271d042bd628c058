/*
 * Supplies JDBC connections to the query classes; each db call opens its own. The static OPENED
 * set, guarded by its own lock, makes the schema script run once per URL in each JVM.
 */
package data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens connections to the application's embedded H2 database. The system property kanexon.url
 * replaces the JDBC URL. The first connection to a URL in this run applies schema.sql, which
 * creates the tables that are missing and the views.
 */
public class Kanexon {

    public static final String DEFAULT_URL = "jdbc:h2:~/.gst-reports/kanexon;DB_CLOSE_DELAY=-1";

    private static final Set<String> OPENED = new HashSet<>();

    /**
     * A new connection on each call; the caller closes it.
     */
    public Connection db() throws SQLException {
        String url = System.getProperty("kanexon.url", DEFAULT_URL);
        Connection conn = DriverManager.getConnection(url, "sa", "");
        synchronized (OPENED) {
            // add returns true only for a URL not yet in the set, so the script runs on the first
            // connection; the lock is held while it runs, so other callers wait in db until the
            // schema exists.
            if (OPENED.add(url)) {
                conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
            }
        }
        return conn;
    }
}
