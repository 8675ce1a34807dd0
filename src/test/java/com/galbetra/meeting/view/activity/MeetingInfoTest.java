/*
 * Walks a single scheduled meeting through its info screen, using the shared stub server and the
 * meeting helpers from the home test. The meeting is created with a password, opened from the home
 * list, checked field by field, and then invited to, joined and edited. After the edit, it is
 * opened again from the refreshed list and cancelled. Each screen change is followed through
 * MeetingScreens.next and each asynchronous result is awaited with until, so the steps must run in
 * this order.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.meeting.MeetingItemBean;
import com.galbetra.meeting.R;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeetingInfoTest {

    private final StubServer server = StubServer.shared();

    private static String text(MeetingInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /**
     * Returns the content of the most recently created popup, whether or not it is still showing;
     * callers use it right after the click that opens one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void infoJoinsInvitesEditsAndCancels() {
        MeetingScreens.newDoctor("周敏");
        // Scheduled tomorrow at 15:00 with a password, so the info screen shows the
        // not-yet-started status and the password field.
        MeetingItemBean made = MeetingHomeTest.schedule("随访讨论", 1, 15, 0, "135790");
        MyMeetingListActivity home = MeetingScreens.openHome();
        RecyclerView list = home.findViewById(R.id.rvList);
        until("listed", () -> MeetingHomeTest.titles(list).contains("随访讨论"));
        MeetingScreens.clickRow(list, "随访讨论");
        MeetingInfoActivity info = MeetingScreens.next(home, MeetingInfoActivity.class);
        until("meeting shown", () -> text(info, R.id.tvMeetingName).equals("随访讨论"));
        String number = made.zhumuConferenceId;
        // The conference number is displayed in groups of three: for example, 123456789 is
        // expected as "123 456 789", with everything after the sixth digit kept in the last group.
        assertEquals(number.substring(0, 3) + " " + number.substring(3, 6) + " " + number.substring(6), text(info, R.id.tvMeetingCode));
        assertEquals("20分钟", text(info, R.id.tvMeetingDuration));
        assertEquals("待开始", text(info, R.id.tvMeetingStatus));
        assertEquals("135790", text(info, R.id.tvMeetingPassword));

        click(info.getWindow().getDecorView(), "邀请");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        String copied = ((ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // The copied invitation must carry both the conference id and the password; the copied
        // text doubles as the failure message for easier diagnosis.
        assertTrue(copied, copied.contains("会议ID：" + number) && copied.contains("入会密码：135790"));

        click(info.getWindow().getDecorView(), "加入会议");
        MeetingSdkManager session = MeetingSdkManager.getInstance(info.getApplication());
        // Joining fills the SDK session object: the test expects the meeting's start time here and
        // its id as meetingNumber, with VoIP auto-connect on and mute on join off.
        assertEquals(made.startTime, session.instantMeetingNo);
        // joinedAndLeft returns the password the join used, which must be the meeting's own.
        assertEquals("135790", MeetingScreens.joinedAndLeft(number));
        assertEquals(made.id, session.meetingNumber);
        assertTrue(session.autoConnectVoip);
        assertFalse(session.muteOnJoin);

        info.findViewById(R.id.ivMore).performClick();
        click(popup(), "编辑会议");
        ConfigScheduleMeetingActivity edit = MeetingScreens.next(info, ConfigScheduleMeetingActivity.class);
        EditText title = edit.findViewById(R.id.etMeetingTitle);
        assertEquals("随访讨论", title.getText().toString());
        title.setText("随访讨论（二）");
        click(edit.getWindow().getDecorView(), "保存");
        // A successful save finishes both the edit form and the info screen underneath it, and the
        // new name must then be stored on the server.
        until("saved", () -> edit.isFinishing() && info.isFinishing());
        assertEquals("随访讨论（二）", server.meetings.meeting(made.id).name);

        until("listed again", () -> MeetingHomeTest.titles(list).contains("随访讨论（二）"));
        MeetingScreens.clickRow(list, "随访讨论（二）");
        MeetingInfoActivity again = MeetingScreens.next(home, MeetingInfoActivity.class);
        until("meeting shown", () -> again.findViewById(R.id.ivMore) != null);
        again.findViewById(R.id.ivMore).performClick();
        // Cancelling needs two popups: the more menu's cancel entry, then the confirmation, after
        // which the info screen closes and the server marks the meeting cancelled.
        click(popup(), "取消会议");
        click(popup(), "确认");
        until("cancelled", again::isFinishing);
        assertTrue(server.meetings.meeting(made.id).cancelled);
        until("no longer listed", () -> !MeetingHomeTest.titles(list).contains("随访讨论（二）"));
    }
}
