package c.b.b.a.a.x;

/** Stand-in for the ads SDK's initialisation status. */
public interface b_2 {
}
