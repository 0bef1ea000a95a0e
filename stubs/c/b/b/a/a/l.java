package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the interstitial ad. A load answers on the main looper, after the call returns;
 * showing a loaded ad uses it up and closes it.
 */
public class l {
    private final Context m_context;
    private String m_adUnitId;
    private boolean m_loaded;
    /** The listener; public so that a test can answer as the ad network would. */
    public c_2 m_listener;

    public l(Context context) {
        m_context = context;
    }

    public void d(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    /** Sets the listener; null detaches it. */
    public void c(c_2 listener) {
        m_listener = listener;
    }

    /** Loads an ad. */
    public void b(e request) {
        m_loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            m error = m.forLoad(m_context, m_adUnitId);
            m_loaded = (error == null);
            if (m_listener == null) return;
            if (error == null) m_listener.B(); else m_listener.s(error);
        });
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return m_loaded;
    }

    /** Shows the loaded ad, which then closes. */
    public void f() {
        if (!m_loaded) return;
        m_loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (m_listener != null) m_listener.l();
        });
    }
}
