/*
 * Performs the view lookups that ButterKnife.bind runs for MeetingInfoFragment. It assigns the
 * title, web container and close icon fields from the inflated root and clears the same three
 * fields on unbind. A missing or wrongly typed view throws at bind time, naming the field.
 */
package com.galbetra.meeting.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbetra.meeting.R;

public class MeetingInfoFragment_ViewBinding implements Unbinder {
  private MeetingInfoFragment target;

  @UiThread
  public MeetingInfoFragment_ViewBinding(MeetingInfoFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlyWeb = Utils.findRequiredViewAsType(source, R.id.rly_web, "field 'rlyWeb'", RelativeLayout.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingInfoFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlyWeb = null;
    target.ivDismiss = null;
  }
}
