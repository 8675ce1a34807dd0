/*
 * Holds the settings for showing a popup dialog: a context, four edge values, an arbitrary data
 * object, a popup listener, a callback, a theme resource and a cancelable flag. A new config is
 * cancelable, uses the transparent material dialog style and has all four edges at zero; setInsets
 * is the public way to write the edges, and it sets the listener in the same call.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;

import us.zoom.androidlib.R;

final class DialogConfig {
    private Context context;
    private int left;
    private int top;
    private int right;
    private int bottom;
    private Object data;
    private PopupCallback.PopupListener listener;
    private PopupCallback callback;
    /**
     * This style applies to every config, because the only setter for it is private and nothing in
     * this class calls it.
     */
    private int themeResId = R.style.ZMDialog_Material_Transparent;
    private boolean cancelable;

    DialogConfig(Context context) {
        this.context = context;
        // Dialogs built from a fresh config can be cancelled; the setter that could change this is
        // private.
        cancelable = true;
    }

    public final Context getContext() {
        return context;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public final int getLeft() {
        return left;
    }

    private void setLeft(int left) {
        this.left = left;
    }

    public final int getTop() {
        return top;
    }

    private void setTop(int top) {
        this.top = top;
    }

    public final int getRight() {
        return right;
    }

    private void setRight(int right) {
        this.right = right;
    }

    public final int getBottom() {
        return bottom;
    }

    private void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final boolean isCancelable() {
        return cancelable;
    }

    private void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final int getThemeResId() {
        return themeResId;
    }

    private void setThemeResId(int themeResId) {
        this.themeResId = themeResId;
    }

    public final PopupCallback getCallback() {
        return callback;
    }

    public final void setCallback(PopupCallback callback) {
        this.callback = callback;
    }

    public final Object getData() {
        return data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    public final PopupCallback.PopupListener getListener() {
        return listener;
    }

    /**
     * Overwrites all four edges and the listener together, so passing null as the listener clears
     * any listener stored by an earlier call.
     */
    public final void setInsets(int left, int top, int right, int bottom, PopupCallback.PopupListener listener) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.listener = listener;
    }
}
