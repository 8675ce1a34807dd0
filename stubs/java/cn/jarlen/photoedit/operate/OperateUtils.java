/*
 * Stand-in for OperateUtils of the jarlen PhotoEdit library (cn.jarlen.photoedit), which is not
 * served by Maven Central or Google's registry. Only the members the app calls:
 * compressionFiller scales a picture (a Bitmap, or a file read at about the needed size) to fit
 * inside a view, keeping its proportions.
 */
package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

public class OperateUtils {

    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    public Bitmap compressionFiller(Bitmap bitmap, View contentView) {
        if (bitmap == null) {
            return null;
        }
        float scale = fitScale(bitmap.getWidth(), bitmap.getHeight(), contentView);
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public Bitmap compressionFiller(String filePath, View contentView) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scale = fitScale(bounds.outWidth, bounds.outHeight, contentView);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (scale * options.inSampleSize * 2 <= 1f) {
            options.inSampleSize *= 2;
        }
        return compressionFiller(BitmapFactory.decodeFile(filePath, options), contentView);
    }

    /** The scale that fits width x height inside the view (the screen when it is not laid out). */
    private float fitScale(int width, int height, View contentView) {
        int viewWidth = contentView.getWidth();
        int viewHeight = contentView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
            viewHeight = activity.getResources().getDisplayMetrics().heightPixels;
        }
        return Math.min((float) viewWidth / width, (float) viewHeight / height);
    }
}
