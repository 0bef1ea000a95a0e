package c.b.b.a.i.h;

import c.b.b.a.h.e;
import c.b.b.a.h.o.a_2;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Stand-in call: submits a score, which the leaderboard keeps when it is its best. */
public class l implements Callable<a_2> {
    private final String m_id;
    private final long m_score;

    public l(String id, long score) {
        m_id = id;
        m_score = score;
    }

    public a_2 call() throws Exception {
        JSONObject leaderboards = e.leaderboards(m_id);
        long best = Math.max(leaderboards.optLong(m_id, Long.MIN_VALUE), m_score);
        leaderboards.put(m_id, best);
        return new a_2(best);
    }
}
