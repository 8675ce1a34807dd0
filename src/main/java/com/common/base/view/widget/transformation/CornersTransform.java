/*
 * Glide bitmap transformation that rounds corners with a radius given in dp and turned into pixels
 * once. The pixel radius is part of equality, the hash and the disk-cache key, so each radius is
 * cached apart.
 */
package com.common.base.view.widget.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image; the radius is given in dp.
 */
public class CornersTransform extends BitmapTransformation {

    private static final String ID = "com.common.base.view.widget.transformation.CornersTransform";

    /**
     * Radius in pixels, fixed for the life of the instance.
     */
    private final int radiusPx;

    public CornersTransform(Context context, int radius) {
        // e.g. 8 dp at density 2.75 gives 22 px.
        radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap as Glide
        // passes it in.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only with the same pixel radius, so the same dp at different densities compares
        // unequal.
        return o instanceof CornersTransform && ((CornersTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Adding the radius makes different radii hash apart.
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius goes in as four big-endian bytes after the ID, so each radius gets its own
        // disk-cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
