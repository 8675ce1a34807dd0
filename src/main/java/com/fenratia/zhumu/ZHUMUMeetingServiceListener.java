package com.fenratia.zhumu;

/**
 * Called by ZHUMUMeetingServiceImpl; both error codes arrive exactly as the SDK reports them.
 */
public interface ZHUMUMeetingServiceListener {

	/**
	 * 当zoom会议状态改变时回调
	 *
	 * @param meetingStatus
	 *            当前会议的状态
	 *
	 * @param errorCode
	 *            指示会议错误的错误代码
	 */
	void onMeetingStatusChanged(ZHUMUMeetingStatus meetingStatus, int errorCode, int internalErrorCode);

}
