/*
 * Hosts BaseWebFragment and WebFragment in a bare FragmentActivity and drives them the way a page
 * would. Bridge methods are called by reflection with JSON strings. Their answers are read back as
 * the last URL the WebView shadow loaded, a javascript: call to the named callback. host commits
 * the fragment at once and call runs after each bridge call; both drain the main looper, so work
 * posted to the main thread finishes before the test reads the WebView.
 */
package com.lorvario.router.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.base.app.AppPreferences;
import com.common.base.event.WebReloadEvent;
import com.lorvario.meeting.testing.PermissionScreen;
import com.lorvario.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The web fragments that screens build on; nothing in the app hosts them yet, so a plain activity does. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentsTest {

    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and WebView exist when host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void call(Object bridge, String method, String json) throws Exception {
        // Looks up a public method taking one String on the bridge's runtime class; getMethod
        // throws NoSuchMethodException if there is none.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.invoke(bridge, json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageBridgeAnswersItsCallbacks() throws Exception {
        String url = StubServer.shared().url() + "page/about";
        BaseWebFragment fragment = host(BaseWebFragment.newInstance(url));
        ShadowWebView web = shadowOf((WebView) fragment.getWebView().getWebView());
        assertEquals(url, web.getLastLoadedUrl());
        // This is the bridge object the fragment registered on its WebView under the name appJs.
        Object appJs = web.getJavascriptInterface("appJs");

        call(appJs, "getDZJVersion", "{\"callback\":\"onVersion\"}");
        // The message argument prints the loaded URL if the check fails. The version answer is a
        // JSON object that contains 1.0.0.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:onVersion('{") && web.getLastLoadedUrl().contains("1.0.0"));
        call(appJs, "checkInstalledApp", "{\"params\":{\"key\":\"com.example.none\"},\"callback\":\"onApp\"}");
        // The package asked about is not installed, so the callback receives the result "false" as
        // a string.
        assertEquals("javascript:onApp('{\"result\":\"false\"}')", web.getLastLoadedUrl());

        call(appJs, "invokeHardwareFeatures", "{\"params\":{\"type\":\"scanCode\"},\"callback\":\"onScan\"}");
        // Delivers the scan result straight to the fragment as an activity result, the way an
        // answer from the scanning screen would arrive.
        fragment.onActivityResult(0x11, Activity.RESULT_OK, new Intent().putExtra("scanResult", "QR-42"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:onScan(") && web.getLastLoadedUrl().contains("QR-42"));

        call(appJs, "reloadData", "{\"params\":{\"callback\":\"onNative\"}}");
        // reloadData does not answer on its own. The page's callback is called, with an empty
        // string, only once a WebReloadEvent is posted on the default EventBus.
        EventBus.getDefault().post(new WebReloadEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onNative('')", web.getLastLoadedUrl());
    }

    @Test
    public void plainWebFragmentPageTakesTouchesAndARefusedFileChooserAnswersThePage() {
        WebFragment fragment = host(new WebFragment());
        WebView web = fragment.getView().findViewById(com.lorvario.router.R.id.webView);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The touch listener returns false for a down event, so the touch goes on to the WebView
        // itself.
        assertFalse(shadowOf(web).getOnTouchListener().onTouch(web, down));

        // the page's file input asks for storage, and the user refuses it
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        List<Uri[]> answers = new ArrayList<>();
        // The chooser callback collects whatever the fragment passes it; no chooser params are
        // supplied.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The storage request goes through the hosting activity, so it is answered there.
        PermissionScreen.answer(fragment.requireActivity(), PackageManager.PERMISSION_DENIED);
        assertEquals(1, answers.size());
        // After the refusal, the page is answered exactly once, with null.
        assertNull(answers.get(0));
    }
}
