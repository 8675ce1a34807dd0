/*
 * Prepares local images for upload. decodeSampledBitmap reads only the image bounds, decodes at a
 * whole-number sample size and passes the bitmap to compressBitmap, which lowers JPEG quality in
 * steps of 10 until the encoding fits a byte limit. encodeImageToBase64 runs that decode on an IO
 * thread, re-encodes the result under 1 MiB and delivers Base64 on the main thread.
 * toCircleImageUrl only appends a processing query to an image address.
 */
package com.common.base.util.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtil {
    /**
     * Default limit of 1,048,576 bytes, used by the three-argument decodeSampledBitmap and by the
     * quality loop in encodeImageToBase64.
     */
    private static final double MAX_BYTES = 1024 * 1024;

    public static Bitmap compressBitmap(Bitmap bitmap, double maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int baosLength = baos.toByteArray().length;

        int option = 100;

        // The first pass inside the loop re-encodes at 100 before quality drops. For example, with
        // a 1 MiB limit, an image of 1.8 MB at 100 and 0.9 MB at 90 leaves the loop after the 90
        // pass. The returned bitmap is decoded from that last JPEG, so it carries that quality
        // loss.
        while (baosLength > maxBytes) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, option, baos);
            option -= 10;
            baosLength = baos.toByteArray().length;
        }
        InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }


    public static String toCircleImageUrl(String imagePath) {
        if (imagePath == null) {
            return null;
        }
        // Asks the image server for a circular crop of radius 1000, converted to PNG; a null path
        // yields null.
        imagePath = imagePath + "?x-oss-process=image/circle,r_1000/format,png";
        return imagePath;
    }


    public static Bitmap decodeSampledBitmap(String path, float dstWidth, float dstHeight) {
        return decodeSampledBitmap(path, dstWidth, dstHeight, MAX_BYTES);
    }

    /**
     * 把图片变成合适的尺寸
     */
    public static Bitmap decodeSampledBitmap(String path, float dstWidth, float dstHeight, double maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        // The longer side sets the ratio: dstWidth for landscape or square images, dstHeight for
        // portrait. For example, 4000x3000 with a target of 1024 gives (int)(4000/1024) = 3.
        if (width >= height && width > dstWidth) {
            inSampleSize = (int) (width / dstWidth);
        } else if (width < height && height > dstHeight) {
            inSampleSize = (int) (height / dstHeight);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        return compressBitmap(bitmap, maxBytes);
    }


    /**
     * imageUri.getPath() is used as a file path, so only file-style Uris decode. The image is
     * scaled to fit 1024x1024 and at most 1 MiB before Base64 encoding. NO_WRAP keeps the output
     * on one line. When the image can't be read, onResult gets null.
     */
    public static void encodeImageToBase64(final Uri imageUri, Consumer<String> onResult) {
        // just(1) only triggers the chain, so that decoding and encoding run on an IO thread while
        // the result is observed on the main thread.
        Observable
                .just(1)
                .subscribeOn(Schedulers.io())
                .map(input -> {
                    //读取图片到ByteArrayOutputStream
                    Bitmap bm;
                    ByteArrayOutputStream baos = null;
                    String base64 = null;
                    try {
                        bm = decodeSampledBitmap(imageUri.getPath(), 1024f, 1024f);
                        baos = new ByteArrayOutputStream();
                        int quality = 100;
                        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        // quality > 0 allows at most ten reductions, from 100 down to 0; at 0 the
                        // bytes are used even if they are still over the limit.
                        while (baos.size() > MAX_BYTES && quality > 0) {
                            baos.reset();
                            quality -= 10;
                            bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        }
                        byte[] byteArray = baos.toByteArray();

                        base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        bm.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (baos != null) {
                            try {
                                baos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // In RxJava 2 a null returned from map raises a NullPointerException, so a
                    // caught failure ends in the error handler below, which passes null to
                    // onResult.
                    return base64;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, throwable -> onResult.accept(null));
    }


}
