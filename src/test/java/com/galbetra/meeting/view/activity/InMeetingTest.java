/*
 * End-to-end Robolectric tests of the in-meeting screen. Each test creates doctor accounts on a
 * shared stub server, schedules a meeting and joins it by number from the meeting home. It then
 * drives the bar, sheets, popups and dialogs, checking the views, the meeting SDK's in-meeting
 * service and the server's records. join, text, icon, popup, sheet and checked are static helpers
 * shared by the tests. Waits poll with until, so timing depends only on when the awaited state
 * appears. The server and the service are shared instances, and each test makes its own users and
 * meetings.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.url.AppConfig;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUSdk;
import com.galbetra.meeting.R;
import com.galbetra.meeting.view.adapter.AttendeeListAdapter;
import com.galbetra.meeting.view.adapter.MyMeetingListAdapter;
import com.galbetra.meeting.view.dialog.AttendeeListDialogFragment;
import com.galbetra.meeting.view.dialog.MeetingConfigDialogFragment;
import com.galbetra.meeting.view.dialog.MeetingInfoFragment;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.Meetings;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Jobs 12 to 14: the meeting screen the SDK opens on a join by number, its sheets and popups. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingTest {

    /**
     * The shared stub server. Its meetings store is read to check what the screen reported for
     * joins, leaves, applause and flowers.
     */
    private final StubServer server = StubServer.shared();
    /**
     * The SDK singleton's in-meeting service. Tests read mute, share, lock, host and user-list
     * state from it after each click.
     */
    private final ZHUMUInMeetingService meeting = ZHUMUSdk.getInstance().getInMeetingService();

    /** From the meeting home: join by number, and the SDK's meeting screen once the meeting is reached. */
    static ActivityController<MyMeetingActivity> join(MyMeetingListActivity home, String number, String password) {
        // Taps the control on the home's decor view whose visible text matches.
        click(home.getWindow().getDecorView(), "加入会议");
        // The join screen started from home, whose fields are filled in below.
        ConfigJoinMeetingActivity join = MeetingScreens.next(home, ConfigJoinMeetingActivity.class);
        ((EditText) join.findViewById(R.id.etMeetingCode)).setText(number);
        ((EditText) join.findViewById(R.id.etMeetingPassword)).setText(password);
        ((CompoundButton) join.findViewById(R.id.switchMic)).setChecked(false);
        ((CompoundButton) join.findViewById(R.id.switchCamera)).setChecked(false);
        // Joining with the microphone and camera switches off is what later assertions rely on:
        // the bar starts muted and with video off.
        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        // The SDK opens its own meeting activity, and the helper hands back its controller.
        ActivityController<MyMeetingActivity> screen = MeetingScreens.sdkScreen();
        // The topic text filling in marks the meeting as reached, and polling for it keeps the
        // helper independent of how long the join takes.
        until("in the meeting", () -> !text(screen.get(), R.id.tv_theme).isEmpty());
        assertTrue("the join screen closes on JoinedMeetingEvent", join.isFinishing());
        return screen;
    }

    /**
     * Works under any root, such as a popup's content view or a dialog's decor view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(MyMeetingActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Compares images by the drawable resource they were created from, read through the shadow,
     * which an equality test on drawable objects would not give.
     */
    static int icon(MyMeetingActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The latest popup's content view, even if that popup has since been dismissed. Callers read
     * it right after the click that shows it.
     */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void attendeeJoinsByNumberUsesTheBarAndLeaves() throws Exception {
        MeetingScreens.newDoctor("吴峰");
        // The meeting is scheduled while the first doctor is current. A second doctor is then made
        // and joins, so the user on screen is an attendee, not the host.
        MeetingItemBean made = MeetingHomeTest.schedule("病例讨论会", 0, 23, 59, "246810");
        Accounts.User me = MeetingScreens.newDoctor("郑雪");
        MyMeetingListActivity home = MeetingScreens.openHome();
        ActivityController<MyMeetingActivity> controller = join(home, made.zhumuConferenceId, "246810");
        MyMeetingActivity screen = controller.get();
        // the attendee sees the meeting's topic; the join is reported
        assertEquals("病例讨论会", text(screen, R.id.tv_theme));
        // An attendee's bar offers leave rather than end.
        assertEquals("离开", text(screen, R.id.tv_over));
        // A participation record existing on the server means the join was reported.
        until("join reported", () -> server.meetings.participation(me, made.id) != null);
        assertEquals("00:%s", ((android.widget.Chronometer) screen.findViewById(R.id.timer)).getFormat());

        // mute and unmute, video, share, speaker
        // (joined with the join screen's microphone and camera switches off)
        assertEquals("取消静音", text(screen, R.id.tv_voice));
        // Muted at join, the bar offers to unmute and shows the disabled voice icon. Each click on
        // the voice entry flips the service state and the label together.
        assertEquals(R.drawable.meeting_icon_voice_disabled, icon(screen, R.id.iv_voice));
        screen.findViewById(R.id.lly_voice).performClick();
        assertFalse(meeting.getInMeetingAudioController().isMyAudioMuted());
        assertEquals("静音", text(screen, R.id.tv_voice));
        assertEquals(R.drawable.meeting_icon_voice, icon(screen, R.id.iv_voice));
        screen.findViewById(R.id.lly_voice).performClick();
        assertTrue(meeting.getInMeetingAudioController().isMyAudioMuted());
        assertEquals("开启视频", text(screen, R.id.tv_video));
        screen.findViewById(R.id.lly_video).performClick();
        assertFalse(meeting.getInMeetingVideoController().isMyVideoMuted());
        assertEquals("停止视频", text(screen, R.id.tv_video));
        assertEquals(R.drawable.meeting_icon_video, icon(screen, R.id.iv_video));
        screen.findViewById(R.id.lly_video).performClick();
        assertTrue(meeting.getInMeetingVideoController().isMyVideoMuted());
        // Sharing makes the user the active sharer, and stopping resets the active share id to 0.
        screen.findViewById(R.id.lly_share_screen).performClick();
        assertEquals(meeting.getMyUserID(), meeting.activeShareUserID());
        assertEquals("停止共享", text(screen, R.id.tv_share_screen));
        screen.findViewById(R.id.lly_share_screen).performClick();
        assertEquals(0, meeting.activeShareUserID());
        assertEquals("共享屏幕", text(screen, R.id.tv_share_screen));
        // The camera switch needs two cameras. Ids 0 and 1 are added to the SDK application's
        // camera manager only when absent, so cameras that already exist are left as they are.
        CameraManager cameras = (CameraManager) MeetingScreens.sdkApplication().getSystemService(Context.CAMERA_SERVICE);
        for (String id : new String[]{"0", "1"}) {
            if (!Arrays.asList(cameras.getCameraIdList()).contains(id)) {
                shadowOf(cameras).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
            }
        }
        String camera = meeting.getInMeetingVideoController().getSelectedCameraId();
        screen.findViewById(R.id.iv_switch_camera).performClick();
        // The switch picks a different camera id from the one selected before.
        assertFalse(camera.equals(meeting.getInMeetingVideoController().getSelectedCameraId()));
        screen.findViewById(R.id.iv_loud_speaker).performClick();
        // The loudspeaker starts on; one click turns it off and swaps in the disabled icon.
        assertFalse(meeting.getInMeetingAudioController().getLoudSpeakerStatus());
        assertEquals(R.drawable.meeting_icon_loudspeaker_disabled, icon(screen, R.id.iv_loud_speaker));

        // applause and flowers reach the server and show as "+1" (after the first counts, which show the count itself)
        TextView applause = screen.findViewById(R.id.tv_applaud_count);
        TextView flowers = screen.findViewById(R.id.tv_flower_count);
        // The first counts arrive as "+0". Both views are then blanked, so the "+1" waited for
        // next can only come from these two clicks.
        until("first counts", () -> "+0".equals(applause.getText().toString()));
        applause.setText("");
        flowers.setText("");
        screen.findViewById(R.id.lly_send_hand).performClick();
        screen.findViewById(R.id.lly_send_flower).performClick();
        until("sent", () -> "+1".equals(applause.getText().toString()) && "+1".equals(flowers.getText().toString()));
        // The server's record confirms exactly one applause and one flower.
        Meetings.Meeting held = server.meetings.meeting(made.id);
        assertEquals(1, held.applause());
        assertEquals(1, held.flowers());
        // The applause line names the doctor who scheduled the meeting.
        assertEquals("为吴峰鼓掌", text(screen, R.id.tv_applauds));

        // about: number (copied on a tap) and link
        screen.findViewById(R.id.lly_title).performClick();
        // The about popup opened from the title shows the number and the password.
        View about = popup();
        assertEquals(made.zhumuConferenceId, text(about, R.id.tv_number));
        assertEquals("246810", text(about, R.id.tv_password));
        // Tapping the number copies it to the clipboard.
        about.findViewById(R.id.tv_number).performClick();
        assertEquals(made.zhumuConferenceId, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // the bar's invitation, before more was ever opened, shares
        screen.findViewById(R.id.lly_invitation_normal).performClick();
        // The share dialog's copy option puts the invitation on the clipboard. The check looks for
        // the topic, the meeting number and the password in it, and uses the copied text as the
        // failure message.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        String copied = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertTrue(copied, copied.contains("【病例讨论会】") && copied.contains("会议ID：" + made.zhumuConferenceId) && copied.contains("入会密码：246810"));

        // more: no settings for an attendee; details opens the page of the meeting's key
        screen.findViewById(R.id.lly_more).performClick();
        View more = popup();
        // An attendee gets neither settings entry, at the top or in the list.
        assertEquals(View.GONE, more.findViewById(R.id.lly_setting).getVisibility());
        assertEquals(View.GONE, more.findViewById(R.id.lly_setting_top).getVisibility());
        more.findViewById(R.id.lly_details).performClick();
        // getNextStartedActivity takes the intent from the shadow's queue. Its url extra must be
        // MEETING_DETAIL formatted with the meeting's id.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(String.format(AppConfig.Urls.MEETING_DETAIL, made.id), details.getStringExtra("url"));
        // The more popup is opened again for the chat entry, and tapping chat leaves no popup
        // showing.
        screen.findViewById(R.id.lly_more).performClick();
        popup().findViewById(R.id.lly_chat).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // leave: the attendee's dialog has no end; the leave is reported and the home list refreshes
        RecyclerView list = home.findViewById(R.id.rvList);
        MyMeetingListAdapter rows = (MyMeetingListAdapter) list.getAdapter();
        // The adapter's data reference is kept, so that a refresh can be detected as a different
        // list object.
        Object listBefore = rows.getData();
        screen.findViewById(R.id.tv_over).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您确定要离开会议吗？", text(dialog, R.id.tv_tip));
        // The attendee's leave dialog hides the end-meeting choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_close).getVisibility());
        dialog.findViewById(R.id.tv_leave).performClick();
        // The meeting screen must close after leaving.
        MeetingScreens.closed(controller);
        Meetings.Participation part = server.meetings.participation(me, made.id);
        until("leave reported", () -> part.left != null);
        // INITIATIVE is recorded for a leave the user chose through the dialog. A leave made
        // through the service alone is recorded as PASSIVE in a later test.
        assertEquals("INITIATIVE", part.leaveType);
        until("home list refreshed", () -> rows.getData() != listBefore);
        assertTrue(MeetingHomeTest.titles(list).contains("病例讨论会"));
    }

    /** The user's leave of the meeting is reported (after its join report). */
    private boolean left(Accounts.User user, String meetingId) {
        // Null means no join was reported yet. A record with no leave time means the user joined
        // but has not left.
        Meetings.Participation part = server.meetings.participation(user, meetingId);
        return part != null && part.left != null;
    }

    static <T> T sheet(MyMeetingActivity screen, Class<T> type) {
        // Idling first lets a just-shown dialog fragment be added. The last fragment of the type
        // is returned, so a sheet opened again is found rather than an earlier one, and the test
        // fails with an AssertionError if there is none.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .reduce((first, last) -> last).orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    static boolean checked(Dialog sheet, int id) {
        return ((CompoundButton) sheet.findViewById(id)).isChecked();
    }

    @Test
    public void hostSettingsWriteTheMeetingsSettingsAndReadThemBack() {
        Accounts.User me = MeetingScreens.newDoctor("孙立");
        // Scheduled with an empty password, so the about popup hides its password row.
        MeetingItemBean made = MeetingHomeTest.schedule("术前讨论", 0, 23, 59, "");
        MyMeetingListActivity home = MeetingScreens.openHome();
        // The user who scheduled the meeting joins it and so hosts it.
        ActivityController<MyMeetingActivity> controller = join(home, made.zhumuConferenceId, "");
        MyMeetingActivity screen = controller.get();
        // the meeting's originator hosts it: its topic, the end button, the host's name
        assertEquals("术前讨论", text(screen, R.id.tv_theme));
        assertEquals("结束", text(screen, R.id.tv_over));
        screen.findViewById(R.id.lly_title).performClick();
        assertEquals("孙立", text(popup(), R.id.tv_compere));
        assertEquals(View.GONE, popup().findViewById(R.id.lly_password).getVisibility());

        screen.findViewById(R.id.lly_more).performClick();
        assertEquals(View.VISIBLE, popup().findViewById(R.id.lly_setting_top).getVisibility());
        popup().findViewById(R.id.lly_setting).performClick();
        // The settings sheet's dialog, whose switches and chat type are read from the meeting when
        // it opens.
        Dialog sheet = sheet(screen, MeetingConfigDialogFragment.class).getDialog();
        // Defaults on open: lock and mute-on-entry off, while self-unmute, share and rename are
        // allowed.
        assertFalse(checked(sheet, R.id.switchLockMeeting) || checked(sheet, R.id.switchMuteWhenJoin));
        assertTrue(checked(sheet, R.id.switchAllowUnmute) && checked(sheet, R.id.switchAllowShare) && checked(sheet, R.id.switchAllowRename));
        assertEquals("所有人公屏聊天", text(sheet.getWindow().getDecorView(), R.id.tvChatType));
        // Each click toggles one switch, so all five invert. The service then shows the meeting
        // locked, mute on entry on, self-unmute off, share locked and rename off.
        for (int id : new int[]{R.id.switchLockMeeting, R.id.switchMuteWhenJoin, R.id.switchAllowUnmute, R.id.switchAllowShare, R.id.switchAllowRename}) {
            sheet.findViewById(id).performClick();
        }
        assertTrue(meeting.isMeetingLocked());
        assertTrue(meeting.getInMeetingAudioController().isMuteOnEntryOn());
        assertFalse(meeting.isParticipantsUnmuteSelfAllowed());
        assertTrue(meeting.getInMeetingShareController().isShareLocked());
        assertFalse(meeting.isParticipantsRenameAllowed());
        // The chat type is picked from a dialog and written back into the sheet's label.
        sheet.findViewById(R.id.clChatType).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "仅主持人");
        assertEquals("仅主持人", text(sheet.getWindow().getDecorView(), R.id.tvChatType));
        // The info icon explains the lock setting in a popup.
        sheet.findViewById(R.id.ivInfo).performClick();
        assertEquals("开启后，新参会者无法加入会议", text(popup(), R.id.tvInfo));
        sheet.findViewById(R.id.ivDismiss).performClick();

        // opened again, the sheet reads the settings back
        screen.findViewById(R.id.lly_more).performClick();
        // The second opening goes through the top settings entry, the one the host's menu shows
        // visible.
        popup().findViewById(R.id.lly_setting_top).performClick();
        // sheet returns the newest instance, so this is the reopened sheet, not the dismissed one.
        Dialog again = sheet(screen, MeetingConfigDialogFragment.class).getDialog();
        assertTrue(checked(again, R.id.switchLockMeeting) && checked(again, R.id.switchMuteWhenJoin));
        assertFalse(checked(again, R.id.switchAllowUnmute) || checked(again, R.id.switchAllowShare) || checked(again, R.id.switchAllowRename));
        assertEquals("仅主持人", text(again.getWindow().getDecorView(), R.id.tvChatType));
        again.findViewById(R.id.ivDismiss).performClick();

        // sharing locked: refused, in the host's words; the host ends the meeting
        screen.findViewById(R.id.lly_share_screen).performClick();
        // With sharing locked the host is refused in the host's own wording, and nobody is
        // sharing.
        assertEquals("您无法屏幕共享，因为已禁止屏幕共享。", ShadowToast.getTextOfLatestToast());
        assertEquals(0, meeting.activeShareUserID());
        screen.findViewById(R.id.tv_over).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the host's leave dialog shows the end choice, and tapping it ends the meeting for
        // everyone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_close).getVisibility());
        dialog.findViewById(R.id.tv_close).performClick();
        MeetingScreens.closed(controller);
        until("leave reported", () -> left(me, made.id));
        // Ending empties the service's user list.
        assertTrue(meeting.getInMeetingUserList().isEmpty());
    }

    @Test
    public void attendeeListSearchesMutesRenamesRemovesAndHandsOverTheHost() {
        MeetingScreens.newDoctor("周敏");
        MeetingItemBean made = MeetingHomeTest.schedule("联合查房", 0, 23, 59, "");
        MyMeetingListActivity home = MeetingScreens.openHome();
        ActivityController<MyMeetingActivity> controller = join(home, made.zhumuConferenceId, "");
        MyMeetingActivity screen = controller.get();
        // Two more participants are dialed out by phone number. Each wait confirms the count
        // before the next step, so the list grows to three in dial order.
        ZHUMUSdk.getInstance().getMeetingService().dialOutUser("13800000002", "李医生", false);
        until("李医生 in", () -> meeting.getInMeetingUserList().size() == 2);
        ZHUMUSdk.getInstance().getMeetingService().dialOutUser("13800000003", "王护士", false);
        until("王护士 in", () -> meeting.getInMeetingUserList().size() == 3);
        // Ids are read by list position after both waits: index 1 is the first dialed user and
        // index 2 the second.
        long li = meeting.getInMeetingUserList().get(1);
        long wang = meeting.getInMeetingUserList().get(2);

        screen.findViewById(R.id.lly_meeting_user).performClick();
        Dialog sheet = sheet(screen, AttendeeListDialogFragment.class).getDialog();
        RecyclerView list = sheet.findViewById(R.id.rvList);
        AttendeeListAdapter rows = (AttendeeListAdapter) list.getAdapter();
        // The header counts all three participants, and the adapter holds one row each.
        assertEquals("参会人(3)", text(sheet.getWindow().getDecorView(), R.id.tv_attendee_num));
        assertEquals(3, rows.getData().size());
        ((EditText) sheet.findViewById(R.id.etSearchAttendee)).setText("李医生");
        // The search narrows the rows to the one whose name matches, and clearing it restores all
        // three.
        assertEquals(List.of(li), rows.getData().stream().map(u -> u.getUserId()).collect(Collectors.toList()));
        ((EditText) sheet.findViewById(R.id.etSearchAttendee)).setText("");
        assertEquals(3, rows.getData().size());

        // mute all (unmuting themselves allowed, as ticked), then one unmuted by the host's menu
        sheet.findViewById(R.id.tvMuteAll).performClick();
        ((CompoundButton) popup().findViewById(R.id.checkBox)).setChecked(true);
        // Mute-all is confirmed with the self-unmute checkbox ticked, so both dialed users are
        // muted while self-unmute stays allowed.
        popup().findViewById(R.id.rightBtn).performClick();
        assertTrue(meeting.getUserInfoById(li).getAudioStatus().isMuted() && meeting.getUserInfoById(wang).getAudioStatus().isMuted());
        assertTrue(meeting.isParticipantsUnmuteSelfAllowed());
        // clickRow opens the per-user menu dialog for the row with that label.
        MeetingScreens.clickRow(list, "李医生");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("开启视频", text(menu, R.id.tv_video));
        click(menu, "取消静音");
        assertFalse(meeting.getUserInfoById(li).getAudioStatus().isMuted());
        // the host's own menu offers what its video button does (joined with the camera off)
        MeetingScreens.clickRow(list, "周敏(主持人，我)");
        assertEquals("开启视频", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_video));
        // Dismissed so that the next getLatestDialog returns the menu opened next.
        ShadowDialog.getLatestDialog().dismiss();

        // rename, remove, make host
        MeetingScreens.clickRow(list, "王护士");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "改名");
        ((EditText) popup().findViewById(R.id.ev_name)).setText("王护士长");
        popup().findViewById(R.id.rightBtn).performClick();
        // The rename popup's name is written through to the service.
        assertEquals("王护士长", meeting.getUserInfoById(wang).getUserName());
        MeetingScreens.clickRow(list, "李医生");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "移出会议");
        // A removed user has no info in the service, and the header drops to two.
        assertNull(meeting.getUserInfoById(li));
        assertEquals("参会人(2)", text(sheet.getWindow().getDecorView(), R.id.tv_attendee_num));
        // Share is locked through the service before the handover, so the later refusal is worded
        // for an attendee.
        meeting.getInMeetingShareController().lockShare(true);
        MeetingScreens.clickRow(list, "王护士长");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设为主持人");
        // After the handover the former host's bar offers leave.
        assertTrue(meeting.isHostUser(wang));
        assertEquals("离开", text(screen, R.id.tv_over));
        MeetingScreens.clickRow(list, "王护士长(主持人)");
        // The menu for the new host hides the remove entry.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_move_meeting).getVisibility());

        // invite shares the meeting; sharing now refused in an attendee's words
        sheet.findViewById(R.id.tvInvite).performClick();
        // Invite opens the same share dialog as the bar, with its copy option.
        assertNotNull(MeetingScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        sheet.findViewById(R.id.ivDismiss).performClick();
        // Idling lets the sheet's dismissal finish before the bar is used again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.lly_share_screen).performClick();
        assertEquals("您无法屏幕共享，因为主持人已禁止屏幕共享。", ShadowToast.getTextOfLatestToast());
        // closed, the list hears no more (muting oneself then crashed on its released views)
        boolean muted = meeting.getInMeetingAudioController().isMyAudioMuted();
        screen.findViewById(R.id.lly_voice).performClick();
        // After the sheet has closed the bar still toggles, so the label flips from the state read
        // before the click.
        assertEquals(muted ? "静音" : "取消静音", text(screen, R.id.tv_voice));
        // Leaving through the service alone must still close the screen.
        meeting.leaveCurrentMeeting(false);
        MeetingScreens.closed(controller);
    }

    @Test
    public void aSecondMeetingCallsBackIntoItsOwnScreenOnly() {
        Accounts.User me = MeetingScreens.newDoctor("高原");
        MeetingItemBean first = MeetingHomeTest.schedule("早交班", 0, 23, 59, "");
        MeetingItemBean second = MeetingHomeTest.schedule("晚交班", 0, 23, 59, "");
        MyMeetingListActivity home = MeetingScreens.openHome();
        ActivityController<MyMeetingActivity> one = join(home, first.zhumuConferenceId, "");
        // The first meeting is left through the service, not the dialog, which is reported as
        // PASSIVE.
        meeting.leaveCurrentMeeting(false);
        MeetingScreens.closed(one);
        until("first join reported", () -> server.meetings.participation(me, first.id) != null);
        Meetings.Participation left = server.meetings.participation(me, first.id);
        until("first leave reported", () -> left.left != null);
        // Kept so the end of the test can show that the second meeting's leave did not touch the
        // first meeting's record.
        java.time.Instant firstLeft = left.left;
        assertEquals("PASSIVE", left.leaveType);

        // The second meeting is joined from the same home after the first screen has closed.
        MyMeetingActivity two = join(home, second.zhumuConferenceId, "").get();
        // The first controller still yields its activity, whose views keep the first topic and its
        // muted label.
        assertEquals("早交班", text(one.get(), R.id.tv_theme));
        assertEquals("晚交班", text(two, R.id.tv_theme));
        // Unmuting in the second screen changes only that screen's label.
        two.findViewById(R.id.lly_voice).performClick();
        assertEquals("静音", text(two, R.id.tv_voice));
        assertEquals("取消静音", text(one.get(), R.id.tv_voice));
        two.findViewById(R.id.tv_over).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leave).performClick();
        until("second leave reported", () -> left(me, second.id));
        // The first meeting's leave time is unchanged after the second leave.
        assertEquals(firstLeft, left.left);
    }

    /** Nothing opens these two: one short run each (the details sheet's page, the container's back). */
    @Test
    public void detailsSheetLoadsItsPageAndTheContainerGoesBack() {
        // The container is started directly, with no other screen leading to it.
        org.robolectric.android.controller.ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class).setup();
        // The id is formatted into the details URL the same way the screen does for a meeting's
        // id.
        String url = String.format(AppConfig.Urls.MEETING_DETAIL, "5001");
        // Shown under a tag so it can be found again after recreation.
        new MeetingInfoFragment(url).show(screen.get().getSupportFragmentManager(), "details");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the sheet outlives a recreation (rotation) with its page
        ContainerActivity container = screen.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MeetingInfoFragment details = (MeetingInfoFragment) container.getSupportFragmentManager().findFragmentByTag("details");
        android.view.ViewGroup web = details.getDialog().findViewById(R.id.rly_web);
        // The web view is the first child of the sheet's web container, and its last loaded URL
        // must still be the one given.
        assertEquals(url, shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());
        details.getDialog().findViewById(R.id.ivDismiss).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Dismissing the sheet removes the fragment from its manager.
        assertFalse(details.isAdded());
        // A back key press on the container finishes it.
        container.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(container.isFinishing());
    }
}
