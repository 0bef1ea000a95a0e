package c.b.b.a.d.r;

/** Stand-in for Play services' two-argument listener. */
public interface b_2<A, B> {
    void a(A first, B second);
}
