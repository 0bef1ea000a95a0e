package c.b.b.a.l;

/** Stand-in for the tasks library's success listener. */
public interface f<T> {
    void b(T result);
}
