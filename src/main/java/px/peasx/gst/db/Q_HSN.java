package px.peasx.gst.db;

/**
 * Marks the HSN loaders.
 */
public interface Q_HSN {
}
