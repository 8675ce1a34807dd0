/*
 * Checks the start-up routes under Robolectric. A first run goes to the four-page guide and from
 * there to main. A later run goes through the server's advert, or straight to main when there is
 * none. Each test builds the activities itself from the intents the previous screen started, and
 * the advert countdown is driven by moving the main looper's clock. The shared stub server's
 * advert is cleared after every test, so no test sees another's advert.
 */
package com.lorvario.meeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.base.app.AppPreferences;
import com.lorvario.meeting.R;
import com.lorvario.meeting.testing.Await;
import com.lorvario.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final StubServer server = StubServer.shared();

    @After
    public void tearDown() {
        // Without this the advert set by one test would also show in the tests that run after it.
        server.startup.setAdvert(null, null, null);
    }

    @Test
    public void firstRunShowsTheFourGuidePagesAndItsButtonOpensMain() {
        // Preferences are fresh here, so the launcher takes the first-run path.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent guide = shadowOf(launch).getNextStartedActivity();
        assertEquals(FlashActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, guide).setup().get();
        ViewPager pager = flash.findViewById(R.id.viewpager);
        View go = flash.findViewById(R.id.btnGo);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, go.getVisibility());
        // Page index 3 is the last of the four, and only there does the button show.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
        // Tapping the button is what ends the first run.
        assertFalse(AppPreferences.getInstance().isFirstIn());
    }

    @Test
    public void laterRunShowsTheServersAdvertThenMainAfterFiveSeconds() throws Exception {
        AppPreferences.getInstance().setNotFirstIn();
        AppPreferences.getInstance().saveFirstInSameVcode();
        String icon = server.files.put("advert/icon.png", new byte[]{1}, "image/png");
        server.startup.setAdvert(icon, "https://example.org/news", null);

        // The launcher's link must survive the advert and arrive in main.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent().putExtra("link", "dmmeeting://com.galbetra/meetingHistory")).setup().get();
        Await.until("advert screen", () -> launch.isFinishing());
        Intent advertIntent = shadowOf(launch).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), advertIntent.getComponent().getClassName());
        assertTrue(advertIntent.getStringExtra("advertLink").contains(icon));

        AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, advertIntent).setup().get();
        TextView time = advert.findViewById(R.id.tv_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the countdown shows "跳过" and a single digit.
        assertTrue(time.getText().toString(), time.getText().toString().matches("跳过 [0-9]"));
        // Six seconds in all, past the five the advert lasts, so main has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent main = shadowOf(advert).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("dmmeeting://com.galbetra/meetingHistory", main.getStringExtra("link"));
        assertTrue(advert.isFinishing());
    }

    @Test
    public void skippingTheAdvertGoesToMainAtOnceTappingItCarriesItsLinkAndBackOpensNothing() {
        // The advert JSON is built by hand with the icon on the stub server, as the launcher would
        // pass it.
        String advertJson = "{\"icon\":\"" + server.url() + "advert/icon.png\",\"h5Link\":\"https://example.org/a\"}";
        AdvertActivity skipped = Robolectric.buildActivity(AdvertActivity.class,
                new Intent().putExtra("advertLink", advertJson)).setup().get();
        // Tapping the countdown goes to main at once, without waiting out the timer.
        skipped.findViewById(R.id.tv_time).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());

        AdvertActivity tapped = Robolectric.buildActivity(AdvertActivity.class,
                new Intent().putExtra("advertLink", advertJson)).setup().get();
        tapped.findViewById(R.id.iv_bg).performClick();
        Intent main = shadowOf(tapped).getNextStartedActivity();
        assertNotNull(main);
        // The advert's h5Link becomes main's link extra.
        assertEquals("https://example.org/a", main.getStringExtra("link"));

        // left with Back before the five seconds are up: nothing opens afterwards
        ActivityController<AdvertActivity> left = Robolectric.buildActivity(AdvertActivity.class,
                new Intent().putExtra("advertLink", advertJson)).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Moving the clock past the five seconds after the destroy checks that the timer left no
        // start behind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void laterRunWithoutAdvertGoesStraightToMain() {
        AppPreferences.getInstance().setNotFirstIn();
        AppPreferences.getInstance().saveFirstInSameVcode();
        // No advert was set, because tearDown cleared it.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Await.until("main screen", () -> launch.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
