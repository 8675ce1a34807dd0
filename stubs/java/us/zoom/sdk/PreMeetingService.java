/*
 * Stand-in for the meeting SDK's PreMeetingService (see ZoomSDK): the meetings the signed-in
 * account schedules, kept in memory. Scheduling gives a meeting its unique id and number; a
 * meeting needs a topic, a start and a duration. Each account sees only its own. The results also
 * reach the listeners, on the main thread, as the SDK's server would send them. The meetings the
 * app's server makes for an account come in from the vendor's web side (scheduleForAccount).
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadLocalRandom;

public class PreMeetingService {

    public enum ScheduleOrEditMeetingError {
        SUCCESS,
        /** No topic, start or duration. */
        INVALID_MEETING,
        /** No meeting of the signed-in account has that unique id. */
        NO_SUCH_MEETING
    }

    private final ZoomSDK sdk;
    private final Map<Long, MeetingItem> meetings = new LinkedHashMap<>();
    private final Set<PreMeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private long nextUniqueId = 1;

    PreMeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public void addListener(PreMeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PreMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingItem createScheduleMeetingItem() {
        return new MeetingItem();
    }

    public ScheduleOrEditMeetingError scheduleMeeting(MeetingItem item) {
        if (!valid(item)) {
            return ScheduleOrEditMeetingError.INVALID_MEETING;
        }
        MeetingItem stored = item.copy();
        stored.uniqueId = nextUniqueId++;
        stored.meetingNumber = ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L);
        stored.owner = sdk.account();
        meetings.put(stored.uniqueId, stored);
        tell(l -> l.onScheduleMeeting(0, stored.uniqueId));
        return ScheduleOrEditMeetingError.SUCCESS;
    }

    /** Takes the topic, start, duration and password of the item into the meeting of its unique id. */
    public ScheduleOrEditMeetingError editMeeting(MeetingItem item) {
        MeetingItem stored = own(item.uniqueId);
        if (stored == null) {
            return ScheduleOrEditMeetingError.NO_SUCH_MEETING;
        }
        if (!valid(item)) {
            return ScheduleOrEditMeetingError.INVALID_MEETING;
        }
        MeetingItem edited = item.copy();
        edited.meetingNumber = stored.meetingNumber;
        edited.owner = stored.owner;
        meetings.put(edited.uniqueId, edited);
        tell(l -> l.onUpdateMeeting(0, edited.uniqueId));
        return ScheduleOrEditMeetingError.SUCCESS;
    }

    public MobileRTCSDKError deleteMeeting(long uniqueId) {
        if (own(uniqueId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        meetings.remove(uniqueId);
        tell(l -> l.onDeleteMeeting(0));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The unique ids of the signed-in account's meetings, in the order they were scheduled. */
    public MobileRTCSDKError listMeeting() {
        List<Long> ids = new ArrayList<>();
        for (MeetingItem item : meetings.values()) {
            if (java.util.Objects.equals(item.owner, sdk.account())) {
                ids.add(item.uniqueId);
            }
        }
        tell(l -> l.onListMeeting(0, ids));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** A copy: changes reach the schedule only through editMeeting. */
    public MeetingItem getMeetingItemByUniqueId(long uniqueId) {
        MeetingItem stored = own(uniqueId);
        return stored == null ? null : stored.copy();
    }

    /** The signed-in account keeps its personal meeting number. */
    public boolean isDisabledPMI() {
        return false;
    }

    /** The stand-in has no room systems nearby to share to. */
    public IDirectShareServiceHelper getDirectShareService() {
        return null;
    }

    /**
     * The vendor's web side, where the app's server makes the meetings of the SDK accounts it
     * issues: the account's meeting with that number (a new one, or the one it replaces), as if
     * the account had scheduled it here, so the account hosts it. Taken on the main thread.
     */
    public static void scheduleForAccount(String account, long meetingNumber, String topic, String password,
                                          long startTime, int durationInMinutes) {
        ZoomSDK.post(() -> {
            PreMeetingService service = ZoomSDK.getInstance().scheduledMeetings();
            service.meetings.values().removeIf(item -> item.meetingNumber == meetingNumber && account.equals(item.owner));
            MeetingItem item = new MeetingItem();
            item.uniqueId = service.nextUniqueId++;
            item.meetingNumber = meetingNumber;
            item.owner = account;
            item.setMeetingTopic(topic);
            item.setStartTime(startTime);
            item.setDurationInMinutes(durationInMinutes);
            item.setPassword(password);
            service.meetings.put(item.uniqueId, item);
        });
    }

    /** The meeting with that number, whichever account holds it, or null. */
    MeetingItem held(long meetingNumber) {
        for (MeetingItem item : meetings.values()) {
            if (item.meetingNumber == meetingNumber) {
                return item;
            }
        }
        return null;
    }

    /** The signed-in account's meeting with that number, or null. */
    MeetingItem byNumber(long meetingNumber) {
        for (MeetingItem item : meetings.values()) {
            if (item.meetingNumber == meetingNumber && java.util.Objects.equals(item.owner, sdk.account())) {
                return item;
            }
        }
        return null;
    }

    private MeetingItem own(long uniqueId) {
        MeetingItem stored = meetings.get(uniqueId);
        return stored != null && java.util.Objects.equals(stored.owner, sdk.account()) ? stored : null;
    }

    private static boolean valid(MeetingItem item) {
        return item.getMeetingTopic() != null && !item.getMeetingTopic().trim().isEmpty()
                && item.getStartTime() > 0 && item.getDurationInMinutes() > 0;
    }

    private void tell(java.util.function.Consumer<PreMeetingServiceListener> call) {
        ZoomSDK.post(() -> {
            for (PreMeetingServiceListener listener : listeners) {
                call.accept(listener);
            }
        });
    }
}
