/*
 * Renders Views and text into ARGB_8888 bitmaps and writes bitmaps to storage. viewToBitmap and
 * the two text methods size a Bitmap, draw into it through a Canvas and return it. The save
 * methods compress a Bitmap at quality 100 into a file named by millisecond time. They return the
 * file's absolute path, or null when external storage is not mounted or writing throws
 * IOException. On Android Q and later with scoped storage, the gallery save instead goes through
 * MediaStoreUtils. saveAsJpeg, saveAsPng and saveAsPngToGallery only fix the format argument.
 */
package com.common.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.common.base.app.AppPreferences;
import com.common.base.url.UrlConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 把一个View转换为Bitmap
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        // Measuring and laying out with EXACTLY specs gives the view exactly width x height before
        // drawing. A view that was never laid out has zero size and would draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // ARGB_8888 keeps alpha, so areas the view leaves unpainted stay transparent. Width and
        // height must be positive, or createBitmap throws IllegalArgumentException.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存bitmap到手机
     *
     * @param bitmap 要保存bitmap
     * @param format 保存的bitmap格式
     * @return 返回保存后的文件地址
     */
    public static String saveBitmapToCache(Bitmap bitmap, Bitmap.CompressFormat format) {
        //拿到cache文件夹下缓存文件地址path
        String path = null;
        // If external storage is in any state other than MEDIA_MOUNTED, such as removed or
        // read-only, nothing is written and null is returned.
        boolean sdCardExit = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExit) {
            File appDir = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR);
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            // The file goes into the app's external cache directory through the Context held by
            // AppPreferences.
            File file = new File(AppPreferences.getInstance().getContext().getExternalCacheDir().getAbsolutePath(),
                    System.currentTimeMillis() + ".png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; PNG is lossless and ignores the quality
                // value.
                if (bitmap.compress(format, 100, fos)) {
                    fos.flush();
                    fos.close();
                }
                path = file.getAbsolutePath();
            } catch (IOException e) {
                // An IOException from opening or writing the stream is only printed, and path
                // stays null.
                e.printStackTrace();
            }
        }
        return path;
    }


    /**
     * 保存bitmap到手机相册
     *
     * @param bitmap 要保存bitmap
     * @param format 保存的bitmap格式
     * @return 返回保存后的文件地址
     */
    public static String saveBitmapToGallery(Bitmap bitmap, Bitmap.CompressFormat format) {
        String path = null;
        boolean sdCardExit = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExit) {
            File appDir = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            File file;
            // Devices on Q and later without legacy external storage take the MediaStore route.
            // They return whatever MediaStoreUtils.writeBitmap returns and skip the file write and
            // scan broadcast below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                Context context = AppPreferences.getInstance().getContext();
                return MediaStoreUtils.writeBitmap(context,
                        MediaStoreUtils.insertImageUri(context, System.currentTimeMillis() + ".png"), bitmap, format);
            } else {
                // Older or legacy-storage devices get a file from FileUtils2.getAppDirFile, named
                // by millisecond time followed by crop_image.jpg.
                file = FileUtils2.getAppDirFile(System.currentTimeMillis() + "crop_image.jpg");
            }

            String fileName = file.toString();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                if (bitmap.compress(format, 100, fos)) {
                    fos.flush();
                    fos.close();
                }
                // Once the file is written, the bitmap is also inserted into the system image
                // store with the file path as its title. The scan broadcast for the file's Uri
                // then asks the media scanner to index the file.
                MediaStore.Images.Media.insertImage(AppPreferences.getInstance().getContext().getContentResolver(),
                        bitmap, fileName, null);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                AppPreferences.getInstance().getContext().sendBroadcast(intent);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * 保存图片，采用JPEG的压缩方式
     */
    public static String saveAsJpeg(Bitmap bitmap) {
        // Delegates to saveBitmapToCache; JPEG has no alpha channel.
        return saveBitmapToCache(bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * 保存带透明的图片，采用PNG的压缩方式
     * 能保证透明背景不被压缩成黑色。
     */
    public static String saveAsPng(Bitmap bitmap) {
        return saveBitmapToCache(bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * Gallery counterpart of saveAsPng; the storage route depends on the Android version, as in
     * saveBitmapToGallery.
     */
    public static String saveAsPngToGallery(Bitmap bitmap) {
        return saveBitmapToGallery(bitmap, Bitmap.CompressFormat.PNG);
    }


    /**
     * Draws one line of text into a bitmap fitted to it. Width is measureText, height is descent
     * minus ascent, and the baseline sits at -ascent so the tallest glyphs touch y = 0. Example:
     * ascent -37.1 and descent 9.8 give a baseline of 37.1 and a height of (int)46.9 = 46. An
     * empty text measures 0 wide, and createBitmap throws for a zero width.
     */
    public static Bitmap textToBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }


    /**
     * Width is measured from text1 alone, and the bitmap is twice the one-line height. text2 is
     * drawn at baseline * 2 + 10. Example: baseline 37.1 and line height 46 give a bitmap height
     * of 92 and a second baseline of 84.2.
     */
    public static Bitmap twoLineTextToBitmap(String text1, String text2, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text1) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text1, 0, baseline, paint);
        canvas.drawText(text2, 0, baseline * 2 + 10, paint);
        return image;
    }
}
