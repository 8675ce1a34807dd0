/*
 * A single callback that receives the SDK's dial-out status as an int.
 */
package com.fenratia.zhumu;

/**
 * Hears the status of a call out to a phone, as the SDK reports it; see
 * ZHUMUMeetingService.addDialOutListener.
 */
public interface ZHUMUDialOutStatusListener {
    void onDialOutStatusChanged(int status);
}
