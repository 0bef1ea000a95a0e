package c.b.b.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the tasks library's executors. */
public final class k {
    /** Runs work on the main looper. */
    public static final Executor a = work -> new Handler(Looper.getMainLooper()).post(work);
}
