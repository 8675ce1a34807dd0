/*
 * Callback that MeetingSdkManager runs once SDK initialization reports error code zero.
 */
package com.galbetra.meeting.preferences;

public interface SuccessCallback {
    void onComplete();
}
