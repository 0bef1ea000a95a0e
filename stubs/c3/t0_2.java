package c3;

/** Stand-in for the consent SDK's internal error, which a() turns into the error that listeners get. */
public class t0_2 {
    private final int m_code;
    private final String m_message;

    public t0_2(int code, String message) {
        m_code = code;
        m_message = message;
    }

    public i3.g_2 a() {
        return new i3.g_2(m_code, m_message);
    }
}
