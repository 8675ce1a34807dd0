/*
 * Stacks three children in a square frame: the picture filling it, a dimmed text layer for upload
 * progress or errors, and an 18 dp delete icon at the top end. setUploadPath clears done, shows 0%
 * and starts UploadUtil.uploadImage; progress callbacks update the percentage, and onResult marks
 * the image done and passes the stored keys to the listener. The same listener hears delete taps,
 * with the done flag, and taps on the picture.
 */
package com.common.base.view.widget.upload;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.R;
import com.common.base.model.UploadInfo;
import com.common.base.util.upload.UploadUtil;

import java.util.List;

/**
 * One picked image in an image row: the picture, a delete mark in its corner and, while the file
 * uploads, the percentage sent over it. setUploadPath starts the upload; a network image is
 * marked done at once.
 */
public class UploadImage extends FrameLayout {

    private final ImageView img;
    private final TextView progressText;
    /**
     * False until markDone(true); it decides whether the text layer shows and is reported on
     * delete.
     */
    private boolean done;
    private OnImageActionListener listener;

    public UploadImage(@NonNull Context context) {
        super(context);
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextColor(Color.WHITE);
        // Semi-transparent black so the picture stays visible under the text.
        progressText.setBackgroundColor(0x66000000);
        progressText.setVisibility(GONE);
        addView(progressText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.drawable.common_icon_remove_tag);
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        // Delete reports done so the listener can tell an uploaded image from one still uploading
        // or failed.
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(this, done);
            }
        });
        // Taps on the picture, not on the whole frame, reach onClick.
        img.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    /**
     * Height limits from the parent are ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: as high as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public ImageView getImg() {
        return img;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Hiding the layer also hides any error on it; false shows the layer with whatever text it
     * holds.
     */
    public void markDone(boolean done) {
        this.done = done;
        progressText.setVisibility(done ? GONE : VISIBLE);
    }

    /**
     * Takes the action listener, not a View.OnClickListener, and replaces any earlier one.
     */
    public void setOnClickListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /** Uploads the local file; the listener hears the stored keys when it is done. */
    public void setUploadPath(String path) {
        // The layer is shown and reset before the upload starts so no old text or state remains.
        markDone(false);
        progressText.setText("0%");
        UploadUtil.uploadImage(path, new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long bytesReaded, long totalSize, boolean finished) {
                // A zero or unknown total skips the update and avoids dividing by zero.
                if (totalSize > 0) {
                    // post runs the text change on the view's thread, e.g. 512 of 2048 bytes shows
                    // 25%.
                    post(() -> progressText.setText(bytesReaded * 100 / totalSize + "%"));
                }
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onResult(List<UploadInfo> uploadInfos) {
                // Completion is taken from onResult, where the stored keys arrive; onSuccess does
                // nothing here.
                markDone(true);
                if (listener != null) {
                    listener.onUploaded(uploadInfos);
                }
            }

            @Override
            public void onError(String error) {
                // The error replaces the percentage on the still-visible layer, and done stays
                // false.
                progressText.setText(error);
            }
        });
    }

    public interface OnImageActionListener {
        void onUploaded(List<UploadInfo> infoList);

        /**
         * success carries the view's done flag at the moment of the tap.
         */
        void onDelete(View caller, boolean success);

        void onClick(View caller);
    }
}
