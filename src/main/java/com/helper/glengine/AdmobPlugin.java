/*
 * Loads and shows an AdMob banner and interstitial for the engine activity, and holds the shared
 * state that AdmobHelper reads and writes. onInit registers the helper and picks consent defaults;
 * onCreate calls AdmobInit at once unless a FundingChoicesConsentSDK plugin exists, in which case
 * the ConsentUpdated event starts it. AdmobInit sets the test-device request configuration, starts
 * the SDK, marks it initialised and posts LoadAd(true, true). LoadAd builds each request with an
 * "npa" extra when consent is non-personalised and replaces the banner, the interstitial or both.
 * The interstitial listener tracks the loaded flag and schedules timed reloads, while lifecycle
 * callbacks pause, resume or remove the banner.
 */
package com.helper.glengine;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import b.a.n.c.o;

import c.b.b.a.a.e;
import c.b.b.a.a.f;
import c.b.b.a.a.h;
import c.b.b.a.a.l;
import c.b.b.a.a.m;
import c.b.b.a.a.p;
import c.b.b.a.a.x.b_2;
import c.b.b.a.a.x.c_2;
import c.b.b.a.i.a.c0;
import c.b.b.a.i.a.io2;
import c.b.b.a.i.a.jo2;
import c.b.b.a.i.a.ko2;
import c.b.b.a.i.a.lo2;
import c.b.b.a.i.a.qa;
import c.b.b.a.i.a.sk;
import c.b.b.a.i.a.sl2;
import c.b.b.a.i.a.wa;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdmobPlugin extends IEngine2DPlugin {

    /**
     * Set at the end of AdmobInit; until it is true, LoadAd does nothing and most AdmobHelper
     * methods return false.
     */
    public boolean admobIsInitialized = false;
    /**
     * Set once and never cleared in this code, so AdmobInit does its work only once per plugin
     * instance even if both onCreate and a consent event call it.
     */
    public boolean admobInitializationIsStarted = false;
    public h adView = null;
    public e request = null;
    /**
     * -1 means no banner position was requested; 0, 1 and 2 are the values showAd maps to
     * alignment rules.
     */
    public int horizontalGravity = -1;
    public int verticalGravity = -1;
    /**
     * True while the current banner has not yet been added to m_layout. The banner listener clears
     * it when it adds the view, and LoadAd and onDestroy remove the view only when it is false.
     */
    public boolean admobBannerIsFirstShowed = true;
    public l admobInterstitial;
    public e interstitialRequest = null;
    public float admobInterstitialVolume = 1.0f;
    /**
     * Set by the interstitial listener's B() and cleared by every create, reload or recache.
     */
    public boolean admobInterstitialIsLoaded = false;
    public Timer admobInterstitialTimer = null;
    /**
     * Counts s() calls since the last B() or CreateAdmobInterstitialAd; reloads are scheduled only
     * while it is at most 3.
     */
    public int admobInterstitialLoadErrorCounter = 0;
    /**
     * Chosen in onInit and replaced by each ConsentUpdated event; LoadAd requests nothing while
     * the first flag is true and adds "npa" when the second is false.
     */
    public boolean m_consentStatusIsUnknown = true;
    public boolean m_consentStatusIsPersonalized = false;

	public void AdmobInit() {
        if (admobInitializationIsStarted) return;
        admobInitializationIsStarted = true;

        String[] testDevices = new String[] {
            "6581B43E701118D34A63FBA8FF1E8593",
            "1118C233D1EAB65801C1CFFE422AA93B",
            "6279834BF0E0ACC289C659320E7E2EFD",
            "664AB623EB49E7253B515386CBBFE93D",
            "F7A453F67D65875E486C0A3108D722B6",
            "7270E1A8FD5CC9AB8679B3761B6D3B5D",
        };

        // The test device ids are copied into an ArrayList that is handed to the new p
        // configuration.
        List<String> testDeviceList = Arrays.asList(testDevices);
        ArrayList<String> testDevicesList = new ArrayList<String>();
        testDevicesList.clear();
        if (testDeviceList != null) {
            testDevicesList.addAll(testDeviceList);
        }

        p mRequestConfiguration = new p(-1, -1, null, testDevicesList, null);

        jo2 settingsManager = jo2.e();
        if (settingsManager == null) {
            throw null;
        }
        o.g(true, "Null passed to setRequestConfiguration.");
        // Under the manager's b_4 lock the new configuration replaces g. It is pushed through
        // c_4.A5 only when c_4 exists and field a or b differs from the old value; a
        // RemoteException is logged and the new value stays stored.
        synchronized (settingsManager.b_4) {
            p requestConfiguration = settingsManager.g;
            settingsManager.g = mRequestConfiguration;
            if (settingsManager.c_4 != null && (requestConfiguration.a != mRequestConfiguration.a || requestConfiguration.b != mRequestConfiguration.b)) {
                try {
                    settingsManager.c_4.A5(new c.b.b.a.i.a.h(mRequestConfiguration));
                } catch (RemoteException e) {
                    o.m4("Unable to set request configuration parcel.", e);
                }
            }
        }

        c_2 initListener = new c_2() {
                @Override
                public void a(b_2 initStatus) {
                }
            };
        jo2 mobileAdsManager = jo2.e();
        synchronized (mobileAdsManager.b_4) {
            // Because d is set before the setup below, a second call that arrives while setup runs
            // only queues its listener.
            if (mobileAdsManager.d) {
                jo2.e().a.add(initListener);
            } else if (mobileAdsManager.e) {
                mobileAdsManager.a();
            } else {
                mobileAdsManager.d = true;

                jo2.e().a.add(initListener);

                if (m_activity == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    if (qa.b == null) {
                        qa.b = new qa();
                    }
                    qa.b.a(m_activity, null);

                    mobileAdsManager.d(m_activity);
                    mobileAdsManager.c_4.V1(mobileAdsManager.new a_2(null));
                    mobileAdsManager.c_4.x4(new wa());
                    mobileAdsManager.c_4.Z0();
                    mobileAdsManager.c_4.m8(null, new c.b.b.a.f.b_2<>(new io2(mobileAdsManager, m_activity)));
                    if (mobileAdsManager.g.a != -1 || mobileAdsManager.g.b != -1) {
                        p requestConfiguration = mobileAdsManager.g;
                        try {
                            mobileAdsManager.c_4.A5(new c.b.b.a.i.a.h(requestConfiguration));
                        } catch (RemoteException e) {
                            o.m4("Unable to set request configuration parcel.", e);
                        }
                    }
                    c0.a(m_activity);
                    // The warning and the fallback objects are used only when the c0.M2 flag reads
                    // false and b() does not end in "0".
                    if (!((Boolean) sl2.j.f.a(c0.M2)).booleanValue() && !mobileAdsManager.b().endsWith("0")) {
                        o.E4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsManager.h = new ko2(mobileAdsManager);
                        sk.b.post(new lo2(mobileAdsManager, initListener));
                    }
                } catch (RemoteException e2) {
                    o.r4("MobileAdsSettingManager initialization failed", e2);
                }
            }
        }
        // Set after the synchronized block whichever branch ran, including when the setup's
        // RemoteException was caught.
        admobIsInitialized = true;

        // Applies a volume that setAdMobVolume stored before initialisation; the default 1.0 skips
        // this step.
        if (admobInterstitialVolume != 1.0f) {
            o.f1(admobInterstitialVolume);
            o.e1(admobInterstitialVolume <= 0);
        }

        // Posting defers the first load until AdmobInit has returned; LoadAd itself returns at
        // once while consent is still unknown.
        Handler mainHandler = new Handler(Looper.getMainLooper());
		Runnable adRunnable = new Runnable() {
			@Override
			public void run() {
                try {
                    LoadAd(true, true);
                }
                catch (Exception e) {
                    Log.d("AdmobInitLoadAd", String.valueOf(e.getMessage()));
                }
			}
		};
        mainHandler.post(adRunnable);
	}

    /**
     * Each request gets a new builder, so extras from one request never carry into the next.
     */
    public e.a_2 CreateAdBuilder() {
        return new e.a_2();
    }

    /**
     * Starts a fresh interstitial. The loaded flag and error counter are reset, the old
     * interstitial gets c(null) and is dropped, and any pending retry timer is cancelled so it
     * cannot reload the new one early. The new interstitial gets its ad unit, a request carrying
     * exparam under AdMobAdapter and the listener below, then b(interstitialRequest) sends the
     * request.
     */
    public void CreateAdmobInterstitialAd(Bundle exparam) {
        admobInterstitialIsLoaded = false;
        admobInterstitialLoadErrorCounter = 0;
        if (admobInterstitial != null) {
            admobInterstitial.c(null);
            admobInterstitial = null;
        }
        if (admobInterstitialTimer != null) {
            admobInterstitialTimer.cancel();
            admobInterstitialTimer = null;
        }
        admobInterstitial = new l(m_activity);
            admobInterstitial.d("ca-app-pub-0000000000000000/0000000000");
            e.a_2 requestbuilder = CreateAdBuilder();
            requestbuilder.a(AdMobAdapter.class, exparam);
            interstitialRequest = new e(requestbuilder);
            admobInterstitial.c(new c.b.b.a.a.c_2() {
                @Override
                public void s(m adError) {
                    admobInterstitialIsLoaded = false;
                    ++admobInterstitialLoadErrorCounter;
                    long nextLoadDelay = -1;
                    // Only error codes 0 and 2 schedule a retry
                    switch (adError.a) {
                        case 0:
                        nextLoadDelay = 60;
                        break;
                        case 2:
                        nextLoadDelay = 60;
                        break;
                    }
                    // With a delay of 60, the timer waits 60 * 1000 = 60000 ms. Each s() call
                    // raises the counter, so the first three schedule a reload. The fourth raises
                    // it to 4 and schedules nothing until B() or a new CreateAdmobInterstitialAd
                    // resets it; ReloadAdmobInterstitialAd keeps the count.
                    if (nextLoadDelay >= 0 && admobInterstitialLoadErrorCounter <= 3) {
                        // Cancelling any earlier timer leaves at most one reload pending.
                        if (admobInterstitialTimer != null) {
                            admobInterstitialTimer.cancel();
                            admobInterstitialTimer = null;
                        }
                        admobInterstitialTimer = new Timer();
                        // The Timer fires on its own thread, so the reload is posted back to the
                        // main looper. The timer is cancelled, ending its thread, and cleared there.
                        admobInterstitialTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Handler mainHandler = new Handler(Looper.getMainLooper());
                                Runnable ReloadAdmobInterstitialAdRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (admobInterstitialTimer != null) {
                                            admobInterstitialTimer.cancel();
                                        }
                                        admobInterstitialTimer = null;
                                        ReloadAdmobInterstitialAd();
                                    }
                                };
                                mainHandler.post(ReloadAdmobInterstitialAdRunnable);
                            }
                        }, nextLoadDelay*1000);
                    }
                }

                @Override
                public void B() {
                    // Resetting the counter here gives a later run of s() calls three fresh
                    // retries.
                    admobInterstitialIsLoaded = true;
                    admobInterstitialLoadErrorCounter = 0;
                }

                @Override
                public void l() {
                    // Sends a new request on the same interstitial object, so
                    // hasCachedAdmobInterstitial reports false until B() runs again.
                    ReloadAdmobInterstitialAd();
                }
            });
            admobInterstitial.b(interstitialRequest);
    }

    /**
     * Returns before initialisation and, once the bundle is built, while consent is unknown. An
     * old banner is taken out of m_layout only if it was ever added; it then gets a() and is
     * replaced by a new h with size f.f and its ad unit. The same exparam bundle serves the banner
     * request and, when requested, the interstitial rebuilt by CreateAdmobInterstitialAd.
     */
    public void LoadAd(final boolean loadbanner, final boolean loadinterstitial) {
        if (!admobIsInitialized) return;

        Bundle exparam = new Bundle();

        if (m_consentStatusIsUnknown) return;

        if (!m_consentStatusIsPersonalized) {
            exparam.putString("npa", "1");
        }

        if (loadbanner) {
            if (adView != null) {
                if (!admobBannerIsFirstShowed) {
                    m_activity.m_layout.removeView(adView);
                }
                adView.a();
                admobBannerIsFirstShowed = true;
                adView = null;
            }
            adView = new h(m_activity);
            adView.setAdSize(f.f);
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

            e.a_2 requestbuilder = CreateAdBuilder();
            requestbuilder.a(AdMobAdapter.class, exparam);
            request = new e(requestbuilder);
            adView.b(request);
            adView.setAdListener(new c.b.b.a.a.c_2() {
                @Override
                public void B() {
                    // Only the first B() for a banner adds it to m_layout, since adding a view
                    // that already has a parent throws IllegalStateException.
                    if (admobBannerIsFirstShowed) {
                        admobBannerIsFirstShowed = false;
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable showBannerAdRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    m_activity.m_layout.addView(adView);
                                    // With no requested position the banner is added invisible,
                                    // and hideAd keeps both gravities at -1; otherwise showAd
                                    // places it at the stored gravity. Any exception here is
                                    // swallowed.
                                    if (horizontalGravity == -1) {
                                        adView.setVisibility(View.INVISIBLE);
                                        AdmobHelper.hideAd();
                                    }
                                    else {
                                        AdmobHelper.showAd(horizontalGravity, verticalGravity);
                                    }
                                } 
                                catch(Exception e) {
                                }
                            }
                        };
                        mainHandler.post(showBannerAdRunnable);
                    }
                }
            });
        }
        if (loadinterstitial) {
            CreateAdmobInterstitialAd(exparam);
        }
    }

    /**
     * Sends a new request on the existing interstitial, building the bundle only from the
     * personalised flag. Unlike CreateAdmobInterstitialAd, it leaves the error counter and
     * listener in place, so timed retries still stop after three. Exceptions are logged.
     */
    public void ReloadAdmobInterstitialAd() {
        admobInterstitialIsLoaded = false;
        if (admobInterstitial == null) return;
        try {
            Bundle exparam = new Bundle();
            if (!m_consentStatusIsPersonalized) {
                exparam.putString("npa", "1");
            }
            e.a_2 requestbuilder = CreateAdBuilder();
            requestbuilder.a(AdMobAdapter.class, exparam);
            interstitialRequest = new e(requestbuilder);
            admobInterstitial.b(interstitialRequest);
        }
        catch (Exception e) {
            Log.d("ReloadAdmobInterstitial", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public String GetName() {
    	return "AdMob";
    }

    @Override
    public String GetHelperClassName() {
    	return "AdmobHelper";
    }

    @Override
    public void onInit() {
    	// Registering first lets AdmobHelper calls made from later lifecycle steps reach this
    	// instance.
    	AdmobHelper.InitAdmobHelper(this);

        // When a FundingChoicesConsentSDK plugin exists, ads wait for its ConsentUpdated event.
        // Otherwise personalised ads are assumed and onCreate initialises at once.
        if (m_activity.GetPlugin("FundingChoicesConsentSDK") != null) {
            m_consentStatusIsUnknown = true;
            m_consentStatusIsPersonalized = false;
        }
        else {
            m_consentStatusIsUnknown = false;
            m_consentStatusIsPersonalized = true;
        }
    }

    /**
     * Removes the banner from m_layout only if it was added, calls a() on it and drops the
     * reference, so a later LoadAd with loadbanner set builds a new one.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            if (!admobBannerIsFirstShowed) {
                m_activity.m_layout.removeView(adView);
            }
            adView.a();
        }
        adView = null;
    }

    /**
     * With a consent plugin present, initialisation waits for that plugin's ConsentUpdated event
     * instead.
     */
    @Override
    public void onCreate() {
        if (m_activity.GetPlugin("FundingChoicesConsentSDK") == null) {
            AdmobInit();
        }
    }

    /**
     * Cancels a pending interstitial retry so it cannot fire while paused. onResume does not
     * reschedule it, so a new request needs another load or recache call.
     */
    @Override
    public void onPause() {
        if (admobInterstitialTimer != null) {
            admobInterstitialTimer.cancel();
            admobInterstitialTimer = null;
        }
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only portrait or landscape changes rebuild the interstitial, and the banner is kept;
        // LoadAd returns at once before initialisation or while consent is unknown.
        if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) || (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)) LoadAd(false, true);
    }

    @Override
    public void PluginEventHandler(String event_name, Object... params){
        // params[0] is the unknown flag and params[1] the personalised flag. Both are cast to
        // Boolean, so a missing or non-Boolean value throws here on the calling thread. The
        // reaction is posted to the main looper: before initialisation it runs AdmobInit, and
        // afterwards it rebuilds the banner and interstitial with the new consent bundle.
        if ("ConsentUpdated".equals(event_name)) {
            m_consentStatusIsUnknown = (Boolean)params[0];
            m_consentStatusIsPersonalized = (Boolean)params[1];
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable initMainRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (admobIsInitialized) {
                            LoadAd(true, true);
                        }
                        else {
                            AdmobInit();
                        }
                    }
                    catch (Exception e) {
                        Log.d("AdmobPluginEventHandler", String.valueOf(e.getMessage()));
                    }
                }
            };
            mainHandler.post(initMainRunnable);
        } 
        else if ("ShowBannerAd".equals(event_name)) {
            // Runs on the calling thread. Showing reuses the stored gravity, so after hideAd it
            // passes -1 and -1; showAd then adds no alignment rule and only makes the banner
            // visible.
            if ((Boolean)params[0]) {
                AdmobHelper.showAd(horizontalGravity, verticalGravity);
            }
            else {
                AdmobHelper.hideAd();
            }
        }
    }
}
