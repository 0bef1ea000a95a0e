package c.b.d.s;

/** Stand-in for remote config's settings; b is the minimum fetch interval in seconds. */
public class k {
    public final long b;

    public k(b_2 builder, Object unused) {
        b = builder.b;
    }

    public static class b_2 {
        public long b;
    }
}
