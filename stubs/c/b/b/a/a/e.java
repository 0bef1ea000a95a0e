package c.b.b.a.a;

import android.os.Bundle;

import java.util.HashMap;

/** Stand-in for an ad request: the extras it carries for each ad network's adapter. */
public class e {
    public final HashMap<Class<?>, Bundle> a;

    public e(a_2 builder) {
        a = builder.b;
    }

    /** The request's builder. */
    public static class a_2 {
        final HashMap<Class<?>, Bundle> b = new HashMap<>();

        public a_2 a(Class<?> adapter, Bundle extras) {
            b.put(adapter, extras);
            return this;
        }
    }
}
