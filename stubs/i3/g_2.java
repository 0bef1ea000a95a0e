package i3;

/** Stand-in for the consent SDK's error: a code (2 no network, 3 invalid operation) and a message. */
public class g_2 {
    public final int a;
    public final String b;

    public g_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
