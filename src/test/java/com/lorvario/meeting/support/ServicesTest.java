/*
 * Checks services that run alongside the app, against the shared StubServer and Robolectric
 * shadows. The cases are the start-tracking event, the daily cap on patch queries, a patch left in
 * the files dir being loaded and then restarting the app once home stops in the background, and a
 * push payload's link opening the launch screen. Most of this work runs on other threads and posts
 * to the main looper, so the tests poll with Await or MeetingScreens.until.
 */
package com.lorvario.meeting.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import com.common.base.app.AppPreferences;
import com.common.base.event.PatchReStartEvent;
import com.google.gson.JsonObject;
import com.galbetra.meeting.view.activity.MyMeetingListActivity;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.meeting.view.LaunchActivity;
import com.lorvario.stubserver.StubApplication;
import com.lorvario.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void appStartTracksTheDeviceOnTheServer() {
        StubServer server = StubServer.shared();
        // The shared server may already hold events of this kind, so the test waits for at least
        // one and then reads the last.
        Await.until("app start event", () -> !server.analytics.events("101001").isEmpty());
        List<JsonObject> events = server.analytics.events("101001");
        JsonObject body = events.get(events.size() - 1).getAsJsonObject("eventBody");
        assertEquals("APP_TRACK", events.get(events.size() - 1).get("eventCategory").getAsString());
        assertEquals("1.0.0", body.get("appVersion").getAsString());
        assertTrue(body.has("deviceRes"));
    }

    @Test
    public void patchQueriesStopAtTheDailyLimit() {
        PatchQueryLimiter limiter = PatchQueryLimiter.getInstance();
        // The loop stops as soon as canQuery turns false, so the limit must be reached within 120
        // queries for the assert to hold.
        for (int i = 0; i < 120 && limiter.canQuery(); i++) {
            limiter.checkAndLoadPatch();
        }
        assertFalse(limiter.canQuery());
    }

    /** The app as it starts with a patch already left for its version. */
    public static class PatchLeftBeforeStart extends StubApplication {
        @Override
        public void onCreate() {
            // Written before super.onCreate so the file is already there when the app starts. The
            // 1.0.0 in its name matches the app version the other tests see.
            File patch = new File(getFilesDir(), "sophix/1.0.0.patch");
            patch.getParentFile().mkdirs();
            try {
                Files.write(patch.toPath(), new byte[]{1});
            } catch (IOException e) {
                // Rethrown unchecked because onCreate cannot declare IOException.
                throw new UncheckedIOException(e);
            }
            super.onCreate();
        }
    }

    @Test
    @Config(application = PatchLeftBeforeStart.class)
    public void aPatchLeftBeforeTheStartIsLoadedAndTheHomeRestartsTheAppWhenItStopsInTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // Loading shows as the .loaded file appearing while the .patch file is gone.
        MeetingScreens.until("patch loaded", () -> new File(app.getFilesDir(), "sophix/1.0.0.loaded").exists());
        assertFalse(new File(app.getFilesDir(), "sophix/1.0.0.patch").exists());
        MeetingScreens.signInNewDoctor("冯远");
        MyMeetingListActivity home = MeetingScreens.startHome();
        // Home's private needRestart flag turns true once home has heard the restart request.
        MeetingScreens.until("restart heard", () -> ReflectionHelpers.<Boolean>getField(home, "needRestart"));

        // The first stop comes while the process is not yet listed in the background, and the
        // process must survive it.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // Listed as cached, so the second stop counts as a stop in the background and the process
        // is killed.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(home);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The sticky event is removed so it does not reach later tests run in the same process.
        EventBus.getDefault().removeStickyEvent(PatchReStartEvent.class);
    }

    @Test
    public void pushLinkOpensTheLaunchScreenWithItsLinkUntilTheAppIsUp() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setPendingSync(false);
        // The payload's "link" field is copied into the "link" extra of the launch screen's
        // intent.
        PushLinkOpener.openFromPush(RuntimeEnvironment.getApplication(), "{\"link\":\"https://example.org/n\"}");
        Intent launch = app.getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("https://example.org/n", launch.getStringExtra("link"));
    }
}
