package c.b.b.a.h.o;

/** Stand-in for a score submission's result: the score that the leaderboard now holds as best. */
public final class a_2 {
    public final long a;

    public a_2(long a) {
        this.a = a;
    }
}
