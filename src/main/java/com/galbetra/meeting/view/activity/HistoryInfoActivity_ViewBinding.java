/*
 * Connects HistoryInfoActivity's five text fields to their views and releases them again. The
 * one-argument constructor searches the window's decor view, and each lookup is required and cast
 * to TextView. unbind drops the target first and then nulls every field, so calling it twice
 * throws IllegalStateException.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbetra.meeting.R;

public class HistoryInfoActivity_ViewBinding implements Unbinder {
  private HistoryInfoActivity target;

  @UiThread
  public HistoryInfoActivity_ViewBinding(HistoryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInfoActivity_ViewBinding(HistoryInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tvMeetingCode, "field 'tvMeetingCode'", TextView.class);
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tvSponsor, "field 'tvSponsor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInfoActivity target = this.target;
    // A second unbind finds the target already cleared and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvMeetingCode = null;
    target.tvSponsor = null;
  }
}
