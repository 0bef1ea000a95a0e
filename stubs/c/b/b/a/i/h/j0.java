package c.b.b.a.i.h;

/** Stand-in call: reveals an achievement, for a caller that waits for the result. */
public final class j0 extends a0 {
    public j0(String id) {
        super(id);
    }
}
