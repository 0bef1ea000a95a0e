/*
 * Marks a failed consent information update on the shared plugin and queues its failure event,
 * carrying the error's two fields, for the end of the engine's next update.
 */
package com.helper.glengine;

/**
 * The consent information update failed, so RequestConsentInfo may try again.
 */
public class ConsentInfoUpdateFailureListener implements i3.e_2.a_2
{
    private final FundingChoicesConsentSDKPlugin m_plugin;

    public ConsentInfoUpdateFailureListener(FundingChoicesConsentSDKPlugin plugin)
    {
        m_plugin = plugin;
    }

    @Override
    public void a(i3.g_2 error)
    {
        m_plugin.m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_FAILED;
        m_plugin.m_activity.m_eventQueue.SendEventOnEndUpdate(m_plugin.m_eventOnUpdateConsentFailed, error.a, error.b);
    }
}
