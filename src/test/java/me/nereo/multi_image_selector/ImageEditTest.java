/*
 * Runs the mosaic editor ImageEditAct on a generated striped PNG. The test paints one horizontal
 * stroke, commits, and checks the image it saved. paintAndSave opens the editor with a "path"
 * extra, waits until the bitmap is loaded and laid out, and draws from x 10 to width-10 at half
 * height. It then taps commit and waits for the activity to finish. The tests read the result code
 * and the returned path, and compare the saved pixels with the original scaled the same way; one
 * case sets SDK_INT to P.
 */
package me.nereo.multi_image_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import cn.jarlen.photoedit.mosaic.MosaicView;
import cn.jarlen.photoedit.operate.OperateUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File picture;

    @Before
    public void setUp() throws Exception {
        // Saving writes to external storage, so it is reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a picture of fine stripes, which a mosaic turns into flat cells
        int[] colors = new int[200 * 120];
        for (int i = 0; i < colors.length; i++) {
            // i % 200 is the column, and dividing by 3 makes bands 3 pixels wide: columns 0–2 take
            // the first color, 3–5 the second, and so on.
            colors[i] = (i % 200 / 3) % 2 == 0 ? 0xFF2040C0 : 0xFFF0E060;
        }
        // 200 pixels wide; 24000 colors give 120 rows.
        picture = Pictures.write(new File(app.getCacheDir(), "stripes.png"), 200, colors);
    }

    /** Opens the editor as the pager does, paints a stroke across the middle and saves. */
    private ImageEditAct paintAndSave(float[] strokeY) {
        ImageEditAct editor = Robolectric.buildActivity(ImageEditAct.class,
                new Intent(app, ImageEditAct.class).putExtra("path", picture.getAbsolutePath())).setup().get();
        MosaicView mosaic = editor.findViewById(R.id.drawView);
        // Both checks are needed: the bitmap must be decoded and the view measured before
        // getHeight gives a usable stroke position.
        Await.until("the picture loaded", () -> mosaic.getMosaicBitmap() != null && mosaic.getHeight() > 0);
        float y = mosaic.getHeight() / 2f;
        strokeY[0] = y;
        long t = SystemClock.uptimeMillis();
        // All events share time t; the moves step 10 pixels from x 20 up to width-10.
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x <= mosaic.getWidth() - 10; x += 10) {
            mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        mosaic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, mosaic.getWidth() - 10, y, 0));
        // The whole down-move-up gesture is recorded as a single grid.
        assertEquals(1, mosaic.getGridCount());

        editor.findViewById(R.id.btn_commit).performClick();
        // Commit saves and then finishes the activity, so isFinishing marks the end of the save.
        Await.until("saved", editor::isFinishing);
        return editor;
    }

    @Test
    public void aPaintedMosaicIsSavedAsAPngWhosePixelsChangedAlongTheStroke() {
        // the cache folder's parent (<external storage>/app) does not exist yet
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        // One-element array used to return the stroke's y to the caller.
        float[] strokeY = new float[1];
        ImageEditAct editor = paintAndSave(strokeY);

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String path = shadowOf(editor).getResultIntent().getStringExtra("path");
        assertTrue(path, path.endsWith(".png") && new File(path).isFile());
        Bitmap saved = Pictures.read(path);
        // Rebuilds the unedited image with the same compressionFiller scaling against drawLayout,
        // so the two bitmaps line up pixel for pixel, which the width check confirms.
        Bitmap before = new OperateUtils(editor).compressionFiller(picture.getAbsolutePath(), editor.findViewById(R.id.drawLayout));
        assertEquals(before.getWidth(), saved.getWidth());
        int changed = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                if (saved.getPixel(x, y) != before.getPixel(x, y)) {
                    changed++;
                    // Every changed pixel must lie within 40 rows of the stroke.
                    assertTrue("changed at row " + y, Math.abs(y - strokeY[0]) < 40);
                }
            }
        }
        // More changed pixels than one row's width, so the stroke altered more than a single line.
        assertTrue(changed > saved.getWidth());
    }

    @Test
    public void belowAndroidQTheSavedImageIsReturnedAsAFilePath() {
        MediaProvider.install();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so the old value is restored in finally; otherwise later
        // tests in the same process would also run as P.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            ImageEditAct editor = paintAndSave(new float[1]);
            String path = shadowOf(editor).getResultIntent().getStringExtra("path");
            // Below Q the result is a plain file path, not a content: URI.
            assertFalse(path, path.startsWith("content:"));
            assertTrue(path, new File(path).isFile());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
