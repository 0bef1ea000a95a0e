package com.helper.glengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the engine of a connectivity broadcast, with whether the device is now online.
 */
public class NetworkStateReceiver extends BroadcastReceiver
{
    private final CNetworkReachability m_reachability;

    public NetworkStateReceiver(CNetworkReachability reachability)
    {
        m_reachability = reachability;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        m_reachability.m_renderer.OnNetworkReachabilityChanged(m_reachability.checkInternetConnection());
    }
}
