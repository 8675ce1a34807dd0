/*
 * Exercises the web container's appJs bridge on the about page, reached from the meeting home's
 * account popup. The page's scripts are simulated by calling the bridge object's methods
 * reflectively with JSON arguments, then draining the main looper. Results are read back either as
 * the javascript: URL the bridge loads to answer a callback, or as started activities, EventBus
 * events, dialogs and clipboard contents. Each test opens its own page through openAboutPage,
 * which also checks that the about address was loaded.
 */
package com.galbetra.meeting.view.activity;

import static com.lorvario.meeting.testing.MeetingScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.common.base.event.ArticlePublishEvent;
import com.common.base.url.AppConfig;
import com.common.base.view.widget.webview.DZJWebWithTitleView;
import com.galbetra.meeting.R;
import com.lorvario.meeting.testing.MeetingScreens;
import com.lorvario.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The web container's appJs bridge, on a page opened from the meeting home's account popup. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity openAboutPage() {
        MeetingScreens.newDoctor("钱芳");
        MyMeetingListActivity home = MeetingScreens.openHome();
        home.findViewById(R.id.viewInfoClickArea).performClick();
        MeetingScreens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "关于");
        WebActivity page = MeetingScreens.next(home, WebActivity.class);
        assertEquals(AppConfig.Url.ABOUT_URL, web(page).getLastLoadedUrl());
        return page;
    }

    private static ShadowWebView web(Activity page) {
        DZJWebWithTitleView view = page.findViewById(com.lorvario.router.R.id.djz_web_with_title_view);
        // Reaches the platform WebView inside the titled web widget so its Robolectric shadow can
        // report loaded URLs and registered JavaScript interfaces.
        return shadowOf((WebView) view.getmIWebView().getWebView());
    }

    /** As the page's script calls appJs.<method>(json). */
    private static void js(Activity page, String method, String json) throws Exception {
        Object appJs = web(page).getJavascriptInterface("appJs");
        // Looks up a public single-String method by name, as the page script would call it, then
        // idles the main looper so work the bridge posts, such as loading the answer script, has
        // run before any assertion.
        appJs.getClass().getMethod(method, String.class).invoke(appJs, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastScript(Activity page) {
        // The bridge answers a callback by loading a javascript: URL, so the last loaded URL is
        // the latest answer sent to the page.
        return web(page).getLastLoadedUrl();
    }

    @Test
    public void callbacksAnswerThePage() throws Exception {
        WebActivity page = openAboutPage();
        js(page, "getDZJVersion", "{\"callback\":\"onVersion\"}");
        assertTrue(lastScript(page), lastScript(page).startsWith("javascript:onVersion('{") && lastScript(page).contains("1.0.0"));
        js(page, "checkInstalledApp", "{\"params\":{\"key\":\"com.example.none\"},\"callback\":\"onApp\"}");
        // A package that is not installed is answered with the string "false", not a boolean.
        assertEquals("javascript:onApp('{\"result\":\"false\"}')", lastScript(page));
        js(page, "checkDownloadedRes", "{\"params\":{\"url\":\"" + StubServer.shared().url() + "files/guide.pdf\"},\"callback\":\"onRes\"}");
        assertTrue(lastScript(page), lastScript(page).startsWith("javascript:onRes(") && lastScript(page).contains("false"));
        js(page, "informNativeExecuteFunction", "{\"params\":{\"type\":\"checkCameraAuthority\"},\"callback\":\"onCam\"}");
        assertEquals("javascript:onCam('{\"result\":\"authorized\"}')", lastScript(page));

        js(page, "invokeHardwareFeatures", "{\"params\":{\"type\":\"scanCode\"},\"callback\":\"onScan\"}");
        // as the scan page answers (request 0x11)
        shadowOf(page).callOnActivityResult(0x11, Activity.RESULT_OK, new Intent().putExtra("scanResult", "QR-7"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastScript(page), lastScript(page).startsWith("javascript:onScan(") && lastScript(page).contains("QR-7"));
    }

    /**
     * EventBus only delivers to public methods annotated with Subscribe, so this collector and its
     * method are public.
     */
    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void on(ArticlePublishEvent event) {
            received.add(event);
        }
    }

    @Test
    public void pageCallsPostEventsOpenScreensAndClose() throws Exception {
        WebActivity page = openAboutPage();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            js(page, "syncState", "{\"params\":{\"type\":\"publishArticle\",\"sourceId\":\"a1\"}}");
            // A publishArticle state sync must post exactly one ArticlePublishEvent; the
            // subscriber is unregistered in finally so it does not stay on the default bus after
            // the test.
            assertEquals(1, events.received.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        js(page, "pushAppUrl", "{\"params\":{\"url\":\"dmmeeting://com.galbetra/meetingHistory\"}}");
        // An app-scheme URL pushed by the page is routed to a native screen instead of being
        // loaded in the web view.
        assertEquals(HistoryListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // two link buttons in the bar: each opens its own link
        js(page, "showMenuButtons", "{\"params\":{\"buttons\":["
                + "{\"menuType\":\"linkTo\",\"params\":{\"title\":\"历史\",\"url\":\"dmmeeting://com.galbetra/meetingHistory\"}},"
                + "{\"menuType\":\"linkTo\",\"params\":{\"title\":\"帮助\",\"url\":\"https://example.org/help\",\"load\":true}}]}}");
        MeetingScreens.click(page.getWindow().getDecorView(), "历史");
        assertEquals(HistoryListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        MeetingScreens.click(page.getWindow().getDecorView(), "帮助");
        // A link button marked with load true opens its URL inside the same web view, while the
        // other one, with an app-scheme URL, starts a native screen.
        assertEquals("https://example.org/help", web(page).getLastLoadedUrl());

        js(page, "setPageTag", "detail");
        js(page, "closeWebPageByTag", "detail");
        // Closing by a tag the page has just set finishes this page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingFromThePageReportsItsResultBack() throws Exception {
        WebActivity page = openAboutPage();
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ShareActivity";
        // Registers a resolver entry for a plain-text send intent to this package, so the share
        // dialog can offer that target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("text/plain"), weChat);

        String share = "{\"params\":{\"title\":\"会议通知\",\"content\":\"周五例会\",\"url\":\"https://example.org/n\"},\"callback\":\"onShare\"}";
        js(page, "share", share);
        MeetingScreens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // Choosing the target must send the share intent to that package and report true to the
        // page's callback.
        until("share result", () -> "javascript:onShare('{\"result\":\"true\"}')".equals(lastScript(page)));
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());

        js(page, "share", share);
        // The same share offers a copy-link option, and the copied text must begin with the shared
        // URL.
        MeetingScreens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://example.org/n"));
    }
}
