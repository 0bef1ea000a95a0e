package com.helper.glengine;

/**
 * Holds the Play services plugin for the engine.
 */
public class GooglePlayServiceHelper
{
    public static GooglePlayServicePlugin s_plugin;

    public static void InitHelper(GooglePlayServicePlugin plugin)
    {
        s_plugin = plugin;
    }
}
