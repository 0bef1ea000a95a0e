/*
 * Reports whether the device has a usable network and, on request, keeps a ConnectivityManager
 * network callback registered to hear about changes. Whether notifications are enabled is judged
 * by which listener object exists, while m_callbackRegistered records whether the system currently
 * holds the callback. Unless background running was requested, OnPause unregisters the callback
 * and OnResume registers the same object again. Disabling unregisters the callback only if it is
 * still registered.
 */
package com.helper.glengine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

public class CNetworkReachability
{
    /**
     * Set only when enabling; when true, OnPause and OnResume leave the registration alone so
     * changes keep arriving in the background.
     */
    private boolean m_runBackground = false;
    Activity m_activity;
    GLRenderer m_renderer;

    Network m_activeNetwork = null;

    BroadcastReceiver networkStateReceiver = null;
    ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * Separate from networkCallback being non-null: the callback object survives a pause so it can
     * be re-registered, and this flag says whether it is registered right now.
     */
    private boolean m_callbackRegistered = false;

    public CNetworkReachability(Activity activity, GLRenderer renderer)
    {
        m_activity = activity;
        m_renderer = renderer;
    }

    private boolean checkInternetConnectionDeprecated_Above_P()
    {
        // Path used below SDK 29 with the older NetworkInfo API; a missing service or any
        // exception counts as offline.
        ConnectivityManager conMgr = (ConnectivityManager)m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null)
        {
            return false;
        }

        try
        {
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected())
            {
                return true;
            }
        }
        catch (Exception e)
        {

        }

        return false;
    }

    public boolean checkInternetConnection()
    {
        // From SDK 29 the active network counts as connected when its capabilities list cellular,
        // Wi-Fi or Ethernet transport; with no active network the capabilities are null and the
        // result is false.
        if (Build.VERSION.SDK_INT >= 29)
        {
            ConnectivityManager cm = (ConnectivityManager)m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
            {
                return false;
            }

            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);

            if (capabilities != null)
            {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                {
                    return true;
                }
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                {
                    return true;
                }
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return checkInternetConnectionDeprecated_Above_P();
        }
    }

    private boolean EnableNetworkChangeNotificationDeprecated_To_LOLLIPOP(boolean enable)
    {
        if (enable)
        {
            // A non-null receiver also makes IsEnableNetworkChangeNotification report enabled.
            networkStateReceiver = new NetworkStateReceiver(this);
            m_activity.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        else
        {
            m_activity.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
        return true;
    }

    private boolean EnableNetworkChangeNotificationDeprecated_From_LOLLIPOP(boolean enable)
    {
        ConnectivityManager cm = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
        {
            return false;
        }

        if (enable)
        {
            // The request covers cellular and Wi-Fi transports.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            networkCallback = new NetworkStateCallback(this, cm);
            cm.registerNetworkCallback(request, networkCallback);
            m_callbackRegistered = true;
        }
        else
        {
            // A pause may already have unregistered it.
            if (m_callbackRegistered)
            {
                // ConnectivityManager throws when asked to unregister a callback it does not hold,
                // hence the flag check.
                cm.unregisterNetworkCallback(networkCallback);
            }
            networkCallback = null;
            m_callbackRegistered = false;
        }

        return true;
    }

    public boolean EnableNetworkChangeNotification(boolean enable, boolean runBackground)
    {
        // Requesting the current state returns false and changes nothing; for example, enabling
        // twice keeps the runBackground value from the first call.
        if (enable == IsEnableNetworkChangeNotification())
        {
            return false;
        }

        if (enable)
        {
            m_runBackground = runBackground;
        }
        else
        {
            m_runBackground = false;
        }

        // Both enabling and disabling always go through the network callback path.
        EnableNetworkChangeNotificationDeprecated_From_LOLLIPOP(enable);
        return true;
    }

    public boolean IsEnableNetworkChangeNotification()
    {
        return networkStateReceiver != null || networkCallback != null;
    }

    public void OnPause()
    {
        if (m_runBackground)
        {
            return;
        }

        // networkCallback is kept so OnResume can register the same object again; only the
        // registered flag changes.
        if (networkCallback != null && m_callbackRegistered)
        {
            ConnectivityManager cm = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
            {
                return;
            }

            cm.unregisterNetworkCallback(networkCallback);
            m_callbackRegistered = false;
        }
    }

    public void OnResume()
    {
        if (m_runBackground)
        {
            return;
        }

        // A callback enabled before the first resume, or while paused, is registered already.
        if (networkCallback != null && !m_callbackRegistered)
        {
            ConnectivityManager cm = (ConnectivityManager) m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
            {
                return;
            }

            // The earlier request object is not kept, so one with the same transports is built
            // again.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();

            cm.registerNetworkCallback(request, networkCallback);
            m_callbackRegistered = true;
        }
    }
}
