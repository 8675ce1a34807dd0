/*
 * Runs the login flow against the shared StubServer. A start with no token goes launcher, then
 * main, then the login web page that main asks for. The page's script is imitated by posting JSON
 * to the server with OkHttp, and the page's "appJs" bridge is called by reflection to hand back a
 * token or start WeChat sign-in. openLoginPageFromStart sets main and loginIntent, so a later step
 * can feed the page's result back to main and see which screen it starts.
 */
package com.lorvario.meeting.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.common.base.app.AppPreferences;
import com.common.base.util.user.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvario.meeting.login.view.LoginWebActivity;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.MeetingScreens;
import com.galbetra.meeting.view.activity.MyMeetingListActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.util.ReflectionHelpers;
import com.lorvario.meeting.view.LaunchActivity;
import com.lorvario.meeting.view.MainActivity;
import com.lorvario.meeting.wxapi.WXEntryActivity;
import com.lorvario.stubserver.Accounts;
import com.lorvario.stubserver.StubServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * One server serves all tests, and its accounts outlive a test, which is why the WeChat test
     * makes a unique username.
     */
    private final StubServer server = StubServer.shared();
    private MainActivity main;
    private Intent loginIntent;

    /** From the program's start with no token: launcher, main, then the login page it asks for. */
    private LoginWebActivity openLoginPageFromStart() {
        // Resets preferences so each test starts logged out and past the first-start state kept by
        // setNotFirstIn and saveFirstInSameVcode.
        AppPreferences.getInstance().logout();
        AppPreferences.getInstance().setNotFirstIn();
        AppPreferences.getInstance().saveFirstInSameVcode();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The launcher finishes once it has started its next screen, and that started intent is
        // used to build MainActivity.
        Await.until("main screen", launch::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        // Main asks for login with a request for result, and the intent is kept so the result can
        // be delivered back to main.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        loginIntent = login.intent;
        String url = login.intent.getStringExtra("url");
        // isInstallWeChat=false holds because no WeChat package is installed at this point; the
        // WeChat test installs it later.
        assertTrue(url, url.startsWith(server.url() + "page/login?app=meeting&isInstallWeChat=false&appVersion=1.0.0&channel=official"));
        LoginWebActivity page = Robolectric.buildActivity(LoginWebActivity.class, login.intent).setup().get();
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        return page;
    }

    private static WebView webView(Activity page) {
        // The WebView sits inside the page's titled web widget; getmIWebView is the accessor's
        // name as it stands.
        return (WebView) ((com.common.base.view.widget.webview.DZJWebWithTitleView)
                page.findViewById(com.lorvario.router.R.id.djz_web_with_title_view)).getmIWebView().getWebView();
    }

    /** What the login page's script does: it posts the form and reads the answer. */
    private JsonObject postLoginForm(String username, String password) throws Exception {
        // The JSON is built by joining strings, so the username and password must not contain
        // quotes or backslashes.
        return post("idp/login", "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}");
    }

    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // The response is closed by the try block, and its body must be a JSON object or parsing
        // throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void callPage(Activity page, String method, Object... args) throws Exception {
        Object appJs = shadowOf(webView(page)).getJavascriptInterface("appJs");
        // Picks the first public method with this name and this number of arguments. Argument
        // types are not checked, so a mismatch shows up as an exception from invoke.
        for (Method m : appJs.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.invoke(appJs, args);
                return;
            }
        }
        throw new AssertionError("no appJs." + method);
    }

    @Test
    public void goodLoginStoresTheTokenSignsTheTreatyAndLoadsTheDoctor() throws Exception {
        LoginWebActivity page = openLoginPageFromStart();
        JsonObject answer = postLoginForm("doctor", "secret123");
        // The server returns the token at data.token.
        String token = answer.getAsJsonObject("data").get("token").getAsString();

        callPage(page, "getMeetingToken", token);
        Await.until("login page closed", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(token, AppPreferences.getInstance().getToken());
        assertEquals("张医生", UserInfoManager.getInstance().getDoctorInfo().name);
        // The treaty is signed in the background, so the server's record is polled rather than
        // read once.
        Await.until("treaty signed", () -> server.accounts.hasAgreedTreaty("doctor", AppPreferences.getInstance().getPrivacyPolicyId()));
    }

    @Test
    public void anExpiredSessionLogsOutAndShowsTheLoginPageAgain() {
        MeetingScreens.newDoctor("孙悦");
        MyMeetingListActivity home = MeetingScreens.openHome();
        String token = AppPreferences.getInstance().getToken();
        // The server marks the stored token expired, so the next request sent with it fails.
        server.accounts.expire(token);
        SwipeRefreshLayout swipe = home.findViewById(com.galbetra.meeting.R.id.swipe_layout);
        // The refresh listener is a private field; it is read by reflection and fired directly,
        // which reloads the list with the expired token.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        MeetingScreens.until("signed out", () -> !AppPreferences.getInstance().isLoggedIn());
        // After sign-out the home screen leads to MainActivity, which again asks for the login
        // page.
        MainActivity main = MeetingScreens.next(home, MainActivity.class);
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginWebActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordLeavesThePageOpenWithItsError() throws Exception {
        LoginWebActivity page = openLoginPageFromStart();
        JsonObject answer = postLoginForm("doctor", "wrong");
        // Only the server is called here and the page is never given a token, so the page stays
        // open and no login is stored.
        assertEquals("用户名或密码错误", answer.get("message").getAsString());
        assertFalse(page.isFinishing());
        assertFalse(AppPreferences.getInstance().isLoggedIn());
    }

    /** The page asks WeChat to sign in; WeChat answers through WXEntryActivity, which hands the page the code. */
    private String weChatCode(LoginWebActivity page) throws Exception {
        // wxLogin makes the app start an activity, and that started intent is delivered to
        // WXEntryActivity as WeChat's answer.
        callPage(page, "wxLogin");
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(answer);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // The code is 32 lowercase hex characters, followed by status 0.
        Pattern callback = Pattern.compile("javascript:wxloginCallBack\\('([0-9a-f]{32})',0\\)");
        Await.until("code callback", () -> callback.matcher(String.valueOf(shadowOf(webView(page)).getLastLoadedUrl())).matches());
        // Matched again because the matcher inside the polling lambda is not kept.
        Matcher code = callback.matcher(shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(code.matches());
        return code.group(1);
    }

    /** What the login page's script does with WeChat's code. */
    private JsonObject postWeChatCode(String code) throws Exception {
        return post("idp/login/wechat", "{\"code\":\"" + code + "\"}");
    }

    @Test
    public void weChatLoginOfABoundAccountEndsOnTheMeetingHomeAndAnUnboundOneIsRefused() throws Exception {
        LoginWebActivity page = openLoginPageFromStart();
        // With no WeChat package installed, the page's callback carries an empty code and status
        // -3.
        callPage(page, "wxLogin");
        Await.until("error callback", () -> String.valueOf(shadowOf(webView(page)).getLastLoadedUrl()).equals("javascript:wxloginCallBack('',-3)"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Sets the identity the next WeChat sign-in answers as; this one is not bound to any
        // doctor, so the server refuses its code.
        WXAPIFactory.signInOnDevice("wx-unbound");
        assertEquals("该微信账号未绑定医生账号", postWeChatCode(weChatCode(page)).get("message").getAsString());

        // nanoTime keeps the username unique on the shared server.
        Accounts.User doctor = server.accounts.addUser("wx" + System.nanoTime(), "secret123", "周医生", "13800000009");
        server.accounts.bindWeChat("wx-bound", doctor);
        WXAPIFactory.signInOnDevice("wx-bound");
        String code = weChatCode(page);
        String token = postWeChatCode(code).getAsJsonObject("data").get("token").getAsString();
        // A code that was already exchanged is refused on its second use.
        assertEquals("微信授权失败，请重试", postWeChatCode(code).get("message").getAsString());
        callPage(page, "getMeetingToken", token);
        Await.until("login page closed", page::isFinishing);
        // The page's result is handed to main by hand because each activity here is built on its
        // own; main then starts the meeting home.
        shadowOf(main).receiveResult(loginIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMeetingListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(token, AppPreferences.getInstance().getToken());
        assertEquals("周医生", UserInfoManager.getInstance().getDoctorInfo().name);
    }
}
