package c.b.b.a.i.a;

import android.content.Context;

/** Stand-in for the ads SDK's start-up task, which the stand-in's service has no use for. */
public class io2 {
    public io2(jo2 manager, Context context) {
    }
}
