/*
 * Static bridge through which engine code drives the single AdmobPlugin stored by InitAdmobHelper,
 * which the plugin's onInit calls; every other method here dereferences s_plugin, so that call
 * must come first. Each method checks plugin flags on the calling thread, then posts the view or
 * ad work to the main looper and returns before that work runs, so a true result means only that
 * the work was queued. showAd and hideAd also record the requested gravity in the plugin. The
 * banner listener in LoadAd reads that gravity to place or hide a banner that finishes loading
 * later. hasCachedAdmobInterstitial reads the loaded flag kept by the plugin's interstitial
 * listener.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b.a.n.c.o;

public class AdmobHelper {

    /**
     * Null until InitAdmobHelper runs; calling any other method before then throws
     * NullPointerException.
     */
    public static AdmobPlugin s_plugin;

	public static void InitAdmobHelper(AdmobPlugin plugin){
		s_plugin = plugin;
	}

	/**
	 * Returns false without queuing anything when the SDK is not initialised or no interstitial
	 * exists yet. The queued work reuses the existing interstitial and its stored request, and
	 * sends that request only when a() returns false; exceptions are logged and dropped.
	 */
	public static boolean cacheAdmobInterstitial() {
        if (!s_plugin.admobIsInitialized) return false;
        if (s_plugin.admobInterstitial == null) return false;
        Handler mainHandler = new Handler(Looper.getMainLooper());
		Runnable cacheAdmobInterstitialRunnable = new Runnable() {
			@Override
			public void run() {
                try {
                    if (!s_plugin.admobInterstitial.a()) {
                        // Clearing the flag first makes hasCachedAdmobInterstitial report false
                        // until the plugin listener's B() sets it again.
                        s_plugin.admobInterstitialIsLoaded = false;
                        s_plugin.admobInterstitial.b(s_plugin.interstitialRequest);
                    }
                }
                catch (Exception e) {
                    Log.d("CacheAdmobInterstitial", String.valueOf(e.getMessage()));
                }
			}
		};
        mainHandler.post(cacheAdmobInterstitialRunnable);
		return true;
	}

    /**
     * Unlike cacheAdmobInterstitial, this replaces the old interstitial: LoadAd(false, true)
     * rebuilds it through CreateAdmobInterstitialAd with a fresh consent bundle, and LoadAd does
     * nothing while consent is still unknown.
     */
    public static boolean cacheAdmobInterstitial2() {
        if (!s_plugin.admobIsInitialized) return false;
        if (s_plugin.admobInterstitial == null) return false;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable cacheAdmobInterstitialRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    s_plugin.LoadAd(false, true);
                }
                catch (Exception e) {
                    Log.d("CacheAdmobInterstitial2", String.valueOf(e.getMessage()));
                }
            }
        };
        mainHandler.post(cacheAdmobInterstitialRunnable);
        return true;
    }

    /**
     * Before initialisation this is false, whatever the flag holds.
     */
    public static boolean hasCachedAdmobInterstitial() {
        if (!s_plugin.admobIsInitialized) return false;

        return s_plugin.admobInterstitialIsLoaded;
    }

	/**
	 * Needs no initialisation and always returns true; if no banner exists yet, only the stored
	 * gravity changes.
	 */
	public static boolean hideAd() {
        // LoadAd's banner listener tests for -1, so a banner that loads after this call is added
        // invisible rather than shown.
        s_plugin.horizontalGravity = -1;
        s_plugin.verticalGravity = -1;

		Handler mainhandler = new Handler(Looper.getMainLooper());
        Runnable hideAdRunnable = new Runnable() {
            @Override
            public void run() {
				ViewGroup adview = s_plugin.adView;
                if (adview != null) adview.setVisibility(View.INVISIBLE);
            }
        };
        mainhandler.post(hideAdRunnable);

        return true;
	}

    /**
     * Before initialisation only the value is stored, and AdmobInit applies it if it differs from
     * 1.0. After initialisation, only a changed value calls o.f1 and o.e1 and rebuilds the
     * interstitial; for example, 0 passes true to e1 and 0.5 passes false. If any of those steps
     * throws, the stored volume keeps its old value, so calling again with the same volume retries
     * them.
     */
    public static void setAdMobVolume(final float volume) {
        if (!s_plugin.admobIsInitialized) {
            s_plugin.admobInterstitialVolume = volume;
            return;
        }
        try {
            if (s_plugin.admobInterstitialVolume != volume) {
                o.f1(volume);
                o.e1(volume <= 0);
                cacheAdmobInterstitial2();
            }
            s_plugin.admobInterstitialVolume = volume;
        } catch(Exception e) {
            Log.d("Set Admob Volume", String.valueOf(e.getMessage()));
        }
    }

	/**
	 * The gravity is stored before the initialisation check, so a call that returns false still
	 * decides where a banner that loads later is placed.
	 */
	public static boolean showAd(final int horizontalGravity, final int verticalGravity) {
        s_plugin.horizontalGravity = horizontalGravity;
        s_plugin.verticalGravity = verticalGravity;

        if (!s_plugin.admobIsInitialized) return false;

        Handler mainhandler = new Handler(Looper.getMainLooper());
        Runnable showAdRunnable = new Runnable() {
            @Override
            public void run() {
				ViewGroup adview = s_plugin.adView;
                if (adview != null) {
                	int left = 0;
                	int top = 0;
                	int right = 0;
                	int bottom = 0;

					// All four insets stay 0 when GetDisplaySafeArea returns false; the array is
					// read as left, top, right, bottom.
					int[] safeAreaInsets = new int[4];
		            if (COpenGLHelper.GetDisplaySafeArea(safeAreaInsets)) {
		            	left = safeAreaInsets[0];
						top = safeAreaInsets[1];
		            	right = safeAreaInsets[2];
		            	bottom = safeAreaInsets[3];
		            }

					// The banner must sit in a RelativeLayout parent, since any other params type
					// makes this cast throw ClassCastException on the main thread; with null
					// params the banner is neither moved nor made visible.
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)(adview.getLayoutParams());
					if (params != null) {
		                // 0, 1 and 2 map to start, centre and end on each axis. Any other value
		                // adds no rule for that axis. The rules of an earlier show are removed first.
		                params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
		                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
		                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		                params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		                params.removeRule(RelativeLayout.CENTER_VERTICAL);
		                params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		                switch (horizontalGravity) {
		                case 0:
		                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		                break;
		                case 1:
		                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		                break;
		                case 2:
		                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		                break;
		                }
		                // Only the top or bottom inset becomes a margin. For example, vertical 2
		                // with a bottom inset of 48 gives ALIGN_PARENT_BOTTOM and a bottom margin
		                // of 48, while vertical 1 does not call setMargins at all.
		                switch (verticalGravity) {
		                case 0:
		                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		                params.setMargins(0, top, 0, 0);
		                break;
		                case 1:
		                params.addRule(RelativeLayout.CENTER_VERTICAL);
		                break;
		                case 2:
		                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		                params.setMargins(0, 0, 0, bottom);
		                break;
		                }
						adview.setLayoutParams(params);
						adview.setVisibility(View.VISIBLE);
                	}
                }
            }
        };
        mainhandler.post(showAdRunnable);

		return true;
	}

	/**
	 * Returns false, without pausing the renderer, when the SDK is not initialised or no
	 * interstitial exists.
	 */
	public static boolean showAdmobInterstitial(final boolean resumeOnFailure) {
        if (!s_plugin.admobIsInitialized) return false;
        if (s_plugin.admobInterstitial == null) return false;

        // The pause happens on the calling thread, before the post. The renderer is resumed only
        // when a() is false and resumeOnFailure is set, or when the main-thread work throws. On
        // every other path f() is called and the renderer stays paused.
        s_plugin.m_activity.m_renderer.Pause();

		Handler mainhandler = new Handler(Looper.getMainLooper());
        Runnable showAdmobInterstitialRunnable = new Runnable() {
            @Override
            public void run() {
				try {
	                if (!s_plugin.admobInterstitial.a() && resumeOnFailure) {
	                    s_plugin.m_activity.m_renderer.Resume();
	                }
                    else {
                        s_plugin.admobInterstitial.f();
                    }
                }
                catch (Exception e) {
                    Log.d("Show Admob Interstitial", String.valueOf(e.getMessage()));
                    s_plugin.m_activity.m_renderer.Resume();
                }
            }
        };
        mainhandler.post(showAdmobInterstitialRunnable);

		return true;
	}
}
