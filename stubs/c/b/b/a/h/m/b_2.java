package c.b.b.a.h.m;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for game services' achievement buffer. */
public final class b_2 {
    public DataHolder b;

    public b_2(DataHolder b) {
        this.b = b;
    }

    /** Releases the rows. */
    public void c() {
        b = null;
    }
}
