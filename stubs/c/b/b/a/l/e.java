package c.b.b.a.l;

/** Stand-in for the tasks library's failure listener. */
public interface e {
    void e(Exception exception);
}
