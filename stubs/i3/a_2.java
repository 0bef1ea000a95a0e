package i3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent form. Showing it stores consent as obtained (3), and the dismissed
 * listener is called on the main looper once the form is closed.
 */
public class a_2 {
    private final c3.g_2 m_storage;

    public a_2(c3.g_2 storage) {
        m_storage = storage;
    }

    public void a(Activity activity, b_2 dismissed) {
        m_storage.b.edit().putInt("consent_status", 3).apply();
        new Handler(Looper.getMainLooper()).post(() -> dismissed.a(null));
    }

    /** The form was dismissed; error is null unless it failed. */
    public interface b_2 {
        void a(g_2 error);
    }

    /** The form loaded. */
    public interface c_2 {
        void a(a_2 form);
    }

    /** The form failed to load. */
    public interface d_2 {
        void j(g_2 error);
    }
}
