package c.b.b.a.i.a;

import c.b.b.a.a.x.b_2;

/** Stand-in for the settings manager's initialisation status. */
public class ko2 implements b_2 {
    public ko2(jo2 manager) {
    }
}
