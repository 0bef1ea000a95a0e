package c3;

import android.content.Context;

/**
 * Stand-in for the consent SDK's component root, one per app: h provides the consent information
 * (a u0_2), e the form loader (an n_2).
 */
public class c_2 {
    private static c_2 s_instance;

    final Context m_context;
    public final q0 h;
    public final q0 e;

    private c_2(Context context) {
        m_context = context;
        n_2 formLoader = new n_2(this);
        u0_2 information = new u0_2(new g_2(context), new v0.l_2(), formLoader);
        h = () -> information;
        e = () -> formLoader;
    }

    public static synchronized c_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (s_instance == null || s_instance.m_context != app) s_instance = new c_2(app);
        return s_instance;
    }
}
