package c.b.b.a.a;

/** Stand-in for an ad size, in dp. */
public final class f {
    /** The standard banner. */
    public static final f f = new f(320, 50);

    final int a;
    final int b;

    f(int width, int height) {
        a = width;
        b = height;
    }
}
