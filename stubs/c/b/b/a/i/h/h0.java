package c.b.b.a.i.h;

import c.b.b.a.h.b_2;
import c.b.b.a.h.e;

import com.google.android.gms.common.data.DataHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Stand-in call: loads a copy of the signed-in player's achievements. */
public final class h0 implements Callable<b_2> {
    /** forceReload: the in-memory server always answers with its current state. */
    public h0(boolean forceReload) {
    }

    public b_2 call() throws Exception {
        JSONArray all = e.server().getJSONArray("achievements");
        JSONObject[] rows = new JSONObject[all.length()];
        for (int n = 0; n < rows.length; n++) {
            rows[n] = new JSONObject(all.getJSONObject(n).toString());
        }
        return new b_2(new c.b.b.a.h.m.b_2(new DataHolder(rows)));
    }
}
