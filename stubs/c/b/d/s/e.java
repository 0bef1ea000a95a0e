package c.b.d.s;

import java.util.concurrent.Callable;

/** Stand-in: the work that puts settings in force on a remote config instance. */
public class e implements Callable<Void> {
    private final f m_config;
    private final k m_settings;

    public e(f config, k settings) {
        m_config = config;
        m_settings = settings;
    }

    public Void call() {
        m_config.m_settings = m_settings;
        return null;
    }
}
