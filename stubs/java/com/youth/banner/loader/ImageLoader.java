/*
 * Stand-in for the youth banner library (com.youth.banner 1.4.x, JCenter only, no longer served):
 * what puts one banner image into its page's ImageView. The app's subclass loads it with Glide.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
