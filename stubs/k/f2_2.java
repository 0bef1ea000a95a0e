package k;

import c3.c_2;
import c3.o_2;

/** Stand-in for the consent SDK's form component: m provides the loader of the form from this source. */
public class f2_2 {
    public final c3.q0 m;

    public f2_2(c_2 root, o_2 source) {
        m = () -> new c3.l_2(root);
    }
}
