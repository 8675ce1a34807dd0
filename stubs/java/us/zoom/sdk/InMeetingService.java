/*
 * Stand-in for the meeting SDK's InMeetingService (see ZoomSDK): the current meeting as the stand-in
 * keeps it. MeetingService begins it on a join or start and connects it once the meeting screen
 * is up: then the users are this device's user (host when it started the meeting) and whoever
 * calls out to a phone or a room system bring in, less those the host removes. The host's
 * settings (lock, rename, unmuting, chime, topic) follow the calls made on it, and each change is
 * told to the listeners as it happens. Calls that need the host answer SDKERR_NO_PERMISSION for
 * others, and calls outside a meeting SDKERR_WRONG_USEAGE.
 */
package us.zoom.sdk;

import android.app.Activity;

import com.belrozo.videobox.util.E2EMeetingExternalSessionKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public class InMeetingService {

    /** The reasons given by onMeetingLeaveComplete. */
    static final long LEAVE_REASON_SELF_LEFT = 0;
    static final long LEAVE_REASON_SELF_ENDED = 1;

    private final ZoomSDK sdk;
    private final Set<InMeetingServiceListener> listeners = new CopyOnWriteArraySet<>();
    private final InMeetingAudioController audioController = new InMeetingAudioController(this);
    private final InMeetingVideoController videoController = new InMeetingVideoController(this);
    private final InMeetingShareController shareController = new InMeetingShareController(this);
    private final InMeetingChatController chatController = new InMeetingChatController(this);
    private final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private long nextUserId = 16778240;

    private long meetingNumber;
    private String meetingId;
    private String password = "";
    private String topic = "";
    private String myName;
    private boolean startedHere;
    private boolean joinWithoutAudio;
    private boolean joinWithoutVideo;
    private long myUserId;
    private boolean locked;
    private boolean renameAllowed;
    private boolean unmuteSelfAllowed;
    private boolean muteOnEntry;
    private boolean playChime;

    InMeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    /** A new meeting, not connected yet: what the join or start was given. */
    void begin(long number, String password, String topic, String displayName, boolean startedHere,
               boolean noAudio, boolean noVideo) {
        users.clear();
        this.meetingNumber = number;
        this.meetingId = UUID.randomUUID().toString();
        this.password = password == null ? "" : password;
        this.topic = topic == null ? "" : topic;
        this.myName = displayName;
        this.startedHere = startedHere;
        this.joinWithoutAudio = noAudio;
        this.joinWithoutVideo = noVideo;
        myUserId = 0;
        locked = false;
        renameAllowed = true;
        unmuteSelfAllowed = true;
        muteOnEntry = false;
        playChime = false;
        shareController.reset();
        videoController.reset();
        chatController.reset();
    }

    /**
     * The meeting is reached: this device's user is in it, with audio and video as the settings
     * and the join options say.
     */
    void connect() {
        MeetingSettingsHelper settings = sdk.settings();
        InMeetingUserInfo me = new InMeetingUserInfo(nextUserId++, myName,
                startedHere ? InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST : InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
        if (!joinWithoutAudio && settings.isAutoConnectVoIPWhenJoinMeetingEnabled()) {
            me.audioStatus.audioType = InMeetingUserInfo.AUDIO_TYPE_VOIP;
        }
        me.audioStatus.muted = settings.isMuteMyMicrophoneWhenJoinMeetingEnabled();
        me.videoStatus.sending = !joinWithoutVideo && settings.videoOnWhenJoining();
        users.put(me.userId, me);
        myUserId = me.userId;
    }

    /**
     * A user reached by a call out of the meeting (a phone or a room system) comes in. Like any
     * newcomer, it is muted when the host turned mute on entry on.
     */
    void addCalledUser(String name, boolean roomSystem) {
        InMeetingUserInfo user = new InMeetingUserInfo(nextUserId++, name, InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
        user.h323User = roomSystem;
        user.pureCallInUser = !roomSystem;
        user.audioStatus.audioType = InMeetingUserInfo.AUDIO_TYPE_VOIP;
        user.audioStatus.muted = muteOnEntry;
        users.put(user.userId, user);
        tell(l -> l.onMeetingUserJoin(Collections.singletonList(user.userId)));
    }

    /** The meeting is over for this device: no meeting, no users. */
    void finish() {
        users.clear();
        myUserId = 0;
        meetingNumber = 0;
        meetingId = null;
        password = "";
        topic = "";
        shareController.reset();
    }

    void tell(Consumer<InMeetingServiceListener> call) {
        for (InMeetingServiceListener listener : listeners) {
            call.accept(listener);
        }
    }

    /** null when the call may go on; else why not: outside a meeting, or not allowed. */
    MobileRTCSDKError refusal(boolean allowed) {
        if (!isMeetingConnected()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        return allowed ? null : MobileRTCSDKError.SDKERR_NO_PERMISSION;
    }

    InMeetingUserInfo me() {
        return users.get(myUserId);
    }

    InMeetingUserInfo user(long userId) {
        return users.get(userId);
    }

    List<InMeetingUserInfo> users() {
        return new ArrayList<>(users.values());
    }

    MeetingActivity screen() {
        MeetingService meetingService = sdk.getMeetingService();
        return meetingService == null ? null : meetingService.screen();
    }

    ZoomSDK sdk() {
        return sdk;
    }

    public void addListener(InMeetingServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public boolean isMeetingConnected() {
        return users.containsKey(myUserId);
    }

    public long getCurrentMeetingNumber() {
        return meetingNumber;
    }

    public String getCurrentMeetingID() {
        return meetingId;
    }

    public String getCurrentMeetingTopic() {
        return topic;
    }

    public String getCurrentMeetingUrl() {
        if (meetingNumber == 0) {
            return "";
        }
        return "https://" + sdk.getDomain() + "/j/" + meetingNumber + (password.isEmpty() ? "" : "?pwd=" + password);
    }

    public String getMeetingPassword() {
        return password;
    }

    public String getCurrentMeetingInviteEmailSubject() {
        return "邀请您参加会议：" + (topic.isEmpty() ? String.valueOf(meetingNumber) : topic);
    }

    public String getCurrentMeetingInviteEmailContent() {
        return getCurrentMeetingInviteEmailSubject() + "\n会议号：" + meetingNumber
                + (password.isEmpty() ? "" : "\n密码：" + password) + "\n" + getCurrentMeetingUrl();
    }

    public long getMyUserID() {
        return myUserId;
    }

    public long getParticipantId() {
        return myUserId;
    }

    public InMeetingUserInfo getMyUserInfo() {
        return me();
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        return users.get(userId);
    }

    public List<Long> getInMeetingUserList() {
        return new ArrayList<>(users.keySet());
    }

    public int getInMeetingUserCount() {
        return users.size();
    }

    public boolean isMyself(long userId) {
        return userId != 0 && userId == myUserId;
    }

    public boolean isHostUser(long userId) {
        InMeetingUserInfo user = users.get(userId);
        return user != null && user.role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
    }

    public boolean isMeetingHost() {
        return isHostUser(myUserId);
    }

    public boolean isMeetingLocked() {
        return locked;
    }

    public MobileRTCSDKError lockMeeting(boolean lock) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        locked = lock;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isParticipantsRenameAllowed() {
        return renameAllowed;
    }

    public MobileRTCSDKError allowParticipantsToRename(boolean allow) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        renameAllowed = allow;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public boolean isParticipantsUnmuteSelfAllowed() {
        return unmuteSelfAllowed;
    }

    public MobileRTCSDKError allowParticipantsToUnmuteSelf(boolean allow) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        unmuteSelfAllowed = allow;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    boolean isMuteOnEntryOn() {
        return muteOnEntry;
    }

    void setMuteOnEntry(boolean on) {
        muteOnEntry = on;
    }

    public boolean isPlayChimeOn() {
        return playChime;
    }

    public MobileRTCSDKError setPlayChimeOnOff(boolean on) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        playChime = on;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError setMeetingTopic(String topic) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        this.topic = topic == null ? "" : topic;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The host renames anyone; others rename themselves while the meeting allows it. */
    public MobileRTCSDKError changeName(String name, long userId) {
        MobileRTCSDKError refused = refusal(isMeetingHost() || (isMyself(userId) && renameAllowed));
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = users.get(userId);
        if (user == null || name == null || name.trim().isEmpty()) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        user.userName = name;
        tell(l -> l.onUserNameChanged(userId, name));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The host hands the host role to another user and becomes an attendee. */
    public MobileRTCSDKError makeHost(long userId) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = users.get(userId);
        if (user == null || isMyself(userId)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        me().role = InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
        user.role = InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
        tell(l -> l.onMeetingHostChanged(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The user who started the meeting may take the host role back. */
    public boolean canReclaimHost() {
        return isMeetingConnected() && startedHere && !isMeetingHost();
    }

    public MobileRTCSDKError reclaimHost() {
        MobileRTCSDKError refused = refusal(canReclaimHost());
        if (refused != null) {
            return refused;
        }
        for (InMeetingUserInfo user : users.values()) {
            if (user.role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST) {
                user.role = InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
            }
        }
        me().role = InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
        tell(l -> l.onMeetingHostChanged(myUserId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The stand-in knows no host keys. */
    public boolean claimHostWithHostKey(String hostKey) {
        // The SDK checks the key and can make the user host; this stub refuses every key.
        return false;
    }

    public boolean canbeCohost(long userId) {
        InMeetingUserInfo user = users.get(userId);
        return user != null && user.role == InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
    }

    public MobileRTCSDKError assignCohost(long userId) {
        return changeRole(userId, InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE,
                InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST);
    }

    public MobileRTCSDKError revokeCohost(long userId) {
        return changeRole(userId, InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST,
                InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
    }

    private MobileRTCSDKError changeRole(long userId, InMeetingUserInfo.InMeetingUserRole from,
                                         InMeetingUserInfo.InMeetingUserRole to) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = users.get(userId);
        if (user == null || user.role != from) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        user.role = to;
        tell(l -> l.onMeetingCoHostChanged(userId));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The host puts another user out of the meeting. */
    public MobileRTCSDKError removeUser(long userId) {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        if (isMyself(userId) || users.remove(userId) == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        tell(l -> l.onMeetingUserLeave(Collections.singletonList(userId)));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError raiseMyHand() {
        return setHand(myUserId, true, true);
    }

    /** The host lowers anyone's hand; others only their own. */
    public MobileRTCSDKError lowerHand(long userId) {
        return setHand(userId, false, isMeetingHost() || isMyself(userId));
    }

    public MobileRTCSDKError lowerAllHands() {
        MobileRTCSDKError refused = refusal(isMeetingHost());
        if (refused != null) {
            return refused;
        }
        for (InMeetingUserInfo user : users()) {
            if (user.raisedHand) {
                setHand(user.userId, false, true);
            }
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    private MobileRTCSDKError setHand(long userId, boolean raised, boolean allowed) {
        MobileRTCSDKError refused = refusal(allowed);
        if (refused != null) {
            return refused;
        }
        InMeetingUserInfo user = users.get(userId);
        if (user == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        user.raisedHand = raised;
        tell(l -> l.onLowOrRaiseHandStatusChanged(userId, raised));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public long activeShareUserID() {
        return shareController.sharingUser();
    }

    public void leaveCurrentMeeting(boolean endMeeting) {
        MeetingService meetingService = sdk.getMeetingService();
        if (meetingService != null) {
            meetingService.leaveCurrentMeeting(endMeeting);
        }
    }

    /** The stand-in has no chat, participants or Q&A screens of its own: nothing opens. */
    public void showZoomChatUI(Activity activity, int requestCode) {
    }

    /**
     * Empty, like showZoomChatUI; in the SDK these calls open its own participant and Q&A screens.
     */
    public void showZoomParticipantsUI(Activity activity, int requestCode) {
    }

    public void showZoomQAUI(Activity activity, int requestCode) {
    }

    /** The stand-in's meetings are neither external, internal, fail-over nor webinars. */
    public boolean isExternalMeeting() {
        return false;
    }

    public boolean isInternalMeeting() {
        return false;
    }

    public boolean isFailoverMeeting() {
        return false;
    }

    public boolean isWebinarMeeting() {
        return false;
    }

    /** The stand-in encrypts nothing end to end. */
    public byte[] getE2EMeetingSecureKey() {
        return new byte[0];
    }

    public boolean handleE2EMeetingExternalSessionKeyReady(Map<EnumComponentType, E2EMeetingExternalSessionKey> keys, boolean enableKeyGeneration) {
        return false;
    }

    /** The meeting runs in this process: its network is never degraded (0). */
    public int querySessionNetworkStatus(EnumComponentType type, boolean sending) {
        return 0;
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    public InMeetingShareController getInMeetingShareController() {
        return shareController;
    }

    public InMeetingChatController getInMeetingChatController() {
        return chatController;
    }

    /** The features below are not in the stand-in: no controller. */
    public InMeetingWebinarController getInMeetingWebinarController() {
        // The SDK returns a controller from each of these getters; in this stub callers always get
        // null and must not use the result.
        return null;
    }

    public InMeetingQAController getInMeetingQAController() {
        return null;
    }

    public IEmojiReactionController getEmojiReactionController() {
        return null;
    }

    public InMeetingAnnotationController getInMeetingAnnotationController() {
        return null;
    }

    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        return null;
    }

    public InMeetingCloudRecordController getInMeetingCloudRecordController() {
        return null;
    }

    public InMeetingRemoteController getInMeetingRemoteController() {
        return null;
    }

    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        return null;
    }

    public InMeetingBOController getInMeetingBOController() {
        return null;
    }

    public InMeetingInterpretationController getInMeetingInterpretationController() {
        return null;
    }
}
