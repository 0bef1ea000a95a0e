package com.helper.glengine;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the native game engine, which a real build reaches over JNI: it logs what
 * GLRenderer hands it, and does nothing more.
 */
final class NativeEngine
{
    private static final String TAG = "NativeEngine";

    static void OnCustomEvent(int eventId, String param1, String param2, float value)
    {
        Log.i(TAG, "custom event " + eventId + " " + param1 + " " + param2 + " " + value);
    }

    static void OnEvent(long eventId, String name, Object[] params)
    {
        Log.i(TAG, "event " + eventId + " " + name + " " + Arrays.deepToString(params));
    }

    static void OnNetworkReachabilityChanged(boolean reachable)
    {
        Log.i(TAG, "network reachable " + reachable);
    }
}
