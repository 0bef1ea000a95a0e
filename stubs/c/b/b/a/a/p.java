package c.b.b.a.a;

import java.util.List;

/**
 * Stand-in for the request configuration: a and b are the child-directed and under-age tags, -1
 * when unset. The content rating and test devices only matter to a real ad server.
 */
public class p {
    public final int a;
    public final int b;

    public p(int a, int b, String maxAdContentRating, List<String> testDeviceIds, Object unused) {
        this.a = a;
        this.b = b;
    }
}
