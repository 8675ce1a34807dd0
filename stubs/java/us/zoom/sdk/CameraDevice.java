/*
 * Stand-in for the meeting SDK's CameraDevice (see InMeetingVideoController): one of the device's
 * cameras, as Android's camera service lists it.
 */
package us.zoom.sdk;

public class CameraDevice {
    private final String deviceId;
    private final String deviceName;
    private final int cameraType;
    private final boolean selected;

    CameraDevice(String deviceId, String deviceName, int cameraType, boolean selected) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.cameraType = cameraType;
        this.selected = selected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** The lens facing (android.hardware.camera2.CameraMetadata.LENS_FACING_*). */
    public int getCameraType() {
        return cameraType;
    }

    public boolean isSelectedDevice() {
        return selected;
    }
}
