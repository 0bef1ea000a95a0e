package c.b.b.a.l;

import android.app.Activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Stand-in for the tasks library's task: a result, or a failure, that arrives later. A listener
 * runs once, on its executor, whether it was added before or after the task completed.
 */
public class i<T> {
    private boolean m_complete;
    private T m_result;
    private Exception m_failure;
    private final ArrayList<Runnable> m_waiting = new ArrayList<>();

    /** Completes the task: with the failure when it isn't null, else with the result. */
    public void complete(T result, Exception failure) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            m_complete = true;
            m_result = result;
            m_failure = failure;
            waiting = new ArrayList<>(m_waiting);
            m_waiting.clear();
        }
        for (Runnable listener : waiting) listener.run();
    }

    private synchronized i<T> listen(Executor executor, Runnable listener) {
        Runnable dispatch = () -> executor.execute(listener);
        if (m_complete) dispatch.run(); else m_waiting.add(dispatch);
        return this;
    }

    /** Completion listener; it runs on the main looper. */
    public i<T> b(Activity activity, d<T> listener) {
        return listen(k.a, () -> listener.a(this));
    }

    /** Success listener. */
    public i<T> d(Executor executor, f<T> listener) {
        return listen(executor, () -> { if (i()) listener.b(g()); });
    }

    /** Failure listener. */
    public i<T> c(Executor executor, e listener) {
        return listen(executor, () -> { if (!i()) listener.e(m_failure); });
    }

    /** Whether the task completed with a result. */
    public synchronized boolean i() {
        return m_complete && m_failure == null;
    }

    public synchronized T g() {
        return m_result;
    }
}
