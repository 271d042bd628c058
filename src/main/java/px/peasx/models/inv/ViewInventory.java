/*
 * Holds the ID and HSN_CODE of a row, taken through the @Column annotations on its setters; until
 * a setter runs, the getters return 0 and an empty string.
 */
package px.peasx.models.inv;

import app.db.schema.Column;

/**
 * An INVENTORY_MASTER row.
 */
public class ViewInventory {

    private long id = 0;
    private String hsnCode = "";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public long getId() {
        return id;
    }

    public String getHsnCode() {
        return hsnCode;
    }
}
