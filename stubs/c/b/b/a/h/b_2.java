package c.b.b.a.h;

/** Stand-in for game services' loaded data: here, a buffer of achievements. */
public final class b_2 {
    public final c.b.b.a.h.m.b_2 a;

    public b_2(c.b.b.a.h.m.b_2 a) {
        this.a = a;
    }
}
