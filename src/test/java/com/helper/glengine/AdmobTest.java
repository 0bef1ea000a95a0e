/*
 * Tests that launch the whole activity and drive the Admob plugin through plugin events,
 * AdmobHelper calls, network changes and lifecycle steps. They check banner placement and
 * visibility, interstitial caching, the engine pause around an interstitial, load-error retries
 * and volume. Most effects are posted to the main thread, so checks follow an idle().
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import b.a.n.c.o;
import c.b.b.a.a.l;
import c.b.b.a.a.m;

import hu.appcoder.spidersolitaire.SpiderSolitaireActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Timer;

public class AdmobTest extends AppTest
{
    private AdmobPlugin ads;

    @Override
    protected SpiderSolitaireActivity start()
    {
        super.start();
        // Taken after the launch, so it stays null in any test that has not called start.
        ads = AdmobHelper.s_plugin;
        return activity;
    }

    @After
    public void cancelRetries()
    {
        // A scheduled retry would otherwise still be pending after the test ends and could fire
        // while a later test runs.
        if (ads != null && ads.admobInterstitialTimer != null)
        {
            ads.admobInterstitialTimer.cancel();
        }
    }

    /** After the start, where the consent plugin's update found consent required, it becomes known. */
    private void consentKnown()
    {
        // The same consent event adsLoadOnceConsentIsKnown sends, followed by an idle so that the
        // work it posts has run.
        activity.SendPluginEvent("ConsentUpdated", false, true, false);
        idle();
    }

    private boolean engineRuns()
    {
        // Every call queues another event with the same name, and the log keeps growing. So once
        // one update has handed events on, later calls answer true, and the tests only expect true
        // at their last call.
        activity.m_eventQueue.SendEventOnEndUpdate(activity.m_eventQueue.CreateEvent("Test::Update"));
        return engine().toString().contains("Test::Update");
    }

    @Test
    public void adsLoadOnceConsentIsKnown()
    {
        start();
        assertTrue(ads.admobIsInitialized);
        // No banner exists before the consent event, even though the plugin is already
        // initialised.
        assertNull(ads.adView);
        activity.SendPluginEvent("ConsentUpdated", false, true, false);
        idle();
        assertSame(activity.m_layout, ads.adView.getParent());
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());
    }

    @Test
    public void everyCallAnswersFalseBeforeInitialisation()
    {
        setOnline(false);
        start();
        // In this offline start, with no consent event, every helper call answers false.
        assertFalse(AdmobHelper.cacheAdmobInterstitial());
        assertFalse(AdmobHelper.cacheAdmobInterstitial2());
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        assertFalse(AdmobHelper.showAd(1, 1));
        assertFalse(AdmobHelper.showAdmobInterstitial(true));
    }

    @Test
    public void bannerFollowsTheLastShowOrHideRequest()
    {
        setOnline(false);
        start();
        // Asked for before consent is known and kept; once consent arrives, the banner uses it:
        // 2,0 gives right and top.
        AdmobHelper.showAd(2, 0);
        setOnline(true);
        consentKnown();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ads.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(View.VISIBLE, ads.adView.getVisibility());

        AdmobHelper.hideAd();
        idle();
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());
        AdmobHelper.showAd(1, 2);
        idle();
        params = (RelativeLayout.LayoutParams)ads.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // Moving to 1,2 (centre and bottom) clears the earlier right and top rules, which now read
        // 0.
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertEquals(View.VISIBLE, ads.adView.getVisibility());

        // The plugin event with false hides the banner just as hideAd does.
        activity.SendPluginEvent("ShowBannerAd", false);
        idle();
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());
        // A later consent update brings a new banner, which arrives after the hide and stays hidden.
        View hidden = ads.adView;
        activity.SendPluginEvent("ConsentUpdated", false, true, false);
        idle();
        // A consent update replaces the banner, and the new one keeps the last request, hide,
        // until ShowBannerAd true.
        assertNotSame(hidden, ads.adView);
        assertSame(activity.m_layout, ads.adView.getParent());
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());
        activity.SendPluginEvent("ShowBannerAd", true);
        idle();
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
    }

    @Test
    public void interstitialPausesTheEngineAndIsRequestedAgainOnceClosed()
    {
        start();
        consentKnown();
        l interstitial = ads.admobInterstitial;
        assertTrue(AdmobHelper.showAdmobInterstitial(false));
        // The engine is paused as soon as the call returns, before any posted work runs.
        assertFalse(engineRuns());
        idle();
        assertSame(interstitial, ads.admobInterstitial);
        assertTrue(interstitial.a());
        assertFalse(engineRuns());
        // Only the activity's pause and resume let the engine update again, because onResume calls
        // the renderer's Resume.
        controller.pause().resume();
        assertTrue(engineRuns());
    }

    @Test
    public void interstitialThatIsNotLoadedResumesTheEngineOnlyWhenAsked()
    {
        setOnline(false);
        start();
        consentKnown();
        // Offline, so the request finds nothing loaded, yet the engine stays paused until the call
        // with true.
        AdmobHelper.showAdmobInterstitial(false);
        idle();
        assertFalse(engineRuns());
        AdmobHelper.showAdmobInterstitial(true);
        idle();
        assertTrue(engineRuns());
    }

    @Test
    public void cachingRequestsANewInterstitial()
    {
        setOnline(false);
        start();
        consentKnown();
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
        setOnline(true);
        // Answers true once the network is back, and after the idle an interstitial is cached.
        assertTrue(AdmobHelper.cacheAdmobInterstitial());
        idle();
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());

        l cached = ads.admobInterstitial;
        assertTrue(AdmobHelper.cacheAdmobInterstitial2());
        idle();
        // The second caching call replaces the cached object with a new one.
        assertNotSame(cached, ads.admobInterstitial);
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());
    }

    @Test
    public void volumeIsKeptUntilInitialisationAndAChangeRebuildsTheInterstitial()
    {
        o.f1(1.0f);
        o.e1(false);
        setOnline(false);
        start();
        AdmobHelper.setAdMobVolume(0.5f);
        // The volume set before initialisation is not applied until consent is known and the
        // network is back.
        assertEquals(1.0f, o.s_appVolume, 0);
        setOnline(true);
        consentKnown();
        assertEquals(0.5f, o.s_appVolume, 0);
        assertFalse(o.s_appMuted);

        l interstitial = ads.admobInterstitial;
        AdmobHelper.setAdMobVolume(0.5f);
        idle();
        // Setting the same volume again keeps the interstitial, while a change to 0.0 mutes and
        // rebuilds it.
        assertSame(interstitial, ads.admobInterstitial);
        AdmobHelper.setAdMobVolume(0.0f);
        idle();
        assertEquals(0.0f, o.s_appVolume, 0);
        assertTrue(o.s_appMuted);
        assertNotSame(interstitial, ads.admobInterstitial);
    }

    @Test
    public void networkErrorsRetryUntilThreeFailuresInARow()
    {
        setOnline(false);
        start();
        consentKnown();
        // Offline, every load fails. The first two reloads each fail again and schedule a new
        // retry timer.
        for (int failures = 1; failures < 3; failures++)
        {
            Timer retry = ads.admobInterstitialTimer;
            assertNotNull(retry);
            ads.ReloadAdmobInterstitialAd();
            idle();
            assertNotSame(retry, ads.admobInterstitialTimer);
        }
        Timer third = ads.admobInterstitialTimer;
        ads.ReloadAdmobInterstitialAd();
        idle();
        // The failures total four: one from the load after consentKnown plus three reloads. The
        // fourth leaves the third timer in place rather than scheduling another.
        assertEquals(4, ads.admobInterstitialLoadErrorCounter);
        assertSame(third, ads.admobInterstitialTimer);
        controller.pause();
        // Pausing the activity drops the pending retry timer.
        assertNull(ads.admobInterstitialTimer);
    }

    @Test
    public void otherLoadErrorsScheduleNoRetry()
    {
        start();
        consentKnown();
        // Calls the listener directly with a failure built from 3, without an idle; no retry timer
        // is made and nothing stays cached.
        ads.admobInterstitial.m_listener.s(new m(3));
        assertNull(ads.admobInterstitialTimer);
        assertFalse(AdmobHelper.hasCachedAdmobInterstitial());
    }

    @Test
    public void bannerFollowsTheActivityLifecycle()
    {
        start();
        activity.SendPluginEvent("ConsentUpdated", false, true, false);
        // Runs just the first posted task rather than the whole queue, and that is enough to
        // attach the banner here.
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause();
        idle();
        assertNull(ads.adView.getParent());
        controller.resume();
        idle();
        assertSame(activity.m_layout, ads.adView.getParent());

        l interstitial = ads.admobInterstitial;
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // A change of orientation replaces the interstitial.
        assertNotSame(interstitial, ads.admobInterstitial);

        View banner = ads.adView;
        controller.pause().stop().destroy();
        assertNull(banner.getParent());
        // Destroying detaches the last banner from the layout and clears the plugin's reference.
        assertNull(ads.adView);
    }
}
