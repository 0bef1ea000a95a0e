/*
 * Loads and shows one interstitial ad and tracks, through h_2 states, whether a load is idle,
 * running or must be redone. A redo is needed when the screen orientation or the plugin's ad
 * volume changed since the request. NeedNewAd is the entry point and queues Reload work on the
 * main looper, while ReloadOnMainUIThread records the orientation and volume each request is made
 * with. Later NeedNewAd calls compare against those recorded values. Ad outcomes reach the engine
 * event queue through event ids created in onMainInitialized and zeroed in OnDestroy.
 */
package com.helper.glengine;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class AdmobInterstitial
{
    private static final String TAG = "AdmobPlugin_Interstitial";

    r1.a_2 m_admobInterstitialAd;

    AdmobPlugin m_plugin;
    Date m_admobInterstitialAdLoadTimestamp;
    Timer m_timer = null;
    int m_loadErrorCounter = 0;
    int m_maxReloadOnError = 0;
    boolean m_autoReload = false;
    String m_id;

    /**
     * Starts unloaded; ReloadOnMainUIThread sets STATE_LOADING, and NeedNewAd switches between
     * STATE_LOADING and STATE_NEEDRELOAD while a request is in flight.
     */
    h_2 m_state = h_2.STATE_UNLOAD;

    // If vlume changed or orientation changed, need to reload
    int m_currentAdOrientation = 0;
    /**
     * Volume recorded by the last request; stays -1 until ReloadOnMainUIThread stores the plugin's
     * current volume.
     */
    float m_currentAdVolume = -1.0f;

    public AdmobInterstitial(AdmobPlugin plugin, String id)
    {
        m_plugin = plugin;
        m_id = id;
    }

    public void OnConfigurationChanged(Configuration newConfig)
    {
        int newOrientation = newConfig.orientation;
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE || newOrientation == Configuration.ORIENTATION_PORTRAIT)
        {
            // Rotation only matters when an ad is cached or auto reload is on; NeedNewAd then
            // compares against the recorded orientation to decide whether to reload.
            if (m_admobInterstitialAd != null || m_autoReload)
            {
                NeedNewAd(newOrientation, true);
            }
        }
    }

    public void OnDestroy()
    {
        m_eventOnLoadSuccess = 0;
        m_eventOnLoadFailed = 0;
        m_eventOnShow = 0;
        m_eventOnShowFailed = 0;
        m_eventOnDismiss = 0;
        m_eventOnClicked = 0;
        m_eventOnImpression = 0;
    }

    public void OnResume()
    {
        // Interstitial ad expired after 1 hour
        if (IsCached())
        {
            Date currentDate = Calendar.getInstance().getTime();
            // The elapsed milliseconds since load are converted to seconds, so an ad older than
            // 3600 seconds, one hour, is replaced; passing false skips NeedNewAd's
            // unchanged-volume-and-orientation shortcut.
            long timeDifferenceInMillisecons = currentDate.getTime() - m_admobInterstitialAdLoadTimestamp.getTime();
            long hours = TimeUnit.MILLISECONDS.toSeconds(timeDifferenceInMillisecons);
            if (hours > 3600)
            {
                // Only load a new ad, when current is cached
                // Because if autoreload is true, it will be load anyway
                NeedNewAd(false);
            }
        }
    }

    public void OnPause()
    {
        if (m_timer != null)
        {
            m_timer.cancel();
            // A cancelled java.util.Timer cannot schedule again, so the field is cleared and a new
            // Timer has to be created later.
            m_timer = null;
        }
    }

    public boolean IsCached()
    {
        return m_admobInterstitialAd != null;
    }

    public void Reload()
    {
        // Posts work id 5 to the main looper and returns before any ad request is made.
        new Handler(Looper.getMainLooper()).post(new MainThreadWorkRunnable(5, this));
        return;
    }

    public void NeedNewAd(boolean callAutoMatically)
    {
        int newOrientation = m_plugin.m_activity.getResources().getConfiguration().orientation;
        NeedNewAd(newOrientation, callAutoMatically);
    }

    // callAutoMatically: if false, this function called manually, else called automatically (orientation changed)
    public boolean NeedNewAd(int newOrientation, boolean callAutoMatically)
    {
        // An automatic call that arrives while an ad is loaded is ignored when both the plugin
        // volume and the orientation still equal the values recorded at request time.
        if (callAutoMatically && m_state != h_2.STATE_UNLOAD && m_admobInterstitialAd != null)
        {
            if (m_currentAdVolume == m_plugin.m_admobVolume)
            {
                if (m_currentAdOrientation == newOrientation)
                {
                    return false;
                }
            }
        }

        // Example: a landscape request is in flight (STATE_LOADING) and the device turns to
        // portrait, so the branch below sets STATE_NEEDRELOAD; turning back to landscape lands
        // here, matches the recorded orientation and volume, and returns to STATE_LOADING, keeping
        // the pending request. No new request starts while one runs.
        if (m_state == h_2.STATE_NEEDRELOAD)
        {
            if (m_currentAdVolume == m_plugin.m_admobVolume)
            {
                if (m_currentAdOrientation == newOrientation)
                {
                    m_state = h_2.STATE_LOADING;
                }
            }
            return false;
        }
        else if (m_state == h_2.STATE_LOADING)
        {
            // Need new ad after loaded
            m_state = h_2.STATE_NEEDRELOAD;
            return false;
        }

        // Only reached with no request in flight; the error counter, cached ad and timer are reset
        // before the new request is queued.
        m_loadErrorCounter = 0;
        if (m_admobInterstitialAd != null)
        {
            m_admobInterstitialAd = null;
        }
        if (m_timer != null)
        {
            m_timer.cancel();
            m_timer = null;
        }

        Reload();
        return true;
    }

    public boolean Show()
    {
        if (m_admobInterstitialAd == null)
        {
            return false;
        }

        m_admobInterstitialAd.b(m_plugin.m_activity);
        return true;
    }

    final boolean SendEvent(long eventId)
    {
        // The event is queued only when at least one listener is registered for it; the result
        // says whether it was sent.
        if (m_plugin.m_activity.m_eventQueue.GetEventListenerCount(eventId) <= 0)
        {
            return false;
        }
        m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(eventId);
        return true;
    }

    public void onMainInitialized()
    {
        // Event ids hold 0 until this runs and again after OnDestroy.
        m_eventOnLoadSuccess = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnLoadSuccess");
        m_eventOnLoadFailed = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnLoadFailed");
        m_eventOnShow = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnShow");
        m_eventOnShowFailed = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnShowFailed");
        m_eventOnDismiss = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnDismiss");
        m_eventOnClicked = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnClicked");
        m_eventOnImpression = m_plugin.m_activity.m_eventQueue.CreateEvent("AdMobInterstitial::OnImpression");
    }

    public long m_eventOnLoadSuccess;
    public long m_eventOnLoadFailed;
    public long m_eventOnShow;
    public long m_eventOnShowFailed;
    public long m_eventOnDismiss;
    public long m_eventOnClicked;
    public long m_eventOnImpression;

    public void ReloadOnMainUIThread()
    {
        // The old ad is dropped first, so IsCached is false even when the plugin is not ready and
        // no request follows.
        m_admobInterstitialAd = null;
        if (!m_plugin.IsReadyToLoadAd())
        {
            return;
        }

        try
        {
            h1.f_2 adRequest = m_plugin.CreateAdRequest();

            Log.d(TAG, "Request new Interstitial Ad");
            m_state = h_2.STATE_LOADING;
            // Orientation and volume are captured together with the request so NeedNewAd can later
            // tell whether this ad still fits the screen and volume.
            m_currentAdOrientation = m_plugin.m_activity.getResources().getConfiguration().orientation;
            m_currentAdVolume = m_plugin.m_admobVolume;

            // Returns as soon as the request is issued; the outcome arrives through the listener
            // passed here.
            r1.a_2.a(m_plugin.m_activity, m_id, adRequest, new g_2(this));
        }
        catch (Exception e)
        {
            // Failures are only logged; no event is sent and no retry is scheduled from here.
            Log.d(TAG, "ReloadAdmobInterstitial error: " + e.getMessage());
        }
    }
}
