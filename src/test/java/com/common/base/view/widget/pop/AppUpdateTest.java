/*
 * Follows an app update from end to end against the stub server. An APK and its .md5 file are
 * published, the update check returns them, and VersionUpdatePopup is shown and tapped. The test
 * then waits for an install intent and compares the saved file with the served bytes. A normal
 * update downloads in the background with a toast, a forced one downloads inside the popup, a
 * wrong checksum must block the install, and ApkDownloader used directly must wait for the privacy
 * agreement. AppConfig.DEBUG is changed per test and restored after each, because release mode is
 * what turns on the checksum check.
 */
package com.common.base.view.widget.pop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.Update;
import com.common.base.net.ApiClient;
import com.common.base.util.FileUtils2;
import com.common.base.util.RxUtils;
import com.common.base.util.download.ApkDownloader;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.FileMd5Utils;
import com.google.gson.Gson;
import com.lorvario.meeting.testing.Await;
import com.lorvario.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    private final StubServer server = StubServer.shared();
    /**
     * Captured when the test instance is built, so tearDown can put the global flag back.
     */
    private final boolean debug = AppConfig.DEBUG;
    private FragmentActivity activity;
    private byte[] apk;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read first, but each test has its own storage directories
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is made accessible and read with a null
        // receiver before clearing.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Agreed by default so the popup flows can start downloading. The privacy test turns it
        // off itself.
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppConfig.DEBUG = debug;
    }

    /** Puts an APK and its .md5 file on the server; returns the APK's address. */
    private String putApk(String version, String md5) {
        // 200,000 random bytes seeded from the version string's hash, so the same version always
        // gives the same content. The field keeps the latest bytes for assertInstalls.
        apk = new byte[200_000];
        new Random(version.hashCode()).nextBytes(apk);
        // A given md5 replaces the real digest, which lets a test publish a checksum that cannot
        // match. The trailing newline becomes part of the served file.
        server.files.put("releases/app-" + version + ".md5", ((md5 != null ? md5 : md5(apk)) + "\n").getBytes(), "text/plain");
        return server.files.put("releases/app-" + version + ".apk", apk, "application/vnd.android.package-archive");
    }

    /** The update check answers with a new APK on the server. */
    private Update publish(String version, boolean forced, String md5) {
        String link = putApk(version, md5);
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("version", version);
        update.put("note", "修复问题\n提升速度");
        update.put("link", link);
        // isUpdate carries the forced flag. With true, the close button is hidden and the download
        // runs inside the popup.
        update.put("isUpdate", forced);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "200");
        answer.put("data", update);
        server.enqueue("bdc/sys_info/update", new MockResponse().setBody(new Gson().toJson(answer)));
        // as the meeting home's presenter asks
        return ApiClient.getInstance().getService().checkUpdate("1.0.0", "ANDROID", "official")
                .compose(RxUtils.handleResponse()).blockingFirst();
    }

    private static String md5(byte[] bytes) {
        try {
            File file = File.createTempFile("apk", ".bin");
            Files.write(file.toPath(), bytes);
            return FileMd5Utils.getFileMd5(file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the popup as the meeting home does and taps its button. */
    private VersionUpdatePopup offer(Update update) {
        VersionUpdatePopup popup = new VersionUpdatePopup(activity, update, activity);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Waits until the button label has been filled in before tapping it.
        Await.until("button text", () -> popup.getActionButton().getText().length() > 0);
        popup.getActionButton().performClick();
        return popup;
    }

    private Intent installer() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The installer may be started from either the activity or the application context, so
        // both queues are checked.
        return started == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : started;
    }

    private void assertInstalls(String version) throws Exception {
        Intent[] install = new Intent[1];
        // The one-element array lets the lambda pass the intent it found out of Await.until.
        Await.until("installer", () -> (install[0] = installer()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The whole saved file must equal the served bytes, so a truncated download fails here.
        assertArrayEquals(apk, Files.readAllBytes(FileUtils2.getApkFile(version).toPath()));
    }

    @Test
    public void anUpdateIsOfferedDownloadedCheckedAndInstalled() throws Exception {
        Update update = publish("2.1.0", false, null);
        // Release mode makes the download verify the checksum before installing.
        AppConfig.DEBUG = false;
        VersionUpdatePopup popup = offer(update);
        View card = popup.getContentView();
        assertEquals("V2.1.0", ((TextView) card.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.version_delete).getVisibility());
        assertEquals("立即升级", popup.getActionButton().getText().toString());

        assertInstalls("2.1.0");
        assertEquals("正在后台下载新版本", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("download_apk"));
        // The download channel must exist, but no notification may remain once the install has
        // started.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aForcedUpdateDownloadsInThePopupWithItsProgress() throws Exception {
        Update update = publish("2.2.0", true, null);
        VersionUpdatePopup popup = offer(update);
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.version_delete).getVisibility());

        assertInstalls("2.2.0");
        assertEquals("已下载，点击安装", popup.getActionButton().getText().toString());
    }

    @Test
    public void aDownloadWhoseMd5DiffersIsNotInstalled() {
        // A made-up checksum that differs from the served APK's digest, so verification fails and
        // no installer starts.
        Update update = publish("2.3.0", false, "0123456789abcdef0123456789abcdef");
        AppConfig.DEBUG = false;
        offer(update);

        Await.until("refusal", () -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(installer());
    }

    @Test
    public void theWebPagesDownloaderDownloadsOnceThePrivacyTreatyIsSigned() throws Exception {
        String link = putApk("2.4.0", null);
        AppPreferences.getInstance().saveSignPrivacyAgreed(false);
        // Without the agreement, the downloader only broadcasts a request for the permission
        // dialog, and no installer starts.
        new ApkDownloader(activity, link, "2.4.0", true, activity);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("show_permission_dialog", broadcasts.get(broadcasts.size() - 1).getAction());
        assertNull(installer());

        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        // as WebActivity and WebJsHandler start it (debug build: installed without the check)
        new ApkDownloader(activity, link, "2.4.0", true, activity);
        assertInstalls("2.4.0");

        // a server that sends the file without its length (chunked): installed all the same
        String chunked = putApk("2.4.1", null);
        // This queued response answers the next request for this path. It sends the same bytes in
        // 8192-byte chunks with no Content-Length.
        server.enqueue("releases/app-2.4.1.apk", new MockResponse().setChunkedBody(new Buffer().write(apk), 8192));
        new ApkDownloader(activity, chunked, "2.4.1", true, activity);
        assertInstalls("2.4.1");
    }
}
