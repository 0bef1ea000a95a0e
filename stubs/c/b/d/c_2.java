package c.b.d;

import c.b.d.s.n;

/** Stand-in for the Firebase app; d_2 is its component container, which the app itself serves. */
public class c_2 {
    private static final c_2 s_default = new c_2();

    public final c_2 d_2 = this;

    public static c_2 b() {
        return s_default;
    }

    /** Checks that the app is usable; the stand-in's app always is. */
    public void a() {
    }

    /** The component of this type; the remote config component is the one the stand-in has. */
    public <T> T a(Class<T> type) {
        return type.cast(new n());
    }
}
