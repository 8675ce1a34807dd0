/*
 * Drives MeetingSdkManager and the ZHUMU wrapper against the stub server and the SDK's meeting
 * services. signIn fetches the user's SDK account from the API, waits for the SDK to initialize,
 * logs in, and then registers a listener that records every meeting status. The tests join a
 * meeting scheduled for another account, start and end an instant meeting as host, refuse a login
 * with an empty password, and run scheduling, editing, listing, deleting and calling out. The
 * statuses list belongs to each test instance and is how each test waits for the meeting to be
 * reached and then left.
 */
package com.galbetra.meeting.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.base.app.AppPreferences;
import com.common.base.event.meeting.ZhumuLoginResultEvent;
import com.common.base.model.meeting.ZhumuUserInfoBean;
import com.common.base.net.ApiClient;
import com.common.base.util.RxUtils;
import com.fenratia.zhumu.TranferEnumUtil;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUMeetingService;
import com.fenratia.zhumu.ZHUMUMeetingStatus;
import com.fenratia.zhumu.ZHUMUMobileRTCSDKError;
import com.fenratia.zhumu.ZHUMUPreMeetingService;
import com.fenratia.zhumu.ZHUMUPreMeetingServiceListener;
import com.fenratia.zhumu.ZHUMUSdk;
import com.galbetra.meeting.view.activity.MyMeetingActivity;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import us.zoom.sdk.MeetingItem;
import us.zoom.sdk.PreMeetingService;
import us.zoom.sdk.RoomSystemDevice;
import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class MeetingSdkManagerTest {

    private final StubServer server = StubServer.shared();
    /**
     * Filled by the listener that signIn adds, in the order the statuses arrive. Tests wait on it
     * rather than on callbacks.
     */
    private final List<ZHUMUMeetingStatus> statuses = new ArrayList<>();

    /** As the meeting home does: the user's SDK account from the server, then the SDK login. */
    private ZhumuUserInfoBean signIn(MeetingSdkManager manager) {
        AppPreferences.getInstance().saveToken(server.accounts.signIn("doctor", "secret123"));
        ZhumuUserInfoBean account = ApiClient.getInstance().getService().getZhumuUser()
                .compose(RxUtils.handleResponse()).blockingFirst();
        // Idling the main looper for a second lets SDK initialization finish before isInitialized
        // is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ZHUMUSdk.getInstance().isInitialized());
        manager.setCredentials(account.email, account.zhumuPassword);
        // Starts at -1 so that only a login callback reporting 0 satisfies the wait. Any other
        // code leaves the wait unmet.
        AtomicLong result = new AtomicLong(-1);
        manager.login(result::set);
        Await.until("SDK login", () -> result.get() == 0);
        // the SDK's own listeners: the wrapper's one listener is the meeting screen's once it is up
        ZoomSDK.getInstance().getMeetingService().addListener((status, error, internalError) -> statuses.add(TranferEnumUtil.transformMeetingStatus(status)));
        return account;
    }

    /** The screen named by zm_config_conf_activity opens; once it is up, the meeting is reached. */
    private ActivityController<MyMeetingActivity> openScreen(Application app) {
        ActivityController<MyMeetingActivity> screen = MeetingScreens.sdkScreen();
        // Built screen in hand, the test waits until the recorded statuses include in-meeting.
        Await.until("in meeting", () -> statuses.contains(ZHUMUMeetingStatus.MEETING_STATUS_INMEETING));
        return screen;
    }

    @Test
    public void joinsByNumberSignedInWithTheServersAccount() {
        Application app = RuntimeEnvironment.getApplication();
        MeetingSdkManager manager = MeetingSdkManager.getInstance(app);
        ZhumuUserInfoBean account = signIn(manager);
        assertEquals(server.meetings.sdkAccount(server.accounts.user("doctor")).email, account.email);
        assertEquals(account.email, ZHUMUSdk.getInstance().getAccountService().getAccountEmail());

        // another account's meeting, made in the vendor's cloud as the app's server makes it
        PreMeetingService.scheduleForAccount("host@example.org", 123456789L, "病例讨论", "888888", System.currentTimeMillis(), 60);
        // Idling lets the scheduled meeting be stored before the join looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        manager.setJoinOptions(true, false, true);
        // The number is given with spaces, yet the meeting joined is 123456789, so the spaces are
        // dropped before joining.
        manager.joinMeeting("张医生", "123 456 789", "888888");
        ActivityController<MyMeetingActivity> screen = openScreen(app);
        ZHUMUInMeetingService meeting = ZHUMUSdk.getInstance().getInMeetingService();
        assertEquals(123456789L, meeting.getCurrentMeetingNumber());
        assertEquals("张医生", meeting.getMyUserInfo().getUserName());
        // Of the join options set above, the only effect checked is that the joiner's audio is
        // muted.
        assertTrue(meeting.getInMeetingAudioController().isMyAudioMuted());
        assertFalse(meeting.isMeetingHost());
        // A participant who is not the host is refused when trying to lock.
        assertEquals(ZHUMUMobileRTCSDKError.SDKERR_NO_PERMISSION, meeting.lockMeeting(true));

        meeting.leaveCurrentMeeting(true);
        Await.until("left", () -> statuses.contains(ZHUMUMeetingStatus.MEETING_STATUS_IDLE));
        // Reaching the idle status must also finish the meeting screen.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void hostEndsTheInstantMeetingItStarted() {
        Application app = RuntimeEnvironment.getApplication();
        MeetingSdkManager manager = MeetingSdkManager.getInstance(app);
        signIn(manager);
        manager.startInstantMeeting(false);
        openScreen(app);
        ZHUMUInMeetingService meeting = ZHUMUSdk.getInstance().getInMeetingService();
        assertTrue(meeting.isMeetingHost());
        assertEquals(ZHUMUMobileRTCSDKError.SDKERR_SUCCESS, meeting.lockMeeting(true));
        assertTrue(meeting.isMeetingLocked());

        // Leaving twice must not produce a second disconnecting status. The count of 1 below
        // checks this.
        meeting.leaveCurrentMeeting(true);
        meeting.leaveCurrentMeeting(true);
        Await.until("ended", () -> statuses.contains(ZHUMUMeetingStatus.MEETING_STATUS_IDLE));
        assertEquals(1, statuses.stream().filter(s -> s == ZHUMUMeetingStatus.MEETING_STATUS_DISCONNECTING).count());
        assertTrue(meeting.getInMeetingUserList().isEmpty());
        // Once the meeting has ended, locking reports wrong usage instead of success.
        assertEquals(ZHUMUMobileRTCSDKError.SDKERR_WRONG_USEAGE, meeting.lockMeeting(false));
    }

    /**
     * Collects the login result types posted on the default EventBus. The test reads them only
     * after Await sees an entry.
     */
    public static class LoginResults {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(ZhumuLoginResultEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void loginWithoutPasswordIsRefused() {
        MeetingSdkManager manager = MeetingSdkManager.getInstance(RuntimeEnvironment.getApplication());
        ZhumuUserInfoBean account = signIn(manager);
        // Logs out first so the empty-password login below starts from a signed-out SDK.
        ZHUMUSdk.getInstance().zmlogout();
        LoginResults results = new LoginResults();
        EventBus.getDefault().register(results);
        try {
            manager.setCredentials(account.email, "");
            // A callback would add -1. The list holding only FAILED shows the refusal arrives as
            // an event, not through this callback.
            manager.login(code -> results.types.add(-1));
            ZHUMUSdk.getInstance().zmlogin(account.email, "");
            Await.until("login result", () -> !results.types.isEmpty());
            assertEquals(List.of(ZhumuLoginResultEvent.FAILED), results.types);
            assertFalse(ZHUMUSdk.getInstance().isLoggedIn());
            // With the login refused, no pre-meeting service is available.
            assertNull(ZHUMUSdk.getInstance().getPreMeetingService());
        } finally {
            // Unregistered in finally so that a failed assertion does not leave the subscriber on
            // the shared bus for later tests.
            EventBus.getDefault().unregister(results);
        }
    }

    /** Job 15: the wrapper's calls that no screen makes. */
    @Test
    public void wrapperSchedulesStartsAndCallsOut() {
        Application app = RuntimeEnvironment.getApplication();
        MeetingSdkManager manager = MeetingSdkManager.getInstance(app);
        signIn(manager);
        List<String> heard = new ArrayList<>();
        ZHUMUPreMeetingService service = ZHUMUSdk.getInstance().getPreMeetingService();
        service.addListener(new ZHUMUPreMeetingServiceListener() {
            public void onScheduleMeeting(int error, long id) { heard.add("scheduled " + id); }
            public void onUpdateMeeting(int error, long id) { heard.add("updated " + id); }
            public void onDeleteMeeting(int error) { heard.add("deleted"); }
            public void onListMeeting(int error, List<Long> ids) { heard.add("list " + ids); }
            public void onGetInviteEmailContent(int error, long id, String content) { }
        });
        MeetingItem item = service.createScheduleMeetingItem();
        item.setMeetingTopic("病例讨论");
        // The start is one hour ahead, 3,600,000 ms.
        item.setStartTime(System.currentTimeMillis() + 3_600_000);
        item.setDurationInMinutes(45);
        assertEquals(PreMeetingService.ScheduleOrEditMeetingError.SUCCESS, service.scheduleMeeting(item));
        Await.until("scheduled", () -> heard.size() == 1);
        // The id is cut out of the first entry, which has the form "scheduled <id>".
        long id = Long.parseLong(heard.get(0).substring("scheduled ".length()));
        service.listMeeting();
        Await.until("listed", () -> heard.size() == 2);
        assertTrue(heard.get(1), heard.get(1).contains(String.valueOf(id)));
        MeetingItem stored = service.getMeetingItemByUniqueId(id);
        assertEquals("病例讨论", stored.getMeetingTopic());
        stored.setMeetingTopic("病例讨论（二）");
        assertEquals(PreMeetingService.ScheduleOrEditMeetingError.SUCCESS, service.editMeeting(stored));
        assertEquals("病例讨论（二）", service.getMeetingItemByUniqueId(id).getMeetingTopic());

        // its host starts it and calls a phone and a room system in
        manager.startMeeting(String.valueOf(stored.getMeetingNumber()), true);
        openScreen(app);
        ZHUMUInMeetingService meeting = ZHUMUSdk.getInstance().getInMeetingService();
        assertTrue(meeting.isMeetingHost());
        assertEquals("病例讨论（二）", meeting.getCurrentMeetingTopic());
        ZHUMUMeetingService meetings = ZHUMUSdk.getInstance().getMeetingService();
        assertTrue(meetings.dialOutUser("13800000002", "李医生", false));
        assertTrue(meetings.getInviteRoomSystemHelper().callOutRoomSystem(new RoomSystemDevice("会议室", "", "+861012345678", 0, 0)));
        // Three users: the host, the dialed phone and the room system. Index 1 is expected to be
        // the phone callee.
        Await.until("callees in", () -> meeting.getInMeetingUserList().size() == 3);
        assertEquals("李医生", meeting.getUserInfoById(meeting.getInMeetingUserList().get(1)).getUserName());
        meeting.leaveCurrentMeeting(true);
        Await.until("ended", () -> statuses.contains(ZHUMUMeetingStatus.MEETING_STATUS_IDLE));

        assertEquals(ZHUMUMobileRTCSDKError.SDKERR_SUCCESS, service.deleteMeeting(id));
        service.listMeeting();
        // Five entries in total: scheduled, the first list, updated, deleted and the second list.
        // editMeeting's update is heard after the first listing.
        Await.until("listed again", () -> heard.size() == 5);
        assertEquals(List.of("scheduled " + id, heard.get(1), "updated " + id, "deleted"), heard.subList(0, 4));
        // The second listing must no longer contain the deleted id.
        assertFalse(heard.get(4), heard.get(4).contains(String.valueOf(id)));
        assertNull(service.getMeetingItemByUniqueId(id));
        service.removeListener(null);

        new com.fenratia.zhumu.Test().test();
        // After the wrapper's own test routine has run, the original mic input setting is expected
        // to be on.
        assertTrue(ZHUMUSdk.getInstance().getMeetingSettingsHelper().isMicOriginalInputEnable());
    }
}
