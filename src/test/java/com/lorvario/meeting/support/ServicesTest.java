package com.lorvario.meeting.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.common.base.app.AppPreferences;
import com.google.gson.JsonObject;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.view.LaunchActivity;
import com.lorvario.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void appStartTracksTheDeviceOnTheServer() {
        StubServer server = StubServer.shared();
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
        for (int i = 0; i < 120 && limiter.canQuery(); i++) {
            limiter.checkAndLoadPatch();
        }
        assertFalse(limiter.canQuery());
    }

    @Test
    public void pushLinkOpensTheLaunchScreenWithItsLinkUntilTheAppIsUp() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setPendingSync(false);
        PushLinkOpener.openFromPush(RuntimeEnvironment.getApplication(), "{\"link\":\"https://example.org/n\"}");
        Intent launch = app.getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("https://example.org/n", launch.getStringExtra("link"));
    }
}
