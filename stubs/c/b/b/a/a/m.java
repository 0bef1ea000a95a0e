package c.b.b.a.a;

import android.content.Context;

/** Stand-in for an ad load error; a is its code. */
public class m {
    public final int a;

    public m(int a) {
        this.a = a;
    }

    /**
     * The answer to a load: code 2 (network error) when the device has no active network, code 1
     * (invalid request) without an ad unit id, else null for a loaded ad.
     */
    static m forLoad(Context context, String adUnitId) {
        if (!v0.l_2.online(context)) return new m(2);
        return (adUnitId == null || adUnitId.isEmpty()) ? new m(1) : null;
    }
}
