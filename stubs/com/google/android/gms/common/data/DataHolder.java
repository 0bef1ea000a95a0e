package com.google.android.gms.common.data;

import org.json.JSONObject;

/** Stand-in for Play services' data holder: rows of loaded data. */
public final class DataHolder {
    public final JSONObject[] rows;
    /** The row count. */
    public final int i;

    public DataHolder(JSONObject[] rows) {
        this.rows = rows;
        i = rows.length;
    }
}
