package c.b.b.a.i.h;

import c.b.b.a.i.g.i1;

import java.util.concurrent.Callable;

/** Stand-in for the achievements client: it runs a call against the game server as a task. */
public final class o {
    /** kind is 0 for a read, 1 for a write; the in-memory server treats them alike. */
    public <T> c.b.b.a.l.i<T> c(int kind, Callable<T> call) {
        return i1.b(c.b.b.a.l.k.a, call);
    }
}
