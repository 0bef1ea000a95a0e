package c.b.b.a.i.h;

/** Stand-in call: submits a score, for a caller that waits for the result. */
public final class j extends l {
    public j(String id, long score) {
        super(id, score);
    }
}
