package i3;

/** Stand-in for the consent SDK's consent information, and the listeners of its update. */
public interface e_2 {
    /** The update succeeded. */
    interface b_2 {
        void a();
    }

    /** The update failed. */
    interface a_2 {
        void a(g_2 error);
    }
}
