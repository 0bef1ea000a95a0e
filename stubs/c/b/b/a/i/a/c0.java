package c.b.b.a.i.a;

import android.content.Context;

import java.util.HashMap;

/** Stand-in for the ads SDK's flags: their keys, their store, and their start-up. */
public class c0 {
    /** Whether the SDK's initialisation is available. */
    public static final String M2 = "initialization_available";

    private final HashMap<String, Object> m_values = new HashMap<>();

    /** Sets the flags' values for this run. */
    public static void a(Context context) {
        sl2.j.f.m_values.put(M2, Boolean.TRUE);
    }

    public Object a(String key) {
        return m_values.get(key);
    }
}
