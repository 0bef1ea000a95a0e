package c3;

/**
 * Stand-in for the consent information: the stored consent status and whether the privacy
 * options entry is required.
 */
public class u0_2 implements i3.e_2 {
    public final g_2 a;
    public final v0.l_2 b;
    public final n_2 c;
    public final Object d = new Object();
    /** Whether consent has been requested. */
    public boolean f;
    public i3.f_2 h;

    u0_2(g_2 a, v0.l_2 b, n_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int a() {
        return a.b.getInt("consent_status", 0);
    }

    /** Required wherever consent applies, so that the user can change it. */
    public a_2 b() {
        int status = a();
        return (status == 0) ? a_2.UNKNOWN : (status == 1) ? a_2.NOT_REQUIRED : a_2.REQUIRED;
    }

    /** The privacy options requirement. */
    public enum a_2 {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }
}
