/*
 * Holds one percentage for a page load and pushes every change to a single listener. setProgress
 * only moves it forward, finish jumps to 100, and reset returns to 0, so reset must come before
 * each new page.
 */
package com.common.base.util;

/**
 * The loading bar of a web page: reports the page's progress in percent until it finishes.
 */
public class WebProgressController {

    public interface OnProgressListener {
        void onProgress(int percent);
    }

    private OnProgressListener listener;
    private int percent;

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /**
     * The bar only moves forward while a page loads.
     */
    public void setProgress(int progress) {
        // Values at or below the current percent are ignored and values above 100 are capped, e.g.
        // 30 then 20 keeps 30, and 150 gives 100.
        if (progress > percent) {
            percent = Math.min(progress, 100);
            notifyListener();
        }
    }

    /**
     * Notifies even when the bar is already at 100.
     */
    public void finish() {
        percent = 100;
        notifyListener();
    }

    /**
     * Without this, setProgress ignores the next page's values up to the old percent.
     */
    public void reset() {
        percent = 0;
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onProgress(percent);
        }
    }
}
