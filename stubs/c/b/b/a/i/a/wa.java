package c.b.b.a.i.a;

/** Stand-in for the mediation adapters' creator. */
public class wa {
}
