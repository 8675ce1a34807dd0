/*
 * Robolectric tests that start ImagePagerActivity through open() with picture paths, click its
 * views and check what it starts and what it returns. Each test writes its own pictures into the
 * app's cache directory with the Pictures helper. Where the screen fills in a view after setup,
 * such as the QR button or the download button, the test waits with Await.until before clicking.
 * Robolectric does not launch activities started for a result, so the tests take the started
 * intent from the shadow and hand an answer back with receiveResult. The last test reads
 * ShadowToast, which holds global state, and so resets it between its two downloads.
 */
package me.nereo.multi_image_selector.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.base.app.AppPreferences;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.MediaProvider;
import com.lorvario.meeting.testing.Pictures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import me.nereo.multi_image_selector.ImageEditAct;
import me.nereo.multi_image_selector.MoreAnalyseQRCodeResultActivity;
import me.nereo.multi_image_selector.R;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the getPixel checks and reading QR
 * codes out of a picture need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagerTest {

    /**
     * The Robolectric application, used as the context for intents, the cache directory,
     * permissions and the content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the pager at page 0 with the given paths; a null type or from is put as a null extra.
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * found and clicked at once.
     */
    private ImagePagerActivity open(String type, String from, String... paths) {
        // the extras ImageSelectHelper starts it with, plus "from"
        Intent intent = new Intent(app, ImagePagerActivity.class)
                .putExtra("image_index", 0)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList(paths)))
                .putExtra("type", type)
                .putExtra("from", from);
        return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
    }

    @Test
    public void aMarkedImageIsDroppedAndAnEditedOneReplacedOnCommit() throws Exception {
        // Three separate gray files, page0 to page2, so that paths in the result list tell the
        // pages apart.
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = Pictures.plain(new File(app.getCacheDir(), "page" + i + ".png"), Color.GRAY).getAbsolutePath();
        }
        ImagePagerActivity pager = open(null, null, paths);
        // Marks the current page, which is page 0 because open() passes image_index 0.
        pager.findViewById(R.id.tv_select).performClick();
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        // The indicator counts from one: item 1 of three pages shows 2/3.
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());

        pager.findViewById(R.id.tv_edit).performClick();
        // The editor is not launched; its intent is read from the shadow, and its answer is fed
        // back with receiveResult below.
        Intent edit = shadowOf(pager).getNextStartedActivityForResult().intent;
        assertEquals(ImageEditAct.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths[1], edit.getStringExtra("path"));
        // Simulates the editor returning RESULT_OK with a new path for page 1.
        shadowOf(pager).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("path", "/edited.png"));
        pager.findViewById(R.id.tv_commit).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        Intent result = shadowOf(pager).getResultIntent();
        // Expected list: page 0 is gone because it was marked, page 1 is replaced in place by the
        // edited path, and page 2 is kept.
        assertEquals(Arrays.asList("/edited.png", paths[2]), result.getStringArrayListExtra("selectImage"));
        assertTrue(result.getBooleanExtra("isEdit", false));
    }

    @Test
    public void theQrCodeInAPictureIsReadAndBackingOutOfItsTextCancels() throws Exception {
        String text = "会议号 812 345 679";
        // A picture holding one QR code with the given text; TYPE_SHOW and from "IM" are the
        // extras under which the test expects the QR button.
        File picture = Pictures.qrCodes(new File(app.getCacheDir(), "qr.png"), text);
        ImagePagerActivity pager = open(ImagePagerActivity.TYPE_SHOW, "IM", picture.getAbsolutePath());
        // The button is only present and visible once the code has been found, which happens after
        // setup returns, so the test polls.
        Await.until("the QR code found", () -> pager.findViewById(R.id.image_analyse_qr_Code) != null
                && pager.findViewById(R.id.image_analyse_qr_Code).getVisibility() == View.VISIBLE);

        pager.findViewById(R.id.image_analyse_qr_Code).performClick();
        Intent show = shadowOf(pager).getNextStartedActivityForResult().intent;
        // The result screen is built from the intent the pager started, since Robolectric does not
        // start it.
        MoreAnalyseQRCodeResultActivity screen = Robolectric.buildActivity(MoreAnalyseQRCodeResultActivity.class, show).setup().get();
        assertEquals(text, ((TextView) screen.findViewById(R.id.tv_qr_result_content)).getText().toString());

        // Backing out of the text screen; its result code and intent are passed back, and the
        // pager is expected to finish with RESULT_CANCELED.
        screen.findViewById(R.id.image_finish).performClick();
        shadowOf(pager).receiveResult(show, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(pager.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pager).getResultCode());
    }

    @Test
    public void ofSeveralQrCodesTheTappedLinkGoesBackToTheCaller() throws Exception {
        String link = "https://example.org/meeting/812345679";
        // Two codes in one picture: a plain text and a link.
        File picture = Pictures.qrCodes(new File(app.getCacheDir(), "qr2.png"), "会议室 3", link);
        ImagePagerActivity pager = open(ImagePagerActivity.TYPE_SHOW, "IM", picture.getAbsolutePath());
        Await.until("the QR codes found", () -> pager.findViewById(R.id.image_analyse_qr_Code) != null
                && pager.findViewById(R.id.image_analyse_qr_Code).getVisibility() == View.VISIBLE);

        pager.findViewById(R.id.image_analyse_qr_Code).performClick();
        Intent show = shadowOf(pager).getNextStartedActivityForResult().intent;
        MoreAnalyseQRCodeResultActivity screen = Robolectric.buildActivity(MoreAnalyseQRCodeResultActivity.class, show).setup().get();
        ViewGroup list = screen.findViewById(R.id.lly_content);
        // One row per code found.
        assertEquals(2, list.getChildCount());
        // Both rows are tapped, so the test does not depend on which row holds the link;
        // afterwards the screen's result must still carry the link.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
        }

        assertEquals(link, shadowOf(screen).getResultIntent().getStringExtra("QRCode_URL"));
        // The pager is expected to pass the link on to its own caller with RESULT_OK.
        shadowOf(pager).receiveResult(show, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertEquals(link, shadowOf(pager).getResultIntent().getStringExtra("QRCode_URL"));
    }

    @Test
    public void anImageIsDownloadedOnceStorageIsGranted() throws Exception {
        // Mounted legacy storage, the saved privacy flag and both storage permissions are set
        // first; the test expects the download to go ahead once they hold.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = Pictures.plain(new File(app.getCacheDir(), "download.png"), Color.CYAN);
        ImagePagerActivity pager = open(ImagePagerActivity.TYPE_SHOW, null, picture.getAbsolutePath());
        Await.until("the page", () -> pager.findViewById(R.id.image_download) != null);

        pager.findViewById(R.id.image_download).performClick();
        // Saving finishes later; the toast that reports it is the signal to go on.
        Await.until("saved", () -> ShadowToast.getTextOfLatestToast() != null);

        // Strips the toast's fixed prefix to leave the saved path; pixel (20, 20) of the file read
        // back must still be cyan.
        String saved = ShadowToast.getTextOfLatestToast().replace("图片已经保存至", "");
        assertEquals(Color.CYAN, Pictures.read(saved).getPixel(20, 20));

        // from Android 10 without legacy storage the picture goes to a new MediaStore entry
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        // Installs the test's MediaProvider so that the content URI reported in the toast can be
        // opened through the content resolver below.
        MediaProvider.install();
        // ShadowToast still holds the first download's toast, so it is cleared, or the wait below
        // would end at once.
        ShadowToast.reset();
        pager.findViewById(R.id.image_download).performClick();
        Await.until("saved", () -> ShadowToast.getTextOfLatestToast() != null);
        // Here the text after the prefix is a content URI rather than a file path.
        Uri entry = Uri.parse(ShadowToast.getTextOfLatestToast().replace("图片已经保存至", ""));
        try (InputStream in = app.getContentResolver().openInputStream(entry)) {
            assertEquals(Color.CYAN, BitmapFactory.decodeStream(in).getPixel(20, 20));
        }
    }
}
