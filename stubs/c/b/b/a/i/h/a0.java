package c.b.b.a.i.h;

import c.b.b.a.h.e;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Stand-in call: reveals a hidden achievement. */
public class a0 implements Callable<Void> {
    private final String m_id;

    public a0(String id) {
        m_id = id;
    }

    public Void call() throws Exception {
        JSONObject achievement = e.achievement(m_id);
        if (achievement.getInt("state") == 2) achievement.put("state", 1);
        return null;
    }
}
