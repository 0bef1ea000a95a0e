/*
 * Tests CNetworkReachability on the renderer of a launched activity. They check which transports
 * count as online, how enabling and disabling registers the network callback, how callback events
 * reach the engine, and how pause and resume drop and restore registration. The shadow below
 * throws on a double register or a stray unregister, so any unbalanced call fails the test.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.Set;

/**
 * Installs the shadow for every ConnectivityManager used by the tests in this class.
 */
@Config(shadows = CNetworkReachabilityTest.PlatformConnectivityManager.class)
public class CNetworkReachabilityTest extends AppTest
{
    /** Refuses, as the platform does, a callback registered twice or unregistered while not registered. */
    @Implements(ConnectivityManager.class)
    public static class PlatformConnectivityManager extends ShadowConnectivityManager
    {
        @Implementation
        protected void registerNetworkCallback(NetworkRequest request, ConnectivityManager.NetworkCallback callback)
        {
            // Checked before the base shadow records the callback; otherwise a second registration
            // would pass silently.
            if (getNetworkCallbacks().contains(callback)) throw new IllegalArgumentException("NetworkCallback was already registered");
            super.registerNetworkCallback(request, callback);
        }

        @Implementation
        protected void unregisterNetworkCallback(ConnectivityManager.NetworkCallback callback)
        {
            // Together with the check above, this lets a test prove that a call made no extra
            // unregister: had it made one, the test would have thrown.
            if (!getNetworkCallbacks().contains(callback)) throw new IllegalArgumentException("NetworkCallback was not registered");
            super.unregisterNetworkCallback(callback);
        }
    }

    private CNetworkReachability reachability;
    private ConnectivityManager cm;
    private Set<ConnectivityManager.NetworkCallback> callbacks;

    @Before
    public void setUp()
    {
        start();
        // A new instance of its own, so its registrations are the only ones the tests count.
        reachability = new CNetworkReachability(activity, activity.m_renderer);
        cm = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        callbacks = shadowOf(cm).getNetworkCallbacks();
    }

    private boolean onlineOver(int transport)
    {
        // The active network gets exactly one transport each time, and that transport alone
        // decides the answer.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        return reachability.checkInternetConnection();
    }

    @Test
    public void onlyCellularWifiAndEthernetCountAsOnline()
    {
        assertTrue(onlineOver(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertTrue(onlineOver(NetworkCapabilities.TRANSPORT_WIFI));
        assertTrue(onlineOver(NetworkCapabilities.TRANSPORT_ETHERNET));
        assertFalse(onlineOver(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        // With no active network at all, the answer is false whatever the capabilities were.
        setOnline(false);
        assertFalse(reachability.checkInternetConnection());
    }

    @Test
    public void changesReachTheEngineWhileEnabled()
    {
        assertTrue(reachability.EnableNetworkChangeNotification(true, false));
        // A second enable, even with a different second argument, answers false and registers
        // nothing more; one callback remains.
        assertFalse(reachability.EnableNetworkChangeNotification(true, true));
        assertEquals(1, callbacks.size());
        Network network = cm.getActiveNetwork();
        ConnectivityManager.NetworkCallback callback = callbacks.iterator().next();
        callback.onAvailable(network);
        assertSame(network, reachability.m_activeNetwork);
        setOnline(false);
        // Offline, onLost takes the new active network, which is now null, in place of the lost
        // one.
        callback.onLost(network);
        assertNull(reachability.m_activeNetwork);
        List<String> received = engine();
        // If the false message were missing, its index would be -1 and this would fail. A missing
        // true message would also pass here, though, so the next line checks for it.
        assertTrue(received.indexOf("network reachable true") < received.indexOf("network reachable false"));
        assertTrue(received.contains("network reachable true"));

        assertTrue(reachability.EnableNetworkChangeNotification(false, false));
        // Disabling unregisters, answers true once, and answers false when nothing is enabled.
        assertTrue(callbacks.isEmpty());
        assertFalse(reachability.EnableNetworkChangeNotification(false, false));
    }

    @Test
    public void pauseAndResumeRegisterAgainUnlessRunInTheBackground()
    {
        reachability.EnableNetworkChangeNotification(true, false);
        // Resuming while registered adds no second callback; the shadow would have thrown if it
        // tried.
        reachability.OnResume();
        assertEquals(1, callbacks.size());
        reachability.OnPause();
        assertTrue(callbacks.isEmpty());
        // Pause drops the callback but keeps the notification enabled, so resume registers it
        // again.
        assertTrue(reachability.IsEnableNetworkChangeNotification());
        reachability.OnResume();
        assertEquals(1, callbacks.size());

        reachability.EnableNetworkChangeNotification(false, false);
        reachability.EnableNetworkChangeNotification(true, true);
        reachability.OnPause();
        // Enabled with true as second argument, pause leaves the callback registered.
        assertEquals(1, callbacks.size());

        reachability.EnableNetworkChangeNotification(false, false);
        reachability.EnableNetworkChangeNotification(true, false);
        reachability.OnPause();
        // Disabling while paused still answers true without unregistering again, and afterwards
        // resume registers nothing.
        assertTrue(reachability.EnableNetworkChangeNotification(false, false));
        reachability.OnResume();
        assertTrue(callbacks.isEmpty());
    }
}
