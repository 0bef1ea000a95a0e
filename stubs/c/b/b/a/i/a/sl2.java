package c.b.b.a.i.a;

/** Stand-in for the ads SDK's registry; f holds the flags. */
public class sl2 {
    public static final sl2 j = new sl2();

    public final c0 f = new c0();
}
