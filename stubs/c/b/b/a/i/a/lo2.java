package c.b.b.a.i.a;

import c.b.b.a.a.x.c_2;

/** Stand-in: tells an initialisation listener the settings manager's status. */
public class lo2 implements Runnable {
    private final jo2 m_manager;
    private final c_2 m_listener;

    public lo2(jo2 manager, c_2 listener) {
        m_manager = manager;
        m_listener = listener;
    }

    public void run() {
        m_listener.a(m_manager.h);
    }
}
