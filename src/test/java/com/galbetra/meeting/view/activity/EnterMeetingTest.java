/*
 * Covers the two ways into a meeting from the home screen. The first is an instant meeting, which
 * the client creates on the stub server and then joins. The second is a join by number: it checks
 * the form's validation and two refused attempts before a successful join. Assertions read both
 * the server's meeting records and the MeetingSdkManager session, so they cover what was sent and
 * what the session kept.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.common.base.model.meeting.MeetingItemBean;
import com.galbetra.meeting.R;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.Meetings;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterMeetingTest {

    private final StubServer server = StubServer.shared();

    @Test
    public void instantMeetingIsMadeOnTheServerJoinedAndListed() {
        Accounts.User me = MeetingScreens.newDoctor("钱进");
        MyMeetingListActivity home = MeetingScreens.openHome();
        click(home.getWindow().getDecorView(), "快速会议");
        ConfigInstantMeetingActivity instant = MeetingScreens.next(home, ConfigInstantMeetingActivity.class);
        assertEquals(View.VISIBLE, instant.findViewById(R.id.tvTips).getVisibility());
        MeetingScreens.tap(instant.findViewById(R.id.tvIntoMeeting));
        // Creation runs asynchronously; the test polls until the server lists a meeting for this
        // doctor and then takes the first entry.
        until("made", () -> !server.meetings.meetingsOf(me).isEmpty());
        Meetings.Meeting made = server.meetings.meetingsOf(me).get(0);
        assertEquals("FAST", made.type);
        // The instant meeting's password must be exactly six digits, since matches() tests the
        // whole string against the pattern.
        assertTrue(made.password.matches("[0-9]{6}"));

        // joinedAndLeft returns the password the SDK was given for this number, and it must equal
        // the one the server generated.
        assertEquals(made.password, MeetingScreens.joinedAndLeft(made.number));
        MeetingSdkManager session = MeetingSdkManager.getInstance(instant.getApplication());
        // The session stores the server's meeting id, not the conference number that was dialled.
        assertEquals(made.id, session.meetingNumber);
        // An instant meeting joins muted, and the by-number join at the end asserts the opposite.
        assertTrue(session.muteOnJoin);
        until("listed", () -> MeetingHomeTest.titles(home.findViewById(R.id.rvList)).contains("钱进的快速会议"));
    }

    @Test
    public void joinByNumberRefusesAnEmptyNumberOrNameThenJoins() {
        MeetingScreens.newDoctor("吴峰");
        // Scheduled while the first doctor is current, with password 112233; the next newDoctor
        // call makes a second user current, so the join below is not by the meeting's creator.
        MeetingItemBean made = MeetingHomeTest.schedule("联合门诊", 0, 23, 59, "112233");
        MeetingScreens.newDoctor("郑雪");
        MyMeetingListActivity home = MeetingScreens.openHome();
        click(home.getWindow().getDecorView(), "加入会议");
        ConfigJoinMeetingActivity join = MeetingScreens.next(home, ConfigJoinMeetingActivity.class);
        EditText name = join.findViewById(R.id.tvName);
        // The join form pre-fills the display name with the current user's name.
        assertEquals("郑雪", name.getText().toString());

        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        assertEquals("请输入会议号", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.etMeetingCode)).setText(made.zhumuConferenceId);
        // A name of one space is rejected as empty; the number is filled in first, so the name
        // check is the one that answers.
        name.setText(" ");
        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        assertEquals("请输入您的入会名称", ShadowToast.getTextOfLatestToast());

        // a number no one made, or a wrong password: the SDK opens no meeting and the join screen stays
        name.setText("郑医生");
        MeetingSdkManager session = MeetingSdkManager.getInstance(join.getApplication());
        ((EditText) join.findViewById(R.id.etMeetingCode)).setText("918273645");
        ((EditText) join.findViewById(R.id.etMeetingPassword)).setText("135790");
        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        // Waiting on joinPassword proves the attempt reached the SDK layer; noSdkScreen then
        // confirms that no meeting screen opened for it.
        until("join tried", () -> "135790".equals(session.joinPassword));
        MeetingScreens.noSdkScreen();
        ((EditText) join.findViewById(R.id.etMeetingCode)).setText(made.zhumuConferenceId);
        ((EditText) join.findViewById(R.id.etMeetingPassword)).setText("000000");
        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        until("join tried", () -> "000000".equals(session.joinPassword));
        MeetingScreens.noSdkScreen();
        // Both refusals leave the join screen open, so the final attempt reuses the same form.
        assertFalse(join.isFinishing());

        ((EditText) join.findViewById(R.id.etMeetingPassword)).setText("112233");
        MeetingScreens.tap(join.findViewById(R.id.joinMeeting));
        assertEquals("112233", MeetingScreens.joinedAndLeft(made.zhumuConferenceId));
        assertEquals(made.id, session.meetingNumber);
        // Unlike the instant meeting, a join by number does not set mute on join.
        assertFalse(session.muteOnJoin);
    }
}
