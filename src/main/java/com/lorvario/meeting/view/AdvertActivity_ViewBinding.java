/*
 * Butter Knife binding that fills AdvertActivity's ivBg and tvTime from a root view, by default
 * the window's decor view. It fails if either id is missing or of the wrong type, and unbind nulls
 * both fields.
 */
package com.lorvario.meeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.meeting.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTime = null;
  }
}
