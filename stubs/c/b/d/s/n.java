package c.b.d.s;

/** Stand-in for the remote config component. */
public class n {
    /** A remote config instance, with nothing fetched yet. */
    public f c() {
        return new f();
    }
}
