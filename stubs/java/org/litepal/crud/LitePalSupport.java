// Stand-in for LitePal (org.litepal), written for this app: base of the entity classes stored in SQLite.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /**
     * Row id once stored (0 before); transient so neither the table nor Gson sees it.
     */
    transient long baseObjId;

    /**
     * Inserts the object, or updates its row when it was stored or found before.
     */
    public boolean save() {
        LitePal.save(this);
        return true;
    }

    // Not bean accessors, so JSON libraries leave the row id alone.
    public long baseObjId() {
        return baseObjId;
    }

    public void baseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
