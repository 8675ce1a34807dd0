/*
 * Exercises image selection and upload end to end against the stub server. setUp signs in, records
 * the privacy agreement, places a SelectImageView row in a bare activity and binds an
 * ImageSelectHelper to it with a limit of three. pick stands in for the picker by handing paths to
 * the helper's result handler. Uploads then run in the background while the tests poll with
 * Await.until. read fetches a stored key back over plain HTTP with the session token, so the test
 * can compare its bytes with the file on disk.
 */
package com.lorvario.router.imageselect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.UploadInfo;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.SelectImageView;
import com.common.base.view.widget.upload.UploadImage;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.Pictures;
import com.lorvario.meeting.testing.Session;
import com.lorvario.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.photoview.ImagePagerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUploadTest {

    private final StubServer server = StubServer.shared();
    private FragmentActivity activity;
    private SelectImageView row;
    private ImageSelectHelper helper;

    @Before
    public void setUp() {
        Session.signIn();
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        row = new SelectImageView(activity);
        activity.setContentView(row);
        helper = new ImageSelectHelper();
        // The limit of 3 shows up as the denominator in the row's count text, e.g. "1/3".
        helper.startSelect(activity, row, 3);
    }

    private File photo(String name, int color) throws Exception {
        // Each picture is written to the app's cache directory, filled with one colour.
        return Pictures.plain(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), color);
    }

    /** The picker answers with the paths, as MultiImageSelectorActivity does. */
    private void pick(File... photos) {
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) {
            paths.add(photo.getPath());
        }
        // Hands the helper the paths under the select_result extra, as the picker's result carries
        // them.
        helper.onSelectResult(9993, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private byte[] read(String key) throws Exception {
        // The token header carries the signed-in session with the request for the stored object.
        Request request = new Request.Builder().url(server.url() + key)
                .header("token", AppPreferences.getInstance().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any status other than 200 fails the test before the body is read, and
            // try-with-resources closes the response.
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    @Test
    public void aPickedImageUploadsOverADroppedConnectionAndIsReadBackFromTheServer() throws Exception {
        // Tapping add starts the picker for a result; the test then answers through pick instead
        // of the picker.
        row.findViewById(R.id.iv_add_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // the first connection drops once the request is read, so the client sends it again
        server.enqueue("blobstore/oss", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        File photo = photo("visit.png", Color.RED);
        pick(photo);
        // Polls until the row's list holds the one uploaded key.
        Await.until("uploaded", () -> row.getList().size() == 1);
        String key = row.getList().get(0);
        // The key sits under oss/ and ends with the original file name.
        assertTrue(key, key.startsWith("oss/") && key.endsWith("/visit.png"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), read(key));
        // One image uploaded out of the three allowed.
        assertEquals("1/3", ((TextView) row.findViewById(R.id.tv_count_and_limit)).getText().toString());
        assertTrue(row.isUploadComplete());
    }

    @Test
    public void aPrivateUploadIsKeptForItsUploader() throws Exception {
        File photo = photo("report.png", Color.BLUE);
        List<UploadInfo> stored = new ArrayList<>();
        // The onResult override captures the upload info that DefaultOnResult would otherwise
        // handle.
        UploadUtil.uploadPrivateImage(photo.getPath(), new UploadUtil.DefaultOnResult(activity) {
            @Override
            public void onResult(List<UploadInfo> uploadInfos) {
                stored.addAll(uploadInfos);
            }
        });
        Await.until("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored info reports PNG as the type and the file's exact length as its size.
        assertEquals("PNG", stored.get(0).typeEnum);
        assertEquals(photo.length(), (long) stored.get(0).fileSize);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), read(stored.get(0).key));
    }

    @Test
    public void aFailedUploadKeepsTheRowIncomplete() {
        // This file is never created, so there is nothing to upload and the upload fails.
        pick(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        // The first child of the image group is the UploadImage for this pick; its child at index
        // 1 holds the status text.
        UploadImage image = (UploadImage) ((ViewGroup) row.findViewById(R.id.ll_image_group)).getChildAt(0);
        Await.until("failure shown", () -> "上传失败".equals(((TextView) image.getChildAt(1)).getText().toString()));

        // Checking completeness while an image has failed also shows the wait-for-upload toast,
        // which the next assertion reads.
        assertFalse(row.isUploadComplete());
        assertEquals("请等待图片上传完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapAfterADeletionOpensTheTappedImage() throws Exception {
        File first = photo("first.png", Color.RED);
        File second = photo("second.png", Color.GREEN);
        pick(first, second);
        // Tapping child 2 of the first UploadImage deletes that image, so the second picture moves
        // to position 0.
        ViewGroup group = row.findViewById(R.id.ll_image_group);
        ((UploadImage) group.getChildAt(0)).getChildAt(2).performClick();

        ((UploadImage) group.getChildAt(0)).getImg().performClick();
        // Tapping the now-first image opens the pager with only the remaining path, at index 0, so
        // the tap maps to the current position.
        Intent pager = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(second.getPath()), pager.getStringArrayListExtra("image_urls"));
        // The default of -1 makes a missing index extra fail the check.
        assertEquals(0, pager.getIntExtra("image_index", -1));
    }
}
