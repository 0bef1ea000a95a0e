/*
 * Base class for engine plugins. Init stores the activity and then calls onInit, and the event
 * helpers forward to the activity's event queue. Lifecycle hooks default to empty bodies, and
 * onBackPressed returns false.
 */
package com.helper.glengine;

import android.content.Intent;
import android.content.res.Configuration;

import hu.appcoder.spidersolitaire.SpiderSolitaireActivity;

import java.util.LinkedHashMap;

public abstract class IEngine2DPlugin 
{
    public SpiderSolitaireActivity m_activity;

    /**
     * Final, so the order always holds: m_activity is set before onInit runs, and subclasses such
     * as GooglePlayGameServicePlugin can use it there.
     */
    public final void Init(SpiderSolitaireActivity activity) 
    {
        m_activity = activity;
        onInit();
    }
    
    public void PluginEventHandler(String action, Object... args)
    {
    }

    public abstract String GetName();
    public abstract String GetHelperClassName();

    public void onInit() {}
    public void onPostInstall() {}

    /**
     * Runs once the engine is initialised, after every plugin's onCreate.
     */
    public void onMainInitialized() {}

    public long CreateEvent(String name)
    {
        return m_activity.m_eventQueue.CreateEvent(name);
    }

    /**
     * Queues the event with one parameter: a dictionary of the alternating keys and values.
     */
    public void SendEventDictionary(long eventId, Object... keysAndValues)
    {
        LinkedHashMap<Object, Object> dictionary = new LinkedHashMap<Object, Object>();
        // Pairs are read two at a time, and an odd trailing key is dropped. A repeated key keeps
        // its first position but takes its last value, so ("a", 1, "b", 2, "a", 3, "c") yields
        // {a=3, b=2}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
        {
            dictionary.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        m_activity.m_eventQueue.SendEventOnEndUpdate(eventId, dictionary);
    }

    public void onCreate() 
	{
    }

    public void onDestroy() 
	{
    }

    public void onStart() 
	{
    }

    public void onStop() 
	{
    }

    public void onPause() 
	{
    }

    public void onResume() 
	{
    }

    public boolean onBackPressed() 
	{
        return false;
    }

    public void onConfigurationChanged(Configuration config) 
	{
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
    
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) 
	{
		
	}
}
