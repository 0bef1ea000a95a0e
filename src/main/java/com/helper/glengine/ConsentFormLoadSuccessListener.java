/*
 * Keeps a loaded consent form on the shared plugin, marks the load successful and queues its
 * success event.
 */
package com.helper.glengine;

/**
 * The consent form loaded: it is kept for ShowForm.
 */
public class ConsentFormLoadSuccessListener implements i3.a_2.c_2
{
    private final FundingChoicesConsentSDKPlugin m_plugin;

    public ConsentFormLoadSuccessListener(FundingChoicesConsentSDKPlugin plugin)
    {
        m_plugin = plugin;
    }

    @Override
    public void a(i3.a_2 form)
    {
        m_plugin.m_consentForm = form;
        m_plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS;
        // Queued last, so the form and the status are both set before the engine is told.
        m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(m_plugin.m_eventOnFormLoadSuccess);
    }
}
