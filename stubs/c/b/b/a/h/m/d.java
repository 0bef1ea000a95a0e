package c.b.b.a.h.m;

import com.google.android.gms.common.data.DataHolder;

import org.json.JSONObject;

/** Stand-in for one achievement, read from a row of its buffer. */
public final class d {
    private final JSONObject m_row;

    public d(DataHolder holder, int row) {
        m_row = holder.rows[row];
    }

    /** 0 unlocked, 1 revealed, 2 hidden. */
    public int getState() {
        return m_row.optInt("state");
    }

    /** 0 standard, 1 incremental. */
    public int getType() {
        return m_row.optInt("type");
    }

    public String C() {
        return m_row.optString("id");
    }

    public String getName() {
        return m_row.optString("name");
    }

    /** The current steps of an incremental achievement. */
    public int Q() {
        return m_row.optInt("steps");
    }

    /** The total steps of an incremental achievement. */
    public int w0() {
        return m_row.optInt("total");
    }
}
