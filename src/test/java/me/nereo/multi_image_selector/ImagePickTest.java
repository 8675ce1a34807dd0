/*
 * Tests MultiImageSelectorActivity as started from ImageSelectorBuilder, using three single-color
 * photos registered with an installed MediaProvider. The caller's started-for-result intent is
 * built into a real picker activity. The grid then shows a camera cell followed by the photos
 * newest first, so taps on the grid map to entries of newestFirst. Each test checks the result
 * code and "select_result" list the picker returns, or, without privacy consent, that no picker
 * opens.
 */
package me.nereo.multi_image_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.app.AppPreferences;
import com.lorvario.meeting.testing.Await;
import com.lorvario.meeting.testing.MediaProvider;
import com.lorvario.meeting.testing.Pictures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickTest {

    /**
     * Photos are added with values 1000, 1001 and 1002, and each path is inserted at the front, so
     * the list reads photo2, photo1, photo0.
     */
    private final List<String> newestFirst = new ArrayList<>();
    private FragmentActivity caller;

    @Before
    public void setUp() throws Exception {
        MediaProvider media = MediaProvider.install();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            File photo = Pictures.plain(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png"), colors[i]);
            media.add(photo, 1000 + i);
            newestFirst.add(0, photo.getAbsolutePath());
        }
        // Privacy consent must be recorded or startIfPermitted opens nothing.
        AppPreferences.getInstance().saveSignPrivacyAgreed(true);
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private RecyclerView openPicker(MultiImageSelectorActivity[] picker) {
        // Takes the intent the builder started on the caller and launches that exact intent as the
        // picker.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), intent.getComponent().getClassName());
        picker[0] = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        RecyclerView grid = picker[0].findViewById(R.id.rv_images);
        // Four children: the camera cell at 0, then the three photos, so grid child i for i ≥ 1 is
        // newestFirst.get(i-1).
        Await.until("the camera and the device's images", () -> grid.getChildCount() == 4);
        return grid;
    }

    @Test
    public void severalArePickedUpToTheLimitAndComeBackToTheCaller() {
        // as the web page's file chooser and ImageSelectHelper start it
        ImageSelectorBuilder.getInstance().setMosaic(true).setMaxSelectCount(2).setSelectCountMode(1)
                .startIfPermitted(caller, 10001);
        MultiImageSelectorActivity[] picker = new MultiImageSelectorActivity[1];
        RecyclerView grid = openPicker(picker);

        grid.getChildAt(1).performClick();
        grid.getChildAt(3).performClick();
        grid.getChildAt(2).performClick();
        // Children 1 and 3 fill the limit of 2, so the tap on child 2 is refused with a toast.
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        picker[0].findViewById(R.id.tv_selector_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker[0]).getResultCode());
        // The result lists newestFirst 0 and 2, in the order they were tapped; the refused image
        // is left out.
        assertEquals(Arrays.asList(newestFirst.get(0), newestFirst.get(2)),
                shadowOf(picker[0]).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void oneIsPickedInSingleMode() {
        // The builder's defaults give single mode: one tap returns at once without the done
        // button.
        ImageSelectorBuilder.getInstance().startForResult(caller, 7);
        MultiImageSelectorActivity[] picker = new MultiImageSelectorActivity[1];
        RecyclerView grid = openPicker(picker);

        grid.getChildAt(2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker[0]).getResultCode());
        assertEquals(Arrays.asList(newestFirst.get(1)),
                shadowOf(picker[0]).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void aPictureTakenInTheCameraCellComesBackPicked() throws Exception {
        // Grants the camera permission and registers an app for the capture action, so tapping the
        // camera cell can start a capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        ImageSelectorBuilder.getInstance().setMosaic(true).setMaxSelectCount(9).setSelectCountMode(1)
                .startIfPermitted(caller, 10001);
        MultiImageSelectorActivity[] picker = new MultiImageSelectorActivity[1];
        RecyclerView grid = openPicker(picker);

        grid.getChildAt(0).performClick();
        Intent capture = shadowOf(picker[0]).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = picker[0].getContentResolver().openOutputStream(output)) {
            // Writes four bytes to the output URI the picker supplied, standing in for the
            // camera's photo; the size check below relies on this length.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivering RESULT_OK for the capture adds the new picture to the selection.
        shadowOf(picker[0]).receiveResult(capture, Activity.RESULT_OK, null);
        picker[0].findViewById(R.id.tv_selector_done).performClick();

        List<String> picked = shadowOf(picker[0]).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(1, picked.size());
        // The returned file holds exactly the four bytes written to the capture URI.
        assertEquals(4, new File(picked.get(0)).length());
    }

    @Test
    public void withoutThePrivacyAgreementNothingOpensAndTheOtherAppIsAsked() {
        AppPreferences.getInstance().saveSignPrivacyAgreed(false);
        ImageSelectorBuilder.getInstance().setMaxSelectCount(9).setSelectCountMode(1).startIfPermitted(caller, 10001);

        // Without consent no picker is started on the caller.
        assertNull(shadowOf(caller).getNextStartedActivityForResult());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Instead, the last broadcast asks the package named in the assertion to show its
        // permission dialog.
        Intent ask = sent.get(sent.size() - 1);
        assertEquals("show_permission_dialog", ask.getAction());
        assertEquals("com.lorvario.dcloud", ask.getPackage());
    }
}
