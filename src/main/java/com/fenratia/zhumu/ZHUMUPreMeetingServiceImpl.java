/*
 * Wraps the SDK's PreMeetingService for scheduling, editing, deleting, listing and looking up
 * meetings, and relays its callbacks to one ZHUMUPreMeetingServiceListener. Each command fetches
 * the service from ZoomSDK on every call, and when that yields null it returns null or false
 * instead of calling it. Delete and list results are converted into ZHUMUMobileRTCSDKError through
 * TranferEnumUtil, while schedule and edit return the SDK's own error type. addListener stores the
 * listener and also registers this object with the SDK, so SDK callbacks arrive at the on...
 * methods and are passed on. removeListener undoes both steps.
 */
package com.fenratia.zhumu;

import java.util.List;

import us.zoom.sdk.IDirectShareServiceHelper;
import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.PreMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

public class ZHUMUPreMeetingServiceImpl implements  ZHUMUPreMeetingService,PreMeetingServiceListener {

    /**
     * Only one listener is held, so a second addListener replaces the first. Every on... callback
     * checks this field for null before forwarding.
     */
    ZHUMUPreMeetingServiceListener zhumuPreMeetingServiceListener;

    /**
     * Unlike the settings helper, this makes no isInitialized check. The null checks in the
     * callers cover the case where the SDK provides no service.
     */
    private PreMeetingService getPerMeetingService(){
        return ZoomSDK.getInstance().getPreMeetingService();
    }

    @Override
    public void addListener(ZHUMUPreMeetingServiceListener listener) {
        this.zhumuPreMeetingServiceListener = listener;
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            // Registering this object, and not the caller's listener, is what routes SDK results
            // through the on... methods below. If the service is null, the listener is still
            // stored, but no callbacks will arrive.
            preMeetingService.addListener(this);
        }
    }

    @Override
    public MeetingItem createScheduleMeetingItem() {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.createScheduleMeetingItem();
        }
        return  null;
    }

    @Override
    public ZHUMUMobileRTCSDKError deleteMeeting(long uniqueId) {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            // A null from this method means the service was unavailable, not that the SDK returned
            // an error code.
            return TranferEnumUtil.transformMobileRTCSDKError(preMeetingService.deleteMeeting(uniqueId));
        }
        return null;
    }

    @Override
    public PreMeetingService.ScheduleOrEditMeetingError editMeeting(MeetingItem meetingItem) {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.editMeeting(meetingItem);
        }
        return null;
    }

    @Override
    public IDirectShareServiceHelper getDirectShareService() {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.getDirectShareService();
        }
        return null;
    }

    @Override
    public MeetingItem getMeetingItemByUniqueId(long uniqueId) {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.getMeetingItemByUniqueId(uniqueId);
        }
        return null;
    }

    @Override
    public boolean isDisabledPMI() {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.isDisabledPMI();
        }
        return false;
    }

    @Override
    public ZHUMUMobileRTCSDKError listMeeting() {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return TranferEnumUtil.transformMobileRTCSDKError(preMeetingService.listMeeting());
        }
        return null;
    }

    /**
     * The SDK's int result code is passed on unchanged rather than converted into
     * ZHUMUMobileRTCSDKError. When no listener is set, the callback is dropped.
     */
    @Override
    public void onDeleteMeeting(int i) {
        if(this.zhumuPreMeetingServiceListener != null){
            zhumuPreMeetingServiceListener.onDeleteMeeting(i);
        }
    }

    @Override
    public void onGetInviteEmailContent(int i, long l, String s) {
        if(this.zhumuPreMeetingServiceListener != null){
            zhumuPreMeetingServiceListener.onGetInviteEmailContent(i,l,s);
        }
    }

    @Override
    public void onListMeeting(int i, List<Long> list) {
        if(this.zhumuPreMeetingServiceListener != null){
            zhumuPreMeetingServiceListener.onListMeeting(i,list);
        }
    }

    @Override
    public void onScheduleMeeting(int i, long l) {
        if(this.zhumuPreMeetingServiceListener != null){
            zhumuPreMeetingServiceListener.onScheduleMeeting(i,l);
        }
    }

    @Override
    public void onUpdateMeeting(int i, long l) {
        if(this.zhumuPreMeetingServiceListener != null){
            zhumuPreMeetingServiceListener.onUpdateMeeting(i,l);
        }
    }

    @Override
    public void removeListener(ZHUMUPreMeetingServiceListener listener) {
        // The field is cleared whatever listener is passed in, and then this object is
        // unregistered from the SDK, so later SDK results reach no listener.
        this.zhumuPreMeetingServiceListener = null;
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            preMeetingService.removeListener(this);
        }
    }

    @Override
    public PreMeetingService.ScheduleOrEditMeetingError scheduleMeeting(MeetingItem meetingItem) {
        PreMeetingService preMeetingService = getPerMeetingService();
        if(preMeetingService != null){
            return preMeetingService.scheduleMeeting(meetingItem);
        }
        return null;
    }
}
