package com.helper.glengine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GooglePlayServicePlugin extends IEngine2DPlugin{
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	//public

	//비정상 상태가 해소될 수 있는 에러
	public boolean ShowErrorDialog(int ErrorCode)
	{
		//에러 상태가 정상 상태로 판단됐거나, 대화창을 이미 요청했거나, 대화창을 요청해도 아무 의미 없는 에러인경우.
		if(ErrorCode == 0 || m_errorCode != ERROR_CODE_NONE
				|| (ErrorCode != 1 && ErrorCode != 2 && ErrorCode != 3 && ErrorCode != 9))
			return false;

		// Set before posting so a second call returns false until onActivityResult clears it. If
		// no result with the request code ever arrives, the code stays set and later dialog
		// requests are refused.
		m_errorCode = ErrorCode;

		//UI쓰레드에서 요청을 생성하도록 예약
		new Handler(Looper.getMainLooper()).post(
				new ShowErrorDialogRunnable(this, ErrorCode));

		// True only means the request was queued on the main thread, not that a dialog appeared.
		return true;
	}
	//////////////////////////////////////////////////////
	//event

	//대화창이 취소에의해 종료된 경우. 대화창을 요청한 경우에도 보장되지않음.
	long m_eventOnErrorDialogCanceled;

	//대화창을 띄울때 다른 대화창이 떠있었던경우. 대화창을 요청한 경우에도 보장되지않음.
	long m_eventOnErrorDialogDismissed;

	//대화창을 요청한 결과로 대화창의 상태와 함께 다시 호출되는경우. (성공시, 취소시, 실패시 모두 호출)
	private long m_eventOnErrorDialogFinished;
	//////////////////////////////////////////////////////

	///////////////////////////////////////////////////////////////////////////////////
	//public

	//현재 플랫폼에 구글플레이 서비스가 있는지 여부
	public int GetInstallStatus(boolean ShowDialog)
	{
		//가용여부 판단
		final int ErrorCode = c2.e_2.e.e(m_activity);
		//가용한 경우 종료
		if(ErrorCode == 0)
			return ErrorCode;

		// The return value is ignored, so the dialog may be skipped when one is already pending,
		// or for codes other than 1, 2, 3 or 9.
		if(ShowDialog)
			ShowErrorDialog(ErrorCode);

		return ErrorCode;
	}

	//비정상 상태를 없애려 시도
	public void MakeAvailable()
	{
		//UI쓰레드에서 요청을 생성하도록 예약
		new Handler(Looper.getMainLooper()).post(
				new MainThreadWorkRunnable(4, this));
	}




	/////////////////////////////////////////////////////////////////////////////////////////////////////

	static final int GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST = 15465;//적절한 값 선정..

	@Override
	public String GetHelperClassName() {
		return "GooglePlayServiceHelper";
	}

	@Override
	public String GetName() {
		return "GooglePlayService";
	}

	@Override
	public void onInit() {
		GooglePlayServiceHelper.InitHelper(this);
	}

	@Override
	public void onMainInitialized() {
		m_eventOnErrorDialogCanceled = CreateEvent("ErrorDialogCanceled");
		m_eventOnErrorDialogDismissed = CreateEvent("ErrorDialogDismissed");
		m_eventOnErrorDialogFinished = CreateEvent("ErrorDialogFinished");
		m_eventOnMakeAvailableSuccess = CreateEvent("MakeAvailableSuccess");
		m_eventOnMakeAvailableFailed = CreateEvent("MakeAvailableFailed");
	}

	@Override
	public void onDestroy() {
		//무슨짓을하든 다비워줌.
		m_eventOnErrorDialogCanceled = 0;
		m_eventOnErrorDialogDismissed = 0;
		m_eventOnErrorDialogFinished = 0;
		m_eventOnMakeAvailableSuccess = 0;
		m_eventOnMakeAvailableFailed = 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == GOOGLE_PLAY_SERVICES_RESOLUTION_REQUEST)
		{
			SendEventDictionary(m_eventOnErrorDialogFinished,
					"errorCode", m_errorCode,
					"resultCode", resultCode);

			// Cleared after the event is sent, so the event still carries the code that was shown.
			m_errorCode = ERROR_CODE_NONE;
		}
	}

	@Override
	public void onResume() {

	}

	/**
	 * Sentinel for no pending dialog request. It must stay distinct from 0 and from every error
	 * code.
	 */
	private final int ERROR_CODE_NONE = -9999;
	private int m_errorCode = ERROR_CODE_NONE;
	long m_eventOnMakeAvailableSuccess;
	long m_eventOnMakeAvailableFailed;
}
