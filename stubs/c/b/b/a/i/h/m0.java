package c.b.b.a.i.h;

/** Stand-in call: adds steps to an achievement, for a caller that waits for the result. */
public final class m0 extends k0 {
    public m0(String id, int steps) {
        super(id, steps);
    }
}
