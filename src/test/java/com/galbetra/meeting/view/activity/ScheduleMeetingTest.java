/*
 * Checks the schedule-meeting form's validation rules one by one and then books a valid meeting.
 * The form is filled through its real time-picker dialog: pick taps a time field, finds the
 * dialog's number wheels with collect, sets them and confirms. submitRefused presses the submit
 * button and expects a specific toast. The checks run in the form's own order (title, times, start
 * in the future, end after start, length limit, password), so each fix exposes the next refusal
 * before the final booking is read back from the stub server and the home list.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.click;
import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.galbetra.meeting.R;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.Meetings;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingTest {

    private final StubServer server = StubServer.shared();

    /** Today's date shifted by days at the hour, as a user sets it on the picker's wheels. */
    static Calendar at(int days, int hour, int minute) {
        // Keeps the current seconds and milliseconds; only the day, hour and minute are moved.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_YEAR, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }

    /** Taps the time field and confirms the time on the picker. */
    static void pick(Activity form, int field, Calendar time) {
        form.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The wheels are assumed to be month, day, hour and minute, in that order; Calendar months
        // count from 0, hence the +1, so March (2) is set as 3.
        wheels.get(0).setValue(time.get(Calendar.MONTH) + 1);
        wheels.get(1).setValue(time.get(Calendar.DAY_OF_MONTH));
        wheels.get(2).setValue(time.get(Calendar.HOUR_OF_DAY));
        wheels.get(3).setValue(time.get(Calendar.MINUTE));
        click(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Walks the view tree depth first, so wheels are collected in layout order, which pick relies
     * on to map each wheel to a field.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static void submitRefused(Activity form, String button, String message) {
        click(form.getWindow().getDecorView(), button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyCheckOfTheFormRefusesThenTheMeetingIsScheduledAndListed() {
        Accounts.User me = MeetingScreens.newDoctor("孙杰");
        // A two-hour limit on this account drives the length check below, and the form reads it
        // asynchronously, so the test waits until the form's field holds 2.
        server.meetings.sdkAccount(me).maxHours = 2;
        MyMeetingListActivity home = MeetingScreens.openHome();
        click(home.getWindow().getDecorView(), "预约会议");
        ConfigScheduleMeetingActivity form = MeetingScreens.next(home, ConfigScheduleMeetingActivity.class);
        until("longest meeting", () -> ReflectionHelpers.<Integer>getField(form, "maxDurationHours") == 2);

        submitRefused(form, "预约", "请输入会议主题");
        ((EditText) form.findViewById(R.id.etMeetingTitle)).setText("术前讨论");
        submitRefused(form, "预约", "请选择会议时间");
        Calendar past = Calendar.getInstance();
        // One hour before now is always in the past, even when it falls on the previous day, so
        // the future-start check must refuse it.
        past.add(Calendar.HOUR_OF_DAY, -1);
        pick(form, R.id.tvStartTime, past);
        pick(form, R.id.tvEndTime, at(1, 9, 0));
        submitRefused(form, "预约", "开始时间需晚于当前时间");
        pick(form, R.id.tvStartTime, at(1, 10, 0));
        // Start tomorrow at 10:00 with the end still at 9:00 fails the end-after-start rule.
        submitRefused(form, "预约", "结束时间需晚于开始时间");
        // Ending at 12:30 makes the meeting two and a half hours long, which exceeds the two-hour
        // limit; choosing a long end time also raises a popup about a 40-minute limit that has to
        // be dismissed before submitting.
        pick(form, R.id.tvEndTime, at(1, 12, 30));
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a normal user is told of the 40-minute limit", tip.isShowing());
        tip.dismiss();
        submitRefused(form, "预约", "会议持续时长不得超过2小时");
        // 10:00 to 11:30 is 90 minutes, within the limit and matching the duration checked on the
        // stored meeting.
        pick(form, R.id.tvEndTime, at(1, 11, 30));
        form.findViewById(R.id.switchPassword).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llPassword).getVisibility());
        submitRefused(form, "预约", "请输入会议密码");

        ((EditText) form.findViewById(R.id.etMeetingPassword)).setText("246810");
        click(form.getWindow().getDecorView(), "预约");
        until("scheduled", form::isFinishing);
        Meetings.Meeting made = server.meetings.meetingsOf(me).get(0);
        assertEquals("术前讨论", made.name);
        assertEquals("246810", made.password);
        assertEquals(Duration.ofMinutes(90), Duration.between(made.start, made.end));
        // The server-assigned meeting number must be exactly nine digits.
        assertTrue(made.number.matches("[0-9]{9}"));
        until("home lists it", () -> MeetingHomeTest.titles(home.findViewById(R.id.rvList)).contains("术前讨论"));
    }
}
