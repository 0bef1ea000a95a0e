package c.b.b.a.i.h;

import c.b.b.a.h.e;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/**
 * Stand-in call: adds steps to an incremental achievement, which unlocks at its total. Answers
 * whether it is unlocked.
 */
public class k0 implements Callable<Boolean> {
    private final String m_id;
    private final int m_steps;

    public k0(String id, int steps) {
        m_id = id;
        m_steps = steps;
    }

    public Boolean call() throws Exception {
        JSONObject achievement = e.achievement(m_id);
        int total = achievement.getInt("total");
        int steps = Math.min(total, achievement.optInt("steps") + m_steps);
        achievement.put("steps", steps);
        if (steps == total) achievement.put("state", 0);
        return steps == total;
    }
}
