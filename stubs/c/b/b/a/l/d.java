package c.b.b.a.l;

/** Stand-in for the tasks library's completion listener. */
public interface d<T> {
    void a(i<T> task);
}
