package com.helper.glengine;

/**
 * Shows the loaded consent form on the main thread. Once it is dismissed, the consent is sent
 * again, so that the ads follow it.
 */
public class ShowConsentFormRunnable implements Runnable
{
    private final FundingChoicesConsentSDKPlugin m_plugin;

    /**
     * force was applied by ShowForm. A forced show with no form loaded shows nothing.
     */
    public ShowConsentFormRunnable(FundingChoicesConsentSDKPlugin plugin, boolean force)
    {
        m_plugin = plugin;
    }

    @Override
    public void run()
    {
        i3.a_2 form = m_plugin.m_consentForm;
        if (form == null)
        {
            return;
        }
        m_plugin.m_consentFormIsVisible = true;
        m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(m_plugin.m_eventOnShow);
        form.a(m_plugin.m_activity, new i3.a_2.b_2()
        {
            @Override
            public void a(i3.g_2 error)
            {
                m_plugin.m_consentFormIsVisible = false;
                m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(m_plugin.m_eventOnDismissed);
                m_plugin.SendUpdateConsentEvent();
            }
        });
    }
}
