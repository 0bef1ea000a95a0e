package com.helper.glengine;

/**
 * The consent information update succeeded: the form is needed while consent is required, and
 * the consent is sent to the plugins and the engine.
 */
public class ConsentInfoUpdateSuccessListener implements i3.e_2.b_2
{
    private final FundingChoicesConsentSDKPlugin m_plugin;

    public ConsentInfoUpdateSuccessListener(FundingChoicesConsentSDKPlugin plugin)
    {
        m_plugin = plugin;
    }

    @Override
    public void a()
    {
        m_plugin.m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS;
        m_plugin.m_needShowConsent = FundingChoicesConsentSDKHelper.GetFundingChoicesConsentStatus() == 2;
        m_plugin.SendUpdateConsentEvent();
    }
}
