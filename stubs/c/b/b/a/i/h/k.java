package c.b.b.a.i.h;

import android.content.Intent;

import c.b.b.a.h.e;

import java.util.concurrent.Callable;

/** Stand-in call: the intent of one leaderboard's screen; an unknown leaderboard fails. */
public final class k implements Callable<Intent> {
    private final String m_id;

    /** timeSpan and collection -1 take the screen's defaults. */
    public k(String id, int timeSpan, int collection) {
        m_id = id;
    }

    public Intent call() throws Exception {
        e.leaderboards(m_id);
        return new Intent("gms.games.SHOW_LEADERBOARD").putExtra("leaderboardId", m_id);
    }
}
