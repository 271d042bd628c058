package px.peasx.gst.db;

/**
 * Marks the GST voucher loaders.
 */
public interface Q_GST {
}
