package c.b.b.a.i.h;

import c.b.b.a.i.g.i1;

import java.util.concurrent.Callable;

/** Stand-in for the leaderboards client: it runs a call against the game server as a task. */
public final class i {
    /** A screen's intent. */
    public <T> c.b.b.a.l.i<T> e(Callable<T> call) {
        return i1.b(c.b.b.a.l.k.a, call);
    }

    /** A score submission. */
    public <T> c.b.b.a.l.i<T> f(Callable<T> call) {
        return i1.b(c.b.b.a.l.k.a, call);
    }
}
