package i3;

/** Stand-in for the consent request's parameters, which serve as their own builder. */
public class f_2 {
    /** Whether the user is tagged as under the age of consent. */
    public boolean a;

    public f_2() {
    }

    public f_2(f_2 builder) {
        a = builder.a;
    }
}
