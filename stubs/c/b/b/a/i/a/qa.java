package c.b.b.a.i.a;

import android.content.Context;

/** Stand-in for the ads SDK's mediation initialiser; the stand-in mediates no networks. */
public class qa {
    public static qa b;

    public void a(Context context, String appId) {
    }
}
