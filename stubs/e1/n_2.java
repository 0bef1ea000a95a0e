package e1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c3.u0_2;

/**
 * Stand-in for the consent information update. It answers on the main looper: with no active
 * network it fails; else the stored status stays, or becomes 2 (required) when none is stored,
 * and a form is available.
 */
public class n_2 implements Runnable {
    private final Activity m_activity;
    private final i3.e_2.b_2 m_success;
    private final i3.e_2.a_2 m_failure;

    public n_2(v0.l_2 requester, Activity activity, i3.f_2 parameters, i3.e_2.b_2 success, i3.e_2.a_2 failure) {
        m_activity = activity;
        m_success = success;
        m_failure = failure;
    }

    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!v0.l_2.online(m_activity)) {
                m_failure.a(new i3.g_2(2, "No network to request consent information."));
                return;
            }
            u0_2 information = (u0_2)c3.c_2.a(m_activity).h.b();
            if (information.a() == 0) information.a.b.edit().putInt("consent_status", 2).apply();
            information.c.c.set(new c3.o_2());
            m_success.a();
        });
    }
}
