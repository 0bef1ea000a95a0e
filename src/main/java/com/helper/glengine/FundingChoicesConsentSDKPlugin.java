/*
 * Engine plugin that drives the consent flow. GetConsent requests consent information on an
 * executor, LoadForm builds the consent form once that information exists, and ShowForm posts the
 * display to the main thread. Progress of the request and of the form load is kept in two
 * UpdateThreadStatus fields, which FundingChoicesConsentSDKHelper reads and resets.
 * onMainInitialized creates the engine event ids and then starts the first consent request.
 * SendUpdateConsentEvent reports consent changes both as a plugin event and on the event queue.
 */
package com.helper.glengine;

import android.os.Handler;
import android.os.Looper;

import c3.t0_2;
import c3.u0_2;

import k.f2_2;

public class FundingChoicesConsentSDKPlugin extends IEngine2DPlugin {

	private final String TAG = "Funding Choices";

	public i3.e_2 m_consentInformation = null;
	i3.a_2 m_consentForm = null;
	boolean m_consentFormIsVisible = false;
	public boolean m_needShowConsent = false;
	public FundingChoicesConsentSDKHelper.UpdateThreadStatus m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.STOPPED;
	public FundingChoicesConsentSDKHelper.UpdateThreadStatus m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.STOPPED;

	final void SendUpdateConsentEvent()
	{
		if (m_consentInformation == null)
		{
			return;
		}

		// Status 1 keeps clean false, 0 and 2 set it true, and any other value, such as 3, leaves
		// the initial false.
		boolean clean = false;
		int status = ((u0_2)m_consentInformation).a();
		if (status == 1)
		{
			clean = false;
		}
		else if (status == 0 || status == 2)
		{
			clean = true;
		}

		m_activity.SendPluginEvent("ConsentUpdated", clean, true, false);
		// The raw status travels with the queued event, so engine listeners get it along with the
		// boolean plugin event.
		m_activity.m_eventQueue.SendEventOnEndUpdate(m_eventOnUpdateConsent, status);
	}

	public boolean GetConsent()
	{
		// A failed request may be retried. One that is running or has succeeded is not repeated
		// until the consent status is reset.
		if (m_consentInfoRequestStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING
			|| m_consentInfoRequestStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS)
		{
			return false;
		}

		// Marked running before the asynchronous request, so repeated calls return false until it
		// finishes.
		m_consentInfoRequestStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING;

		m_consentInformation = (u0_2)c3.c_2.a(m_activity).h.b();
		i3.f_2 builder = new i3.f_2();
		builder.a = false;
		i3.f_2 parameters = new i3.f_2(builder);

		ConsentInfoUpdateSuccessListener consentInfoUpdateSuccess = new ConsentInfoUpdateSuccessListener(this);
		ConsentInfoUpdateFailureListener consentInfoUpdateFailure = new ConsentInfoUpdateFailureListener(this);

		// Request the consent info update on the executor
		u0_2 info = (u0_2)m_consentInformation;
		synchronized (info.d)
		{
			// Setting the requested flag before the request lets the CanRequestAds check below
			// read consent stored in an earlier session.
			info.f = true;
		}
		info.h = parameters;
		v0.l_2 requester = info.b;
		// The update runs on the requester's executor; this method returns before the success or
		// failure listener is called.
		requester.e.execute(new e1.n_2(requester, m_activity, parameters, consentInfoUpdateSuccess, consentInfoUpdateFailure));

		// Example: a stored consent_status of 1 makes CanRequestAds true here, and ConsentUpdated
		// is sent at once with clean false, by the same rule as SendUpdateConsentEvent, before the
		// fresh request completes.
		if (FundingChoicesConsentSDKHelper.CanRequestAds())
		{
			int status = ((u0_2)m_consentInformation).a();
			boolean clean = status == 0 || status == 2;
			m_activity.SendPluginEvent("ConsentUpdated", clean, true, false);
		}

		return true;
	}

	public boolean LoadForm(boolean force)
	{
		if (m_loadStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING)
		{
			return false;
		}

		if (m_loadStatus == FundingChoicesConsentSDKHelper.UpdateThreadStatus.FINISHED_SUCCESS && !force)
		{
			return false;
		}

		// Expects m_consentInformation to have been set by GetConsent; the reference checked here
		// is the one ResetFundingChoicesConsentStatus clears.
		if (((u0_2)m_consentInformation).c.c.get() == null) // Not loaded
		{
			return false;
		}

        // The previous form is dropped before loading, so ConsentFormIsLoaded is false until a new
        // form is stored.
        m_consentForm = null;

		m_loadStatus = FundingChoicesConsentSDKHelper.UpdateThreadStatus.RUNNING;

		ConsentFormLoadSuccessListener loadSuccess = new ConsentFormLoadSuccessListener(this);
		ConsentFormLoadFailureListener loadFailure = new ConsentFormLoadFailureListener(this);
		c3.n_2 formLoader = (c3.n_2)c3.c_2.a(m_activity).e.b();
		c3.b0_2.a();
		c3.o_2 formSource = formLoader.c.get();
		if (formSource == null)
		{
			// With no form source, the failure listener is called right away on this thread with
			// code 3, and the method still returns true.
			loadFailure.j(new t0_2(3, "No available form can be built.").a());
		}
		else
		{
			c3.e_2 formBuilder = (c3.e_2)formLoader.a.b();
			formBuilder.j = formSource;
			((c3.l_2)new f2_2(formBuilder.i, formSource).m.b()).b(loadSuccess, loadFailure);
		}

		// True means a load was started or failed synchronously, not that a form is ready.
		return true;
	}
	
	public boolean ConsentFormIsLoaded()
	{
		return m_consentForm != null;
	}
	
	public boolean ConsentFormIsVisible()
	{
		return m_consentFormIsVisible;
	}
	
	public boolean ShowForm(boolean force, boolean limitedAds)
	{
		// Forcing goes ahead even without a loaded form; the runnable receives the force flag.
		if (m_consentForm == null && !force)
		{
			return false;
		}

		// Cleared as soon as the show is queued, so FundingChoicesConsentSDKHelper will not show
		// the form again unless forced.
		m_needShowConsent = false;
		new Handler(Looper.getMainLooper()).post(new ShowConsentFormRunnable(this, force));
		return true;
	}

	public long m_eventOnFormLoadSuccess;
	public long m_eventOnFormLoadFailed;
	public long m_eventOnShow;
	public long m_eventOnDismissed;
	public long m_eventOnUpdateConsent;
	public long m_eventOnUpdateConsentFailed;

	@Override
	public String GetName()
	{
		return "FundingChoicesConsentSDK";
	}

	@Override
	public String GetHelperClassName()
	{
		return "FundingChoicesConsentSDKHelper";
	}

	@Override
	public void onInit()
	{
		FundingChoicesConsentSDKHelper.InitFundingChoicesConsentSDKHelper(this);
	}

	@Override
	public void onDestroy()
	{
		// Resets the event ids to the 0 they hold before onMainInitialized.
		m_eventOnFormLoadSuccess = 0;
		m_eventOnFormLoadFailed = 0;
		m_eventOnShow = 0;
		m_eventOnDismissed = 0;
		m_eventOnUpdateConsent = 0;
		m_eventOnUpdateConsentFailed = 0;
	}

	@Override
	public void onPostInstall()
	{

	}

	@Override
	public void onMainInitialized()
	{
		m_eventOnFormLoadSuccess = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnFormLoadSuccess");
		m_eventOnFormLoadFailed = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnFormLoadFailed");
		m_eventOnShow = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnShow");
		m_eventOnDismissed = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnDismissed");
		m_eventOnUpdateConsent = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnUpdateConsent");
		m_eventOnUpdateConsentFailed = m_activity.m_eventQueue.CreateEvent("FundingChoice::OnRequestConsentFailed");

		// The consent request starts only after the event ids are created, so
		// SendUpdateConsentEvent has a real id for m_eventOnUpdateConsent when it runs.
		GetConsent();
	}
}
