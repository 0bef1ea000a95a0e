/*
 * Drives the consent flow through FundingChoicesConsentSDKHelper's static calls and checks its
 * status codes, the events the engine receives and the effect on AdmobHelper.s_plugin. Requests
 * and form loads are refused while one is running or after one has succeeded, unless the status is
 * reset or the load is forced. idle() lets the posted answers arrive, and setOnline decides
 * whether they succeed. Consent status 2 leaves AdMob initialised but waiting, and status 3
 * attaches the banner and caches an interstitial. Status 3 survives a restart of the activity
 * until ResetFundingChoicesConsentStatus clears it.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FundingChoicesConsentTest extends AppTest
{
    /**
     * These are the values that GetConsentInfoRequestStatus and GetConsentFormLoadStatus return: a
     * call is running, or it finished with success or failure.
     */
    private static final int RUNNING = 1;
    private static final int FINISHED_SUCCESS = 2;
    private static final int FINISHED_FAILED = 3;

    private boolean engineGot(String event)
    {
        // Searches the toString of the whole received list, so an event counts if any entry
        // contains the text, wherever it appears.
        return engine().toString().contains(event);
    }

    @Test
    public void consentInformationIsRequestedOnceAndSent()
    {
        // Offline, the request made during start() finishes failed, and no consent update reaches
        // AdMob, which therefore stays uninitialised.
        setOnline(false);
        start();
        assertEquals(FINISHED_FAILED, FundingChoicesConsentSDKHelper.GetConsentInfoRequestStatus());
        assertTrue(engineGot("FundingChoice::OnRequestConsentFailed"));
        assertFalse(AdmobHelper.s_plugin.admobIsInitialized);

        setOnline(true);
        // A failed request does not block a new one, and the new one reports RUNNING until idle()
        // delivers its answer.
        assertTrue(FundingChoicesConsentSDKHelper.RequestConsentInfo());
        assertEquals(RUNNING, FundingChoicesConsentSDKHelper.GetConsentInfoRequestStatus());
        // A second request is refused while the first is still running.
        assertFalse(FundingChoicesConsentSDKHelper.RequestConsentInfo());
        idle();
        assertEquals(FINISHED_SUCCESS, FundingChoicesConsentSDKHelper.GetConsentInfoRequestStatus());
        assertEquals(2, FundingChoicesConsentSDKHelper.GetFundingChoicesConsentStatus());
        assertTrue(engineGot("FundingChoice::OnUpdateConsent [2]"));
        // "ConsentUpdated" reached AdmobPlugin: it initialised, and waits while consent is required.
        assertTrue(AdmobHelper.s_plugin.admobIsInitialized);
        assertTrue(AdmobHelper.s_plugin.m_consentStatusIsUnknown);
        // After a successful request, further requests are refused until the status is reset.
        assertFalse(FundingChoicesConsentSDKHelper.RequestConsentInfo());
        FundingChoicesConsentSDKHelper.ResetFundingChoicesConsentStatus();
        assertTrue(FundingChoicesConsentSDKHelper.RequestConsentInfo());
    }

    @Test
    public void consentFormLoadsOnlyAfterConsentInformationAndOnceUnlessForced()
    {
        setOnline(false);
        start();
        // No form load is accepted before consent information has been obtained, even an unforced
        // one.
        assertFalse(FundingChoicesConsentSDKHelper.LoadConsentForm(false));
        setOnline(true);
        FundingChoicesConsentSDKHelper.RequestConsentInfo();
        idle();

        setOnline(false);
        // Offline, the load is accepted but its answer fails, and that failure does not block the
        // next unforced load.
        assertTrue(FundingChoicesConsentSDKHelper.LoadConsentForm(false));
        idle();
        assertEquals(FINISHED_FAILED, FundingChoicesConsentSDKHelper.GetConsentFormLoadStatus());
        assertTrue(engineGot("FundingChoice::OnFormLoadFailed"));

        setOnline(true);
        assertTrue(FundingChoicesConsentSDKHelper.LoadConsentForm(false));
        assertEquals(RUNNING, FundingChoicesConsentSDKHelper.GetConsentFormLoadStatus());
        // Even a forced load is refused while another load is running.
        assertFalse(FundingChoicesConsentSDKHelper.LoadConsentForm(true));
        idle();
        assertEquals(FINISHED_SUCCESS, FundingChoicesConsentSDKHelper.GetConsentFormLoadStatus());
        assertTrue(engineGot("FundingChoice::OnFormLoadSuccess"));
        // Once a load has succeeded, only a forced load is accepted.
        assertFalse(FundingChoicesConsentSDKHelper.LoadConsentForm(false));
        assertTrue(FundingChoicesConsentSDKHelper.LoadConsentForm(true));
    }

    @Test
    public void obtainedConsentLoadsTheAds()
    {
        start();
        // Showing is refused before any form has loaded.
        assertFalse(FundingChoicesConsentSDKHelper.ShowFundingChoicesConsentForm(false, false));
        FundingChoicesConsentSDKHelper.LoadConsentForm(false);
        idle();

        assertTrue(FundingChoicesConsentSDKHelper.ShowFundingChoicesConsentForm(false, false));
        // runOneTask runs only the posted show, so the form is seen while it is still visible,
        // before idle() runs its dismissal.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(FundingChoicesConsentSDKHelper.ConsentFormIsVisible());
        idle();
        assertFalse(FundingChoicesConsentSDKHelper.ConsentFormIsVisible());
        assertEquals(3, FundingChoicesConsentSDKHelper.GetFundingChoicesConsentStatus());
        String received = engine().toString();
        assertTrue(received.contains("FundingChoice::OnShow"));
        assertTrue(received.contains("FundingChoice::OnDismissed"));
        assertTrue(received.contains("FundingChoice::OnUpdateConsent [3]"));
        // Consent status 3 lets the ads go ahead: the banner view is attached to the activity's
        // layout and an interstitial is cached.
        assertSame(activity.m_layout, AdmobHelper.s_plugin.adView.getParent());
        assertTrue(AdmobHelper.hasCachedAdmobInterstitial());

        // After the form has been shown, it shows again only when the first argument is true.
        assertFalse(FundingChoicesConsentSDKHelper.ShowFundingChoicesConsentForm(false, false));
        assertTrue(FundingChoicesConsentSDKHelper.ShowFundingChoicesConsentForm(true, false));
    }

    @Test
    public void storedConsentDecidesAdsAndTheConsentButtonUntilReset()
    {
        start();
        // On a fresh start, ads cannot be requested and the consent button status is 1.
        assertFalse(FundingChoicesConsentSDKHelper.CanRequestAds());
        assertEquals(1, FundingChoicesConsentSDKHelper.GetConsentButtonRequiredStatus());

        // A later start finds the consent obtained in this one, and applies it before its update.
        FundingChoicesConsentSDKHelper.LoadConsentForm(false);
        idle();
        FundingChoicesConsentSDKHelper.ShowFundingChoicesConsentForm(false, false);
        idle();
        // Destroying the controller ends this activity, so start() builds a new one; offline, its
        // request fails, yet the stored status still allows ads and AdMob does not wait.
        controller.pause().stop().destroy();
        setOnline(false);
        start();
        assertTrue(FundingChoicesConsentSDKHelper.CanRequestAds());
        assertFalse(AdmobHelper.s_plugin.m_consentStatusIsUnknown);
        assertEquals(FINISHED_FAILED, FundingChoicesConsentSDKHelper.GetConsentInfoRequestStatus());

        // The reset sets both statuses to 0 and refuses even a forced form load. It also removes
        // "consent_status" from the "consent" shared preferences, so the next start finds nothing
        // stored.
        assertTrue(FundingChoicesConsentSDKHelper.ResetFundingChoicesConsentStatus());
        assertFalse(FundingChoicesConsentSDKHelper.CanRequestAds());
        assertEquals(0, FundingChoicesConsentSDKHelper.GetFundingChoicesConsentStatus());
        assertEquals(0, FundingChoicesConsentSDKHelper.GetConsentButtonRequiredStatus());
        assertFalse(FundingChoicesConsentSDKHelper.LoadConsentForm(true));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("consent", Context.MODE_PRIVATE).getAll().get("consent_status"));
    }
}
