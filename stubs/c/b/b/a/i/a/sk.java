package c.b.b.a.i.a;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's main-thread handler. */
public class sk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
