/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves: an image
 * to share, given as a bitmap, a URL or a drawable of the app.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {

    public enum CompressStyle {
        /** Scaled down to fit the platform's size limit. */
        SCALE
    }

    /**
     * This stub never reads the field, so no image is scaled down, unlike SCALE in the SDK.
     */
    public CompressStyle compressStyle;
    private final String url;
    private final Bitmap bitmap;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    public UMImage(Context context, int drawableId) {
        this(context, BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }

    /** The image's address, null for a bitmap. */
    public String asUrl() {
        return url;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
