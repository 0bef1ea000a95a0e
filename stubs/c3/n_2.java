package c3;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the consent form loader: c is the form source (null before consent information), a provides form builders. */
public class n_2 {
    public final AtomicReference<o_2> c = new AtomicReference<>();
    public final q0 a;

    n_2(c_2 root) {
        a = () -> {
            e_2 builder = new e_2();
            builder.i = root;
            return builder;
        };
    }
}
