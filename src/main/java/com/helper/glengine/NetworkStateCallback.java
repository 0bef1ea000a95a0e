package com.helper.glengine;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps the active network and tells the engine, with whether the device is online, when a
 * network becomes available or is lost.
 */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback
{
    private final CNetworkReachability m_reachability;
    private final ConnectivityManager m_connectivityManager;

    public NetworkStateCallback(CNetworkReachability reachability, ConnectivityManager connectivityManager)
    {
        m_reachability = reachability;
        m_connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network)
    {
        m_reachability.m_activeNetwork = network;
        m_reachability.m_renderer.OnNetworkReachabilityChanged(m_reachability.checkInternetConnection());
    }

    @Override
    public void onLost(Network network)
    {
        m_reachability.m_activeNetwork = m_connectivityManager.getActiveNetwork();
        m_reachability.m_renderer.OnNetworkReachabilityChanged(m_reachability.checkInternetConnection());
    }
}
