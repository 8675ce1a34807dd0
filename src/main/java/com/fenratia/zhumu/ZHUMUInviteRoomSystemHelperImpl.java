/*
 * Wraps the SDK's room-system invitation features behind the ZHUMU helper interface, drawing on
 * two backends: the meeting service's InviteRoomSystemHelper for H.323 details, pairing codes and
 * event registration, and PTApp's MeetingHelper for listing, calling and cancelling room devices.
 * The class also acts as the SDK listener and forwards both callbacks to the one ZHUMU listener it
 * stores. Every entry point returns null or false when its backend is unavailable, rather than
 * throwing.
 */
package com.fenratia.zhumu;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.RoomDevice;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.InviteRoomSystemHelper;
import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

/**
 * <p>
 * 移动会议
 */
public class ZHUMUInviteRoomSystemHelperImpl implements ZHUMUInviteRoomSystemHelper,
        InviteRoomSystemListener {
    /**
     * Holds the single forwarding target. Each addEventListener call replaces it, and
     * removeEventListener clears it.
     */
    ZHUMUInviteRoomSystemListener zmInviteRoomSystemListener;

    /**
     * Returns null while the SDK is uninitialised, so the H.323 getters and pairing calls fall
     * back to null or false in that state.
     */
    private InviteRoomSystemHelper getInviteRoomSystemHelper() {
        MeetingService meetingService = getMeetingService();
        if (meetingService == null) {
            return null;
        }

        return meetingService.getInviteRoomSystemHelper();
    }

    private MeetingService getMeetingService() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // Checks initialisation before asking for the meeting service, so callers get null instead
        // of a service from an SDK that isn't set up.
        if (!zoomSDK.isInitialized()) {
            return null;
        }
        return zoomSDK.getMeetingService();
    }

    @Override
    public void addEventListener(ZHUMUInviteRoomSystemListener zmInviteRoomSystemListener) {
        // The field is stored even when the SDK helper is missing. In that case this object is not
        // registered, and nothing here registers it later.
        this.zmInviteRoomSystemListener = zmInviteRoomSystemListener;
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            inviteRoomSystemHelper.addEventListener(this);
        }
    }

    @Override
    public boolean callOutRoomSystem(RoomSystemDevice device) {
        // Call-out and cancel go through PTApp's MeetingHelper, not the SDK helper used for the
        // H.323 getters.
        MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
        if (helper == null) {
            return false;
        }

        if (device == null) {
            return false;
        }

        // Passes the device's address, type and encryption flag straight to the helper and returns
        // the helper's boolean.
        return helper.callOutRoomSystem(device.getAddress(),
                device.getDeviceType(), device.getEncrypt());
    }

    @Override
    public boolean cancelCallOutRoomSystem() {
        MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
        if (helper == null) {
            return false;
        }
        return helper.cancelRoomDevice();
    }

    @Override
    public String[] getH323Address() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper == null) {
            return null;
        }

        return inviteRoomSystemHelper.getH323Address();
    }

    @Override
    public String getH323Password() {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper == null) {
            return null;
        }

        return inviteRoomSystemHelper.getH323Password();
    }

    @Override
    public List<RoomSystemDevice> getRoomDevices() {
        MeetingHelper helper = PTApp.getInstance().getMeetingHelper();
        if (helper == null) {
            return null;
        }

        // null means the helper is missing or its listing failed, while an empty list means the
        // listing succeeded but no device was usable.
        List<RoomSystemDevice> result = new ArrayList<>();
        List<RoomDevice> outList = new ArrayList<>();
        if (!helper.getRoomDevices(outList)) {
            return null;
        }
        for (RoomDevice device : outList) {
            // Keeps a device if it has an IP or an E.164 number. For example, ip "" with a
            // non-empty E.164 number is kept, but a device with both empty is dropped.
            if (device != null && (!TextUtils.isEmpty(device.getIp()) || (!TextUtils.isEmpty(device.getE164num())))) {
                result.add(new RoomSystemDevice(device.getName(), device.getIp(), device.getE164num(), device.getDeviceType(), device.getEncrypt()));
            }
        }
        return result;
    }

    @Override
    public void onCallOutRoomSystemStatusChanged(InviteRoomSystemHelper.CallOutRoomSystemStatus callOutRoomSystemStatus) {
        // Forwards without a null check, so it depends on addEventListener having stored a
        // listener.
        zmInviteRoomSystemListener.onCallOutRoomSystemStatusChanged(callOutRoomSystemStatus);
    }

    @Override
    public void onParingRoomSystemResult(InviteRoomSystemHelper.PairingRoomSystemResult pairingRoomSystemResult, long l) {
        zmInviteRoomSystemListener.onParingRoomSystemResult(pairingRoomSystemResult, l);
    }

    @Override
    public void removeEventListener(ZHUMUInviteRoomSystemListener zmInviteRoomSystemListener) {
        // Clears the stored listener whatever argument is passed, then unregisters this adapter
        // from the SDK if possible.
        this.zmInviteRoomSystemListener = null;
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            inviteRoomSystemHelper.removeEventListener(this);
        }
    }

    /**
     * Returns the SDK result, or false when the SDK helper is unavailable.
     */
    @Override
    public boolean sendMeetingPairingCode(long roomTrackerID, String pairingCode) {
        InviteRoomSystemHelper inviteRoomSystemHelper = getInviteRoomSystemHelper();
        if (inviteRoomSystemHelper != null) {
            return inviteRoomSystemHelper.sendMeetingPairingCode(roomTrackerID, pairingCode);
        }

        return false;
    }
}
