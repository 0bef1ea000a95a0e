package c.b.d.s.p;

import c.b.b.a.d.r.b_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for remote config's value getter: the activated (c_4) and default (d) values, and the
 * listeners told of each activated value read.
 */
public class m {
    public final Set<b_2<String, f>> a = new HashSet<>();
    public final Executor b = c.b.b.a.l.k.a;
    public final AtomicReference<f> c_4 = new AtomicReference<>();
    public final AtomicReference<f> d = new AtomicReference<>();

    /** The values that a cache holds, or null. */
    public static f a(AtomicReference<f> cache) {
        return cache.get();
    }

    public static void b(b_2<String, f> listener, String key, f values) {
        listener.a(key, values);
    }
}
