package c.b.b.a.a;

import android.os.Bundle;

/** Stand-in for an ad request. Its network extras only matter to a real ad server, so none are kept. */
public class e {
    public e(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
        public a_2 a(Class<?> adapter, Bundle extras) {
            return this;
        }
    }
}
