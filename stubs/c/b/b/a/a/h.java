package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the banner ad view. A load answers on the main looper, after the call returns; a
 * loaded banner shows a plain solid placeholder of its size. While paused, the answer waits for
 * the resume.
 */
public class h extends FrameLayout {
    private f m_size;
    private String m_adUnitId;
    private c_2 m_listener;
    private boolean m_paused;
    private boolean m_answerWaiting;
    private boolean m_destroyed;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        m_size = size;
    }

    public void setAdUnitId(String adUnitId) {
        m_adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        m_listener = listener;
    }

    /** Loads an ad. */
    public void b(e request) {
        new Handler(Looper.getMainLooper()).post(this::answer);
    }

    private void answer() {
        if (m_destroyed) return;
        if (m_paused) {
            m_answerWaiting = true;
            return;
        }
        m error = m.forLoad(getContext(), m_adUnitId);
        if (error == null) {
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(0xFF3949AB);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(placeholder, new LayoutParams((int)(m_size.a * density), (int)(m_size.b * density)));
        }
        if (m_listener == null) return;
        if (error == null) m_listener.B(); else m_listener.s(error);
    }

    /** Destroys the banner: it shows nothing and answers no more. */
    public void a() {
        m_destroyed = true;
        removeAllViews();
    }

    /** Pauses the banner. */
    public void c() {
        m_paused = true;
    }

    /** Resumes the banner, with the answer that waited. */
    public void d() {
        m_paused = false;
        if (m_answerWaiting) {
            m_answerWaiting = false;
            answer();
        }
    }
}
