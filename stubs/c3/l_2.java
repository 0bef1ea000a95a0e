package c3;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent form's loader. It answers on the main looper; with no active network it fails. */
public class l_2 {
    private final c_2 m_root;

    public l_2(c_2 root) {
        m_root = root;
    }

    public void b(i3.a_2.c_2 success, i3.a_2.d_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!v0.l_2.online(m_root.m_context)) {
                failure.j(new i3.g_2(2, "No network to load the consent form."));
                return;
            }
            success.a(new i3.a_2(((u0_2)m_root.h.b()).a));
        });
    }
}
