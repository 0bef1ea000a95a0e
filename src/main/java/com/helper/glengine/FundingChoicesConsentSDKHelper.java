/*
 * Static bridge from the engine to the consent plugin. Every method reads s_plugin, so
 * InitFundingChoicesConsentSDKHelper must run first. The status getters turn the consent
 * information into plain ints and return 0 while no consent information has been fetched. The
 * remaining calls forward to the plugin, or clear stored consent so it can be requested again.
 */
package com.helper.glengine;

import c3.u0_2;

import java.util.HashSet;

public class FundingChoicesConsentSDKHelper
{
    public enum AdConsentType
    {
        NONE,
        LIMITED_ADS,		// Allow only limited ad requests
        NON_PERSONALIZED,	// Allow non-personalized ad requests
        PERSONALIZED		// Allow personalized ad requests
    };

    public enum UpdateThreadStatus
    {
        STOPPED,
        RUNNING,
        FINISHED_SUCCESS,
        FINISHED_FAILED
    }

    static FundingChoicesConsentSDKPlugin s_plugin = null;

    static public void InitFundingChoicesConsentSDKHelper(FundingChoicesConsentSDKPlugin plugin)
    {
        s_plugin = plugin;
    }

    static public int GetFundingChoicesConsentStatus()
    {
        i3.e_2 consentInformation = s_plugin.m_consentInformation;
        if (consentInformation == null)
        {
            return 0;
        }

        int status = ((u0_2)consentInformation).a();
        // Only 1, 2 and 3 pass through unchanged; any other value gives 0.
        if (status == 1)
        {
            return 1;
        }
        else if (status == 2)
        {
            return 2;
        }
        else if (status == 3)
        {
            return 3;
        }

        return 0;
    }

    static public int GetConsentButtonRequiredStatus()
    {
        i3.e_2 consentInformation = s_plugin.m_consentInformation;
        if (consentInformation == null)
        {
            return 0;
        }

        // The ordinal is remapped: 1 becomes 2, 2 becomes 1, and everything else, 0 included,
        // gives 0.
        int status = ((u0_2)consentInformation).b().ordinal();
        switch (status)
        {
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    static public boolean CanRequestAds()
    {
        i3.e_2 consentInformation = s_plugin.m_consentInformation;
        if (consentInformation == null)
        {
            return false;
        }

        u0_2 info = (u0_2)consentInformation;
        boolean requested;
        // The requested flag is read under the same lock that GetConsent and
        // ResetFundingChoicesConsentStatus use to write it.
        synchronized (info.d)
        {
            requested = info.f;
        }

        int status = 0;
        if (requested)
        {
            // Without a request in this session the stored value is ignored and treated as 0;
            // getInt also yields 0 when nothing is stored, so only a stored 1 or 3 allows ads.
            status = info.a.b.getInt("consent_status", 0);
        }
        return status == 1 || status == 3;
    }

    static public int GetConsentInfoRequestStatus()
    {
        return s_plugin.m_consentInfoRequestStatus.ordinal();
    }

    static public int GetConsentFormLoadStatus()
    {
        return s_plugin.m_loadStatus.ordinal();
    }

    static public boolean RequestConsentInfo()
    {
        return s_plugin.GetConsent();
    }

    static public boolean LoadConsentForm(boolean force)
    {
        return s_plugin.LoadForm(force);
    }

    static public boolean ShowFundingChoicesConsentForm(boolean force, boolean limitedAds)
    {
        // Unless forced, the form is shown only while the plugin flags that consent still needs
        // showing.
        if (!force && !s_plugin.m_needShowConsent)
        {
            return false;
        }
        return s_plugin.ShowForm(force, limitedAds);
    }

    static public boolean ConsentFormIsVisible()
    {
        return s_plugin.ConsentFormIsVisible();
    }

    static public boolean ResetFundingChoicesConsentStatus()
    {
        i3.e_2 consentInformation = s_plugin.m_consentInformation;
        if (consentInformation == null)
        {
            return false;
        }

        u0_2 info = (u0_2)consentInformation;
        // With this cleared, LoadForm treats the consent info as not loaded and returns false
        // until consent info is requested again.
        info.c.c.set(null);

        c3.g_2 p = info.a;
        HashSet storedPreferences = p.c;
        o2.g_2.v(p.a, storedPreferences);
        storedPreferences.clear();

        // Removing the stored keys means a later CanRequestAds reads the 0 default even after a
        // new request sets the flag, until fresh consent is stored.
        p.b.edit()
                .remove("stored_info")
                .remove("consent_status")
                .remove("consent_type")
                .apply();

        synchronized (info.d)
        {
            // With the flag false, CanRequestAds returns false without reading the stored values.
            info.f = false;
        }
        // RequestConsentInfo may fetch the consent info again.
        s_plugin.m_consentInfoRequestStatus = UpdateThreadStatus.STOPPED;

        return true;
    }
}
