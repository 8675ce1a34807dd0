/*
 * Declares video operations for the local user and other participants: capture surface, muting,
 * camera listing and switching by device id, rotation, pinning, spotlighting, and host requests to
 * stop or start an attendee's video. Actions that can fail return ZHUMUMobileRTCSDKError; queries
 * and camera switches return booleans or ids.
 */
package com.fenratia.zhumu;

import android.view.SurfaceHolder;

import java.util.List;

public interface ZHUMUInMeetingVideoController {

    void setVideoCaptureSurfaceHolder(SurfaceHolder videoHolder);

    ZHUMUMobileRTCSDKError muteMyVideo(boolean mute);

    boolean switchToNextCamera();

    ZHUMUMobileRTCSDKError pinVideo(boolean pin, long userId);

    boolean isUserPinned(long userId);

    long getPinnedUser();

    List<ZHUMUCameraDevice> getCameraDeviceList();

    boolean switchCamera(String deviceId);

    String getSelectedCameraId();

    boolean isFrontCamera(String deivceId);

    boolean isBackCamera(String deviceId);

    boolean rotateMyVideo(int rotation);

    boolean canSwitchCamera();

    boolean isMyVideoMuted();

    boolean canUnmuteMyVideo();

    long activeVideoUserID();

    ZHUMUMobileRTCSDKError spotLightVideo(boolean isSpotlight, long userId);

    boolean isUserVideoSpotLighted(long userId);

    ZHUMUMobileRTCSDKError stopAttendeeVideo(long userid);

    ZHUMUMobileRTCSDKError askAttendeeStartVideo(long userid);

}
