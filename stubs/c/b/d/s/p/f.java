package c.b.d.s.p;

import org.json.JSONObject;

/** Stand-in for a set of remote config values. */
public class f {
    public final JSONObject b;

    public f(JSONObject b) {
        this.b = b;
    }
}
