package c.b.b.a.i.h;

import c.b.b.a.h.e;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Stand-in call: unlocks an achievement; an incremental one gets all its steps. */
public class i0 implements Callable<Void> {
    private final String m_id;

    public i0(String id) {
        m_id = id;
    }

    public Void call() throws Exception {
        JSONObject achievement = e.achievement(m_id);
        achievement.put("state", 0);
        if (achievement.optInt("type") == 1) achievement.put("steps", achievement.getInt("total"));
        return null;
    }
}
