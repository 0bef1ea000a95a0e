package c.b.b.a.i.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c.b.b.a.a.p;
import c.b.b.a.a.x.b_2;
import c.b.b.a.a.x.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager: its initialisation and request configuration.
 * Initialisation completes on the main looper, through the callback a_2.
 */
public class jo2 {
    private static final jo2 s_instance = new jo2();

    public final Object b_4 = new Object();
    public p g = new p(-1, -1, null, null, null);
    public Connection c_4;
    /** Whether initialisation has started and not completed yet. */
    public boolean d;
    /** Whether initialisation has completed. */
    public boolean e;
    /** The listeners that wait for initialisation to complete. */
    public final List<c_2> a = new ArrayList<>();
    public ko2 h;

    public static jo2 e() {
        return s_instance;
    }

    /** The initialisation status. */
    public b_2 a() {
        return new ko2(this);
    }

    /** The SDK's version. */
    public String b() {
        return "20.0.0";
    }

    /** Connects to the SDK's service. */
    public void d(Context context) {
        if (c_4 == null) c_4 = new Connection();
    }

    /** The service's initialisation callback. */
    public class a_2 {
        public a_2(Object unused) {
        }

        void onInitialized() {
            ArrayList<c_2> waiting;
            synchronized (b_4) {
                d = false;
                e = true;
                waiting = new ArrayList<>(a);
                a.clear();
            }
            for (c_2 listener : waiting) listener.a(a());
        }
    }

    /**
     * The connection to the SDK's service. The stand-in's service serves no ads, so only
     * initialisation does anything here.
     */
    public static class Connection {
        private a_2 m_callback;

        /** Sets the request configuration. */
        public void A5(h configuration) throws RemoteException {
        }

        public void V1(a_2 callback) throws RemoteException {
            m_callback = callback;
        }

        /** Sets the mediation adapters' creator. */
        public void x4(wa creator) throws RemoteException {
        }

        /** Starts initialising. */
        public void Z0() throws RemoteException {
            new Handler(Looper.getMainLooper()).post(m_callback::onInitialized);
        }

        /** Hands the service a start-up task of the SDK's. */
        public void m8(String name, c.b.b.a.f.b_2<?> task) throws RemoteException {
        }
    }
}
