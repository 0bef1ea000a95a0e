package c.b.b.a.i.h;

/** Stand-in call: unlocks an achievement, for a caller that waits for the result. */
public final class l0 extends i0 {
    public l0(String id) {
        super(id);
    }
}
