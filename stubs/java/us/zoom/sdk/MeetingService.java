/*
 * Stand-in for the meeting SDK's MeetingService (see ZoomSDK): joining, starting and leaving a
 * meeting, and its status as the listeners hear it. A join (or start) goes CONNECTING and opens the
 * meeting screen as this SDK family does, by the activity class named in the string resource
 * zm_config_conf_activity; once that screen (a MeetingActivity) is created the meeting is reached:
 * INMEETING, then this device's user joins and the screen hears its audio and video state. A leave
 * goes DISCONNECTING, then the meeting is left (onMeetingLeaveComplete), IDLE, and the screen
 * closes. A started meeting has this device's user as host; a joined one too when the signed-in
 * account scheduled it. A join reaches only a meeting that the SDK's side holds (one an account
 * scheduled, which includes those the app's server made, or one started here), with that meeting's
 * password when it has one, and shows that meeting's topic; any other join goes CONNECTING, then
 * FAILED with the error (the meeting does not exist, or the arguments are refused for a wrong
 * password), then IDLE, and opens no screen. Calls out to a phone are answered at once: the callee
 * joins as a phone user.
 */
package us.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ThreadLocalRandom;

public class MeetingService {

    /** What join and start return. */
    static final int ERROR_NONE = 0;
    static final int ERROR_INVALID_ARGUMENTS = 1;
    static final int ERROR_MEETING_IN_PROGRESS = 2;
    static final int ERROR_NOT_SIGNED_IN = 3;
    /** What a failed join tells the listeners: the SDK's codes for a meeting that does not exist and for refused arguments. */
    static final int MEETING_ERROR_MEETING_NOT_EXIST = 9;
    static final int MEETING_ERROR_INVALID_ARGUMENTS = 99;
    /** The dial-out statuses DialOutStatusListener hears. */
    static final int DIAL_OUT_CALLING = 1;
    static final int DIAL_OUT_JOINED = 2;
    static final int DIAL_OUT_CANCELED = 3;

    private final ZoomSDK sdk;
    private final InMeetingService meeting;
    private final Set<MeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<DialOutStatusListener> dialOutListeners = new CopyOnWriteArraySet<>();
    private final InviteRoomSystemHelper inviteRoomSystemHelper;
    /** The numbers of the meetings started here. */
    private final Set<Long> started = new CopyOnWriteArraySet<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    private WeakReference<MeetingActivity> screen = new WeakReference<>(null);
    private boolean dialOutInProgress;

    MeetingService(ZoomSDK sdk, InMeetingService meeting) {
        this.sdk = sdk;
        this.meeting = meeting;
        this.inviteRoomSystemHelper = new InviteRoomSystemHelper(meeting);
    }

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        long number = meetingNumber(params.meetingNo);
        if (number == 0) {
            return ERROR_INVALID_ARGUMENTS;
        }
        MeetingItem held = sdk.scheduledMeetings().held(number);
        String password = held == null || held.getPassword() == null ? "" : held.getPassword();
        if (held == null && !started.contains(number)) {
            return fail(MEETING_ERROR_MEETING_NOT_EXIST);
        }
        if (!password.isEmpty() && !password.equals(params.password)) {
            return fail(MEETING_ERROR_INVALID_ARGUMENTS);
        }
        MeetingItem scheduled = sdk.isLoggedIn() ? sdk.scheduledMeetings().byNumber(number) : null;
        String name = params.displayName == null || params.displayName.trim().isEmpty() ? sdk.account() : params.displayName;
        return open(context, number, password, held == null ? null : held.getMeetingTopic(), name,
                scheduled != null, options != null && options.no_audio, options != null && options.no_video);
    }

    /** A join the SDK's side refuses: it is tried, fails with the error, and the service is idle again. */
    private int fail(int error) {
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            return ERROR_MEETING_IN_PROGRESS;
        }
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        ZoomSDK.post(() -> {
            setStatus(MeetingStatus.MEETING_STATUS_FAILED, error);
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        });
        return ERROR_NONE;
    }

    /** A new meeting with a new number, hosted by the signed-in account. */
    public int startInstantMeeting(Context context, InstantMeetingOptions options) {
        if (!sdk.isLoggedIn()) {
            return ERROR_NOT_SIGNED_IN;
        }
        long number = ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L);
        started.add(number);
        return open(context, number, null, null, sdk.account(), true, false, options != null && options.no_video);
    }

    /** The signed-in account starts a meeting by its number, as its host. */
    public int startMeetingWithParams(Context context, StartMeetingParams params, StartMeetingOptions options) {
        if (!sdk.isLoggedIn()) {
            return ERROR_NOT_SIGNED_IN;
        }
        long number = meetingNumber(params.meetingNo);
        if (number == 0) {
            return ERROR_INVALID_ARGUMENTS;
        }
        MeetingItem scheduled = sdk.scheduledMeetings().byNumber(number);
        started.add(number);
        return open(context, number, scheduled == null ? null : scheduled.getPassword(),
                scheduled == null ? null : scheduled.getMeetingTopic(), sdk.account(), true,
                options != null && options.no_audio, options != null && options.no_video);
    }

    /** Joins by a meeting link (…/j/<number>?pwd=<password>) under the signed-in account's name. */
    public boolean handZoomWebUrl(String url) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String path = uri.getPath() == null ? "" : uri.getPath();
        int at = path.indexOf("/j/");
        if (at < 0 || sdk.context() == null) {
            return false;
        }
        JoinMeetingParams params = new JoinMeetingParams();
        params.meetingNo = path.substring(at + 3);
        params.password = uri.getQueryParameter("pwd");
        params.displayName = sdk.account();
        return joinMeetingWithParams(sdk.context(), params, new JoinMeetingOptions()) == ERROR_NONE;
    }

    private int open(Context context, long number, String password, String topic, String name, boolean host,
                     boolean noAudio, boolean noVideo) {
        if (status != MeetingStatus.MEETING_STATUS_IDLE) {
            return ERROR_MEETING_IN_PROGRESS;
        }
        meeting.begin(number, password, topic, name, host, noAudio, noVideo);
        setStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        showScreen(context);
        return ERROR_NONE;
    }

    /** The meeting screen is the activity class the string resource zm_config_conf_activity names. */
    private void showScreen(Context context) {
        Intent intent = new Intent().setClassName(context.getPackageName(),
                context.getString(us.zoom.videomeetings.R.string.zm_config_conf_activity));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The meeting screen is up: a meeting being reached is reached once the screen's set-up is over. */
    void attach(MeetingActivity activity) {
        screen = new WeakReference<>(activity);
        ZoomSDK.post(() -> {
            if (status != MeetingStatus.MEETING_STATUS_CONNECTING) {
                return;
            }
            meeting.connect();
            long me = meeting.getMyUserID();
            setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
            meeting.tell(l -> l.onMeetingUserJoin(java.util.Collections.singletonList(me)));
            // the screen hears this device's audio and video as they come up
            activity.onAudioStatusChanged();
            activity.onMyVideoStatusChanged();
        });
    }

    void detach(MeetingActivity activity) {
        if (screen.get() == activity) {
            screen = new WeakReference<>(null);
        }
    }

    MeetingActivity screen() {
        return screen.get();
    }

    /** Only the host can end the meeting for everyone; for others ending is leaving. */
    public void leaveCurrentMeeting(boolean endMeeting) {
        if (status != MeetingStatus.MEETING_STATUS_CONNECTING && status != MeetingStatus.MEETING_STATUS_INMEETING) {
            return;
        }
        long reason = endMeeting && meeting.isMeetingHost() ? InMeetingService.LEAVE_REASON_SELF_ENDED
                : InMeetingService.LEAVE_REASON_SELF_LEFT;
        setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        ZoomSDK.post(() -> {
            dialOutInProgress = false;
            inviteRoomSystemHelper.meetingLeft();
            meeting.finish();
            meeting.tell(l -> l.onMeetingLeaveComplete(reason));
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
            MeetingActivity activity = screen.get();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /** The meeting screen went away; the meeting goes on without it. */
    public void notifyVideoConfInstanceDestroyed() {
        screen = new WeakReference<>(null);
    }

    /** Back to the meeting screen while a meeting goes on. */
    public void returnToMeeting(Context context) {
        if (status == MeetingStatus.MEETING_STATUS_CONNECTING || status == MeetingStatus.MEETING_STATUS_INMEETING) {
            showScreen(context);
        }
    }

    /**
     * The stand-in neither posts a meeting notification nor holds the camera and microphone
     * while the meeting is in the background: nothing to remove, pause or resume.
     */
    public void removeMeetingNotification(Context context) {
    }

    public void pauseCurrentMeeting() {
    }

    public void resumeCurrentMeeting() {
    }

    /** The microphone is this meeting's again when it has audio. */
    public boolean tryRetrieveMicrophone() {
        return meeting.getInMeetingAudioController().isAudioConnected();
    }

    public boolean isCurrentMeetingHost() {
        return meeting.isMeetingHost();
    }

    public boolean isCurrentMeetingLocked() {
        return meeting.isMeetingLocked();
    }

    public String getCurrentMeetingUrl() {
        return meeting.getCurrentMeetingUrl();
    }

    public String getCurrentRtcMeetingID() {
        return meeting.getCurrentMeetingID();
    }

    public long getCurrentRtcMeetingNumber() {
        return meeting.getCurrentMeetingNumber();
    }

    public InviteRoomSystemHelper getInviteRoomSystemHelper() {
        return inviteRoomSystemHelper;
    }

    public void addDialOutListener(DialOutStatusListener listener) {
        dialOutListeners.add(listener);
    }

    public void removeDialOutListener(DialOutStatusListener listener) {
        dialOutListeners.remove(listener);
    }

    /** Calls a phone into the meeting; the callee answers and joins unless the call is cancelled first. */
    public boolean dialOutUser(String number, String name, boolean delayAudio) {
        if (!meeting.isMeetingConnected() || dialOutInProgress || number == null || !number.matches("\\+?[0-9]{3,}")) {
            return false;
        }
        dialOutInProgress = true;
        tellDialOut(DIAL_OUT_CALLING);
        ZoomSDK.post(() -> {
            if (dialOutInProgress) {
                dialOutInProgress = false;
                meeting.addCalledUser(name == null || name.isEmpty() ? number : name, false);
                tellDialOut(DIAL_OUT_JOINED);
            }
        });
        return true;
    }

    public boolean isDialOutInProgress() {
        return dialOutInProgress;
    }

    public boolean cancelDialOut(boolean cancelCurrentCall) {
        if (!dialOutInProgress) {
            return false;
        }
        dialOutInProgress = false;
        tellDialOut(DIAL_OUT_CANCELED);
        return true;
    }

    private void tellDialOut(int dialOutStatus) {
        for (DialOutStatusListener listener : dialOutListeners) {
            listener.onDialOutStatusChanged(dialOutStatus);
        }
    }

    private void setStatus(MeetingStatus status) {
        setStatus(status, 0);
    }

    private void setStatus(MeetingStatus status, int error) {
        this.status = status;
        for (MeetingServiceListener listener : listeners) {
            listener.onMeetingStatusChanged(status, error, 0);
        }
    }

    /** A meeting number as people write it (spaces and dashes allowed); 0 when it is none. */
    private static long meetingNumber(String text) {
        String digits = text == null ? "" : text.replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{1,18}")) {
            return 0;
        }
        return Long.parseLong(digits);
    }
}
