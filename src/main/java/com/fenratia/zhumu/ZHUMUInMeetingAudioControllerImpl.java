/*
 * Implements the in-meeting audio controls by forwarding each call to the Zoom SDK's
 * InMeetingAudioController, which is looked up again through the in-meeting service on every call.
 * Boolean queries return false when no controller is available. Actions pass the SDK result
 * through TranferEnumUtil.transformMobileRTCSDKError, so callers receive the wrapper error enum.
 * The class keeps no state, so each result comes from the SDK at the moment of the call.
 */
package com.fenratia.zhumu;

import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.ZoomSDK;

public class ZHUMUInMeetingAudioControllerImpl implements ZHUMUInMeetingAudioController {

    /**
     * Walks from the SDK singleton to the in-meeting service and then to its audio controller each
     * time. The controller can be null, and every method checks for that before using it.
     */
    private InMeetingAudioController getInMeetingAudioController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingAudioController();
    }

    @Override
    public boolean canSwitchAudioOutput() {
        // Each method reads the controller once into a local variable, so the null check and the
        // forwarded call use the same object.
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.canSwitchAudioOutput();
        }
        return false;
    }

    @Override
    public boolean canUnmuteMyAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.canUnmuteMyAudio();
        }
        return false;
    }

    @Override
    public ZHUMUMobileRTCSDKError connectAudioWithVoIP() {

        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.connectAudioWithVoIP());
        }
        // When there is no controller, the action methods return null instead of an error
        // constant, so callers must check for null before comparing the result with
        // SDKERR_SUCCESS.
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError disconnectAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.disconnectAudio());
        }
        return null;
    }

    @Override
    public boolean getLoudSpeakerStatus() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.getLoudSpeakerStatus();
        }
        // False here also covers the case where no controller exists, so it does not by itself
        // mean the loudspeaker is off.
        return false;
    }

    @Override
    public boolean isAudioConnected() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isAudioConnected();
        }
        return false;
    }

    @Override
    public boolean isMuteOnEntryOn() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isMuteOnEntryOn();
        }
        return false;
    }

    @Override
    public boolean isMyAudioMuted() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return controller.isMyAudioMuted();
        }
        return false;
    }

    @Override
    public ZHUMUMobileRTCSDKError muteAllAttendeeAudio(boolean mute) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.muteAllAttendeeAudio(mute));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError muteAttendeeAudio(boolean mute, long userId) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            // The arguments go to the SDK unchanged, and its result is translated by name; for
            // example SDKERR_NO_PERMISSION comes back as the wrapper's SDKERR_NO_PERMISSION.
            return TranferEnumUtil.transformMobileRTCSDKError(controller.muteAttendeeAudio(mute,userId));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError muteMyAudio(boolean mute) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.muteMyAudio(mute));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError setLoudSpeakerStatus(boolean on) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.setLoudSpeakerStatus(on));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError setMuteOnEntry(boolean mute) {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.setMuteOnEntry(mute));
        }
        return null;
    }

    @Override
    public ZHUMUMobileRTCSDKError unmuteAllAttendeeAudio() {
        InMeetingAudioController controller = getInMeetingAudioController();
        if (controller != null) {
            return TranferEnumUtil.transformMobileRTCSDKError(controller.unmuteAllAttendeeAudio());
        }
        return null;
    }
}
