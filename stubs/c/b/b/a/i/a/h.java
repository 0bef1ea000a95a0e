package c.b.b.a.i.a;

import c.b.b.a.a.p;

/** Stand-in for the request configuration as the ads SDK's service receives it. */
public class h {
    public final p a;

    public h(p a) {
        this.a = a;
    }
}
