/*
 * Popup menu entry with text, icon resource and click listener; visible by default.
 */
package com.common.base.model;

import android.view.View;

public class PopMenuWithIcon {

    public String text;
    public int imageResource;
    public View.OnClickListener mOnClickListener;
    public int visible = View.VISIBLE;
}
