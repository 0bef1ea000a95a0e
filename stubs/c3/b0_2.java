package c3;

import android.os.Looper;

/** Stand-in for the consent SDK's thread check. */
public final class b0_2 {
    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Must be called on the main thread.");
    }
}
