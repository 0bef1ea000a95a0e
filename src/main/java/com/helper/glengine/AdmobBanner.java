/*
 * Manages one banner ad view for an AdMob plugin. Create builds a fresh view from the plugin's ad
 * request, after tearing down any previous one, while Show and Hide post their work to the main
 * looper. Pause, resume and destroy are forwarded to the current view, and m_isFirstShowed decides
 * whether teardown must also detach that view from the activity layout.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdmobBanner
{
    private static final String TAG = "AdmobPlugin_Banner";

    h1.i_2 m_adView = null;
    AdmobPlugin m_plugin;
    int m_horizontalGravity = -1;
    int m_verticalGravity = -1;
    /**
     * While true, teardown skips removeView and only calls a() on the view; Create sets it back to
     * true for each new view.
     */
    boolean m_isFirstShowed = true;
    String m_id;

    public AdmobBanner(AdmobPlugin plugin, String id)
    {
        m_plugin = plugin;
        m_id = id;
    }

    public void OnDestroy()
    {
        if (m_adView != null)
        {
            if (!m_isFirstShowed)
            {
                // Remove view from detele the old data
                m_plugin.m_activity.m_layout.removeView(m_adView);
            }
            m_adView.a();
        }
        m_adView = null;
    }

    public void OnResume()
    {
        if (m_adView != null)
        {
            m_adView.d();
        }
    }

    public void OnPause()
    {
        if (m_adView != null)
        {
            m_adView.c();
        }
    }

    // -1 -> default
    public void SetGravity(int horizontal, int vertical)
    {
        m_horizontalGravity = horizontal;
        m_verticalGravity = vertical;
    }

    public boolean Create()
    {
        // Returns false before touching anything, so when the plugin is not ready an existing
        // banner is kept as it is.
        if (!m_plugin.IsReadyToLoadAd())
        {
            return false;
        }

        if (m_adView != null)
        {
            if (!m_isFirstShowed)
            {
                // Remove view from detele the old data
                m_plugin.m_activity.m_layout.removeView(m_adView);
            }
            m_adView.a();
            m_isFirstShowed = true;
        }
        m_adView = null;

        m_adView = new h1.i_2(m_plugin.m_activity);
        m_adView.setDescendantFocusability(393216);

        m_adView.setAdSize(h1.g_2.h);
        m_adView.setAdUnitId(m_id);
        h1.f_2 adRequest = m_plugin.CreateAdRequest();

        Log.d(TAG, "Request new Banner Ad");
        // *** Start load Ad ***
        m_adView.b(adRequest);

        m_adView.setAdListener(new b(this));
        return true;
    }

    public boolean Show()
    {
        // Refuses in multi-window mode or before the plugin reports AdMob initialized; otherwise
        // the work only runs later on the main looper, so true means it was queued.
        if (COpenGLHelper.IsMultiWindowed())
        {
            return false;
        }

        if (!m_plugin.m_admobIsInitialized)
        {
            return false;
        }

        new Handler(Looper.getMainLooper()).post(new c_2(this, 0));
        return true;
    }

    public boolean Hide()
    {
        // Both gravities go back to the -1 default before the hide is queued, so an earlier
        // SetGravity does not carry over.
        m_horizontalGravity = -1;
        m_verticalGravity = -1;

        new Handler(Looper.getMainLooper()).post(new c_2(this, 1));
        return true;
    }

}
