/*
 * Drives the app under Robolectric from its launcher to the meeting home, and on into the meeting
 * SDK's own screen, with the stub server answering both. A test first signs in a fresh doctor
 * through newDoctor or signInNewDoctor, which records that doctor for openHome to wait on.
 * startHome then walks launcher, main and home, and closes the home of the previous call first.
 * Every wait goes through until, which moves the main looper's clock on while real time also
 * passes for background work. The SDK's screens are found through the Application that
 * MeetingSdkManager kept, read by reflection, not through the current test's.
 */
package com.lorvario.meeting.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.app.AppPreferences;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUSdk;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.view.activity.MyMeetingActivity;
import com.galbetra.meeting.view.activity.MyMeetingListActivity;
import com.lorvario.meeting.view.LaunchActivity;
import com.lorvario.meeting.view.MainActivity;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;


/** The meeting screens as a run reaches them, from the program's start. */
public final class MeetingScreens {

    /**
     * Set by signInNewDoctor and read by openHome, so one of the sign-in methods must run before
     * openHome; otherwise null goes to sdkAccount.
     */
    private static Accounts.User doctor;
    /** The home opened last: closed when the next opens, so its refreshes stay within its own test. */
    private static ActivityController<MyMeetingListActivity> home;

    private MeetingScreens() {
    }

    /** A doctor of the run's own on the stub server, signed in as the login page does (after the app's sign-out). */
    public static Accounts.User newDoctor(String name) {
        // Both the SDK account and the app's saved session are dropped first, so the new doctor's
        // token is the only one the app and the SDK act on.
        ZHUMUSdk.getInstance().zmlogout();
        AppPreferences.getInstance().logout();
        return signInNewDoctor(name);
    }

    /** A doctor of the run's own, signed in as the login page does on a fresh start (no sign-out first). */
    public static Accounts.User signInNewDoctor(String name) {
        StubServer server = StubServer.shared();
        // Nine characters: a "d" and the first eight hex digits of a random UUID, for example
        // "d3f2a9c1b", so each run's doctor is new on the shared stub server.
        String username = "d" + UUID.randomUUID().toString().substring(0, 8);
        // The phone is "139" plus eight digits. The remainder lies in -89,999,999..89,999,999 and
        // can never be Integer.MIN_VALUE, so Math.abs gives 0..89,999,999, and adding 10,000,000
        // keeps it within 10,000,000..99,999,999. A hashCode of 123 gives "13910000123".
        Accounts.User user = server.accounts.addUser(username, "secret123", name, "139" + (10_000_000 + Math.abs(username.hashCode() % 90_000_000)));
        // The token is saved before refreshDoctor, because that load goes to the server as the
        // signed-in user.
        AppPreferences.getInstance().saveToken(server.accounts.signIn(username, "secret123"));
        // Returns only once the app holds this doctor as its current one.
        Session.refreshDoctor();
        doctor = user;
        return user;
    }

    /** From the launcher (a later run, the doctor newDoctor signed in, camera and microphone allowed) through main to the meeting home. */
    public static MyMeetingListActivity openHome() {
        MyMeetingListActivity home = startHome();
        // The stub server's meeting account for the recorded doctor; its email is what the SDK
        // must report once signed in.
        String email = StubServer.shared().meetings.sdkAccount(doctor).email;
        // Both parts are needed: isLoggedIn alone could still be true for an account signed in
        // earlier.
        until("SDK signed in", () -> ZHUMUSdk.getInstance().isLoggedIn() && email.equals(ZHUMUSdk.getInstance().getAccountService().getAccountEmail()));
        return home;
    }

    /** As openHome, without waiting for the meeting SDK's sign-in. */
    public static MyMeetingListActivity startHome() {
        if (home != null) {
            // a home of an earlier test can't be destroyed any more: it stops taking events, and finishing detaches its presenter
            org.greenrobot.eventbus.EventBus.getDefault().unregister(home.get());
            home.get().finish();
        }
        // Granting camera and microphone up front keeps the screens from stopping at a permission
        // request.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // With these three flags set, the launcher takes the later-run path straight to main, not
        // the first-run guide that LaunchTest shows.
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        AppPreferences.getInstance().setNotFirstIn();
        AppPreferences.getInstance().saveFirstInSameVcode();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The launcher finishes itself once it has started its next screen, which may take more
        // than one looper turn.
        Await.until("main screen", launch::isFinishing);
        // Main is built from the exact intent the launcher started, so its extras reach it as they
        // would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        // Kept in the static field, so the next call can unregister and finish this home.
        home = started(main, MyMeetingListActivity.class);
        return home.get();
    }

    /** The screen the activity started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // Robolectric records started intents per activity, and this reads the next one. A screen
        // the activity did not start fails the test here rather than further on.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is already shown.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits while the main looper runs what is due and its clock moves on (delayed posts too). */
    public static void until(String what, BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time, not of the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that already holds returns at once
        // without moving the clock.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Moves the main looper's clock by 50 ms and runs everything that falls due, delayed
            // posts included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads, such as network calls to the stub
                // server, time to deliver what the looper then runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view under root that shows the text (a tap lands on its nearest clickable view). */
    public static void click(View root, String text) {
        // A depth-first search, so the first view in child order that shows exactly this text is
        // the one tapped.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Walks up until it reaches a clickable view. If none is clickable, the top view, whose
        // parent is no View, takes the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap as a person makes it, over half a second after the last (ClickUtils drops faster ones). */
    public static void tap(View view) {
        try {
            // A real sleep, because the looper's clock alone does not make the gap.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View root, String text) {
        // contentEquals needs the full text to match, so a view that shows "Join meeting" does not
        // match "Join".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view under root shows the text. click turns that into a failed assertion.
        return null;
    }

    /**
     * The meeting screen the SDK started, up: MeetingSdkManager keeps the Application it was first
     * given (under Robolectric, that of the JVM's first test), whose instrumentation records it.
     */
    public static ActivityController<MyMeetingActivity> sdkScreen() {
        Application kept = sdkApplication();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] started = new Intent[1];
        until("the SDK's meeting screen", () -> (started[0] = nextSdkStart()) != null);
        // The SDK names its meeting activity in a string resource, so the class name is read from
        // the kept Application's resources.
        assertEquals(kept.getString(us.zoom.videomeetings.R.string.zm_config_conf_activity), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(MyMeetingActivity.class, started[0]).setup();
    }

    /** The SDK's answer to a join has come, and it opened no meeting screen. */
    public static void noSdkScreen() {
        // MEETING_STATUS_IDLE is taken as the sign that the SDK's answer to the join has been
        // handled.
        until("the SDK idle again", () -> ZHUMUSdk.getInstance().getMeetingService().getMeetingStatus() == us.zoom.sdk.MeetingStatus.MEETING_STATUS_IDLE);
        // Any start recorded since then would fail here, including one left over from an earlier
        // join that was not consumed.
        assertNull(nextSdkStart());
    }

    /** The next activity started from the Application the meeting SDK was set up with, or null. */
    private static Intent nextSdkStart() {
        // The Application's base context holds the ActivityThread in mMainThread, and its
        // Instrumentation records the activities started from that context.
        ActivityThread thread = ReflectionHelpers.getField(sdkApplication().getBaseContext(), "mMainThread");
        // Through the instrumentation's shadow, this takes the next recorded start, so each start
        // is seen once.
        return ReflectionHelpers.callInstanceMethod(Shadow.extract(thread.getInstrumentation()), "getNextStartedActivity");
    }

    /** The Application the meeting SDK was set up with (its camera service too). */
    public static Application sdkApplication() {
        // MeetingSdkManager's private application field, whatever Application it was first built
        // with.
        return ReflectionHelpers.getField(MeetingSdkManager.getInstance(RuntimeEnvironment.getApplication()), "application");
    }

    /** The meeting the SDK opened for the number, reached; it is left again before returning the password it used. */
    public static String joinedAndLeft(String number) {
        ActivityController<MyMeetingActivity> screen = sdkScreen();
        ZHUMUInMeetingService meeting = ZHUMUSdk.getInstance().getInMeetingService();
        // The number must parse as a long, and the check repeats on every poll until the SDK
        // reports that meeting.
        until("in meeting " + number, () -> meeting.getCurrentMeetingNumber() == Long.parseLong(number));
        // The password is read while still in the meeting, before leaving it.
        String password = meeting.getMeetingPassword();
        meeting.leaveCurrentMeeting(false);
        closed(screen);
        return password;
    }

    /** The meeting screen finishes once the meeting is left, and the system destroys it. */
    public static void closed(ActivityController<MyMeetingActivity> screen) {
        until("left the meeting", () -> screen.get().isFinishing());
        // Drives the rest of the lifecycle by hand, as the system would after finish.
        screen.pause().stop().destroy();
    }

    /** Taps the row of the list that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        // A fixed 1080 by 100,000 px size makes the list lay out and bind rows far down. Only rows
        // that are laid out as children are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                // The first row that shows the text is tapped, and nothing after it.
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
