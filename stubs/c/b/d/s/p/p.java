package c.b.d.s.p;

/** Stand-in for a remote config value; b is its source: 2 activated, 1 default, 0 none. */
public class p {
    public final String a;
    public final int b;

    public p(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
