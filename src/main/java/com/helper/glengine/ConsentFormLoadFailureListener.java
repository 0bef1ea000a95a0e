/*
 * Records a failed consent form load on the shared plugin, and queues its failure event with the
 * error's two fields for the end of the engine's next update.
 */
package com.helper.glengine;

/**
 * The consent form failed to load, so LoadConsentForm may try again.
 */
public class ConsentFormLoadFailureListener implements i3.a_2.d_2
{
    private final FundingChoicesConsentSDKPlugin m_plugin;

    public ConsentFormLoadFailureListener(FundingChoicesConsentSDKPlugin plugin)
    {
        m_plugin = plugin;
    }

    @Override
    public void j(i3.g_2 error)
    {
        m_plugin.m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;
        // Queued after the status is set, so the status already reads failed when the engine gets
        // the event.
        m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(m_plugin.m_eventOnFormLoadFailed, error.a, error.b);
    }
}
