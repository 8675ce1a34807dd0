/*
 * Callback passed to MeetingSdkManager.login, which calls it only when the result code is zero.
 */
package com.galbetra.meeting.preferences;

public interface LoginCallback {
    void onZhuMuSDKLoginResult(long resultCode);

}
