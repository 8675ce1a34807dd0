/*
 * Adapts the SDK's InMeetingVideoController to the package's ZHUMUInMeetingVideoController. Each
 * method fetches the SDK controller afresh from the ZoomSDK singleton, forwards the call, and
 * converts SDK error results through TranferEnumUtil.transformMobileRTCSDKError and SDK camera
 * entries into ZHUMUCameraDevice objects. When the controller is unavailable every method returns
 * a fallback instead of calling through: null for error, list and string results, false for
 * booleans, 0 for ids, and nothing for the void setter. The only state is a camera list reused
 * between calls.
 */
package com.fenratia.zhumu;

import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.CameraDevice;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.ZoomSDK;

public class ZHUMUInMeetingVideoControllerImpl implements ZHUMUInMeetingVideoController {
    /**
     * Created on first use and shared by every getCameraDeviceList result, so a list returned
     * earlier is cleared and refilled by the next call rather than kept as a snapshot.
     */
    private List<ZHUMUCameraDevice> cameraDeviceList;

    /**
     * Returns null when the SDK gives null, not an empty list. Example: two SDK devices fill the
     * shared list with two entries; a later call with one device clears it and leaves one, and
     * both returned references point to that same one-entry list.
     */
    private List<ZHUMUCameraDevice> transferCameraDeviceList(List<CameraDevice> cameraDevices) {
        if(cameraDevices == null) {
            return null;
        }

        if(cameraDeviceList == null) {
            cameraDeviceList = new ArrayList<>();
        }

        // Clearing first keeps entries from earlier calls from piling up as duplicates.
        cameraDeviceList.clear();
        for(CameraDevice cameraDevice : cameraDevices) {
            // Copies the id, name, camera type and selected flag read at this moment into a new
            // ZHUMUCameraDevice.
            ZHUMUCameraDevice device = new ZHUMUCameraDevice(cameraDevice.getDeviceId(), cameraDevice.getDeviceName(), cameraDevice.getCameraType(), cameraDevice.isSelectedDevice());
            cameraDeviceList.add(device);
        }

        return cameraDeviceList;
    }

    /**
     * Not cached: the controller is looked up on every call, and callers null-check only this
     * result, so the SDK instance and its in-meeting service must already be non-null.
     */
    private InMeetingVideoController getInMeetingVideoController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingVideoController();
    }

    @Override
    public void setVideoCaptureSurfaceHolder(SurfaceHolder videoHolder) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            inMeetingVideoController.setVideoCaptureSurfaceHolder(videoHolder);
        }
    }

    @Override
    public ZHUMUMobileRTCSDKError muteMyVideo(boolean mute) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            // A null result means the SDK controller was missing, which callers must tell apart
            // from any error value the transform returns; pinVideo, spotLightVideo,
            // stopAttendeeVideo and askAttendeeStartVideo behave the same way.
            return TranferEnumUtil.transformMobileRTCSDKError(inMeetingVideoController.muteMyVideo(mute));
        }
        return null;
    }

    @Override
    public boolean switchToNextCamera() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.switchToNextCamera();
        }
        // false here cannot be told apart from the SDK reporting that the switch did not happen.
        return false;
    }

    @Override
    public ZHUMUMobileRTCSDKError pinVideo(boolean isPin, long userId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(inMeetingVideoController.pinVideo(isPin, userId));
        }
        return null;
    }

    @Override
    public boolean isUserPinned(long userId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.isUserPinned(userId);
        }
        return false;
    }

    @Override
    public long getPinnedUser() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.getPinnedUser();
        }
        // 0 is returned for a missing controller, the same value the SDK could return, so callers
        // cannot tell the two apart; activeVideoUserID does the same.
        return 0;
    }

    @Override
    public List<ZHUMUCameraDevice> getCameraDeviceList() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            // Each call rebuilds the shared list from what the SDK returns at that moment.
            return transferCameraDeviceList(inMeetingVideoController.getCameraDeviceList());
        }
        return null;
    }

    @Override
    public boolean switchCamera(String deviceId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.switchCamera(deviceId);
        }
        return false;
    }

    @Override
    public String getSelectedCameraId() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.getSelectedCameraId();
        }
        // Returns null both when no controller exists and whenever the SDK itself returns null.
        return null;
    }

    @Override
    public boolean isFrontCamera(String deivceId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.isFrontCamera(deivceId);
        }
        return false;
    }

    @Override
    public boolean isBackCamera(String deviceId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.isBackCamera(deviceId);
        }
        return false;
    }

    @Override
    public boolean rotateMyVideo(int rotation) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            // The rotation value is passed to the SDK unchanged, with no range check here.
            return inMeetingVideoController.rotateMyVideo(rotation);
        }
        return false;
    }

    @Override
    public boolean canSwitchCamera() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.canSwitchCamera();
        }
        return false;
    }

    @Override
    public boolean isMyVideoMuted() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.isMyVideoMuted();
        }
        return false;
    }

    @Override
    public boolean canUnmuteMyVideo() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.canUnmuteMyVideo();
        }
        return false;
    }

    @Override
    public long activeVideoUserID() {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.activeVideoUserID();
        }
        return 0;
    }

    @Override
    public ZHUMUMobileRTCSDKError spotLightVideo(boolean spotlight, long userId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(inMeetingVideoController.spotLightVideo(spotlight, userId));
        }
        return null;
    }

    @Override
    public boolean isUserVideoSpotLighted(long userId) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return inMeetingVideoController.isUserVideoSpotLighted(userId);
        }
        return false;
    }

    @Override
    public ZHUMUMobileRTCSDKError stopAttendeeVideo(long userid) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(inMeetingVideoController.stopAttendeeVideo(userid));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError askAttendeeStartVideo(long userid) {
        InMeetingVideoController inMeetingVideoController = getInMeetingVideoController();
        if(inMeetingVideoController != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(inMeetingVideoController.askAttendeeStartVideo(userid));
        }
        return null;
    }
}
