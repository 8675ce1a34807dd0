/*
 * Stand-in for the meeting SDK's InMeetingVideoController (see InMeetingService): this device's
 * video in the current meeting (sending or not, which camera, rotation), pinning and spotlight,
 * and the host stopping a user's video or asking for it. The cameras are those Android's camera
 * service lists. Each change is told to the meeting screen and the listeners.
 */
package us.zoom.sdk;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InMeetingVideoController {

    private final InMeetingService meeting;
    private long pinnedUser;
    private long spotlightUser;
    private String selectedCameraId;

    InMeetingVideoController(InMeetingService meeting) {
        this.meeting = meeting;
    }

    void reset() {
        pinnedUser = 0;
        spotlightUser = 0;
    }

    public boolean isMyVideoMuted() {
        InMeetingUserInfo me = meeting.me();
        return me == null || !me.videoStatus.sending;
    }

    public boolean canUnmuteMyVideo() {
        InMeetingUserInfo me = meeting.me();
        return me != null && !me.videoStatus.stoppedByHost;
    }

    public MobileRTCSDKError muteMyVideo(boolean mute) {
        MobileRTCSDKError refused = meeting.refusal(mute || canUnmuteMyVideo());
        if (refused != null) {
            return refused;
        }
        setSending(meeting.me(), !mute, false);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError stopAttendeeVideo(long userId) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = meeting.user(userId);
        if (user == null || meeting.isMyself(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        setSending(user, false, true);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The host asks a user whose video is off to start it: the user may start it again. */
    public MobileRTCSDKError askAttendeeStartVideo(long userId) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = meeting.user(userId);
        if (user == null || user.videoStatus.sending) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        user.videoStatus.stoppedByHost = false;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError pinVideo(boolean pin, long userId) {
        MobileRTCSDKError refused = meeting.refusal(true);
        if (refused != null) {
            return refused;
        }
        if (meeting.user(userId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (pin) {
            pinnedUser = userId;
        } else if (pinnedUser == userId) {
            pinnedUser = 0;
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isUserPinned(long userId) {
        return userId != 0 && pinnedUser == userId;
    }

    public long getPinnedUser() {
        return pinnedUser;
    }

    /** The host puts one user's video in front of everyone. */
    public MobileRTCSDKError spotLightVideo(boolean on, long userId) {
        MobileRTCSDKError refused = meeting.refusal(meeting.isMeetingHost());
        if (refused != null) {
            return refused;
        }
        if (meeting.user(userId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (on) {
            spotlightUser = userId;
        } else if (spotlightUser == userId) {
            spotlightUser = 0;
        }
        meeting.tell(l -> l.onSpotlightVideoChanged(on));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isUserVideoSpotLighted(long userId) {
        return userId != 0 && spotlightUser == userId;
    }

    /** The video in front: the spotlight, else the pinned user, else this device's own. */
    public long activeVideoUserID() {
        if (spotlightUser != 0) {
            return spotlightUser;
        }
        if (pinnedUser != 0) {
            return pinnedUser;
        }
        return isMyVideoMuted() ? 0 : meeting.getMyUserID();
    }

    public List<CameraDevice> getCameraDeviceList() {
        List<CameraDevice> devices = new ArrayList<>();
        for (String id : cameraIds()) {
            int facing = facing(id);
            String name = facing == CameraMetadata.LENS_FACING_FRONT ? "front" : facing == CameraMetadata.LENS_FACING_BACK ? "back" : "external";
            devices.add(new CameraDevice(id, "camera " + id + " (" + name + ")", facing, id.equals(getSelectedCameraId())));
        }
        return devices;
    }

    public String getSelectedCameraId() {
        List<String> ids = cameraIds();
        if (selectedCameraId == null || !ids.contains(selectedCameraId)) {
            selectedCameraId = null;
            for (String id : ids) {
                if (selectedCameraId == null || facing(id) == CameraMetadata.LENS_FACING_FRONT) {
                    selectedCameraId = id;
                }
            }
        }
        return selectedCameraId;
    }

    public boolean canSwitchCamera() {
        return cameraIds().size() > 1;
    }

    public boolean switchToNextCamera() {
        List<String> ids = cameraIds();
        if (ids.size() < 2) {
            return false;
        }
        selectedCameraId = ids.get((ids.indexOf(getSelectedCameraId()) + 1) % ids.size());
        return true;
    }

    public boolean switchCamera(String cameraId) {
        if (!cameraIds().contains(cameraId)) {
            return false;
        }
        selectedCameraId = cameraId;
        return true;
    }

    public boolean isFrontCamera(String cameraId) {
        return cameraIds().contains(cameraId) && facing(cameraId) == CameraMetadata.LENS_FACING_FRONT;
    }

    public boolean isBackCamera(String cameraId) {
        return cameraIds().contains(cameraId) && facing(cameraId) == CameraMetadata.LENS_FACING_BACK;
    }

    /**
     * The rotation of this device's video, in quarter turns (0 to 3). The stand-in sends no
     * pictures, so it only checks the value; nor does it draw on a capture surface.
     */
    public boolean rotateMyVideo(int rotation) {
        return rotation >= 0 && rotation <= 3;
    }

    public void setVideoCaptureSurfaceHolder(SurfaceHolder holder) {
    }

    private void setSending(InMeetingUserInfo user, boolean sending, boolean byHost) {
        user.videoStatus.sending = sending;
        user.videoStatus.stoppedByHost = byHost;
        meeting.tell(l -> l.onUserVideoStatusChanged(user.userId));
        MeetingActivity screen = meeting.screen();
        if (screen != null && meeting.isMyself(user.userId)) {
            screen.onMyVideoStatusChanged();
        }
    }

    private CameraManager cameras() {
        Context context = meeting.sdk().context();
        return context == null ? null : (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private List<String> cameraIds() {
        CameraManager cameras = cameras();
        try {
            return cameras == null ? Collections.emptyList() : Arrays.asList(cameras.getCameraIdList());
        } catch (CameraAccessException e) {
            return Collections.emptyList();
        }
    }

    private int facing(String cameraId) {
        try {
            Integer facing = cameras().getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            return facing == null ? CameraMetadata.LENS_FACING_EXTERNAL : facing;
        } catch (CameraAccessException e) {
            return CameraMetadata.LENS_FACING_EXTERNAL;
        }
    }
}
