/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.ZMGifView (see us.zoom.sdk.ZoomSDK): an
 * image with rounded corners whose animated images (GIF and the like) play once set.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class ZMGifView extends ImageView {

    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips the view to corners of this radius in pixels. */
    public void setRadius(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
