/*
 * Connects the fragment's eight view fields to views in an inflated layout and later clears them.
 * ButterKnife.bind creates one of these for the fragment and returns it as the Unbinder.
 */
package com.galbetra.meeting.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.galbetra.meeting.R;

public class AttendeeListDialogFragment_ViewBinding implements Unbinder {
  private AttendeeListDialogFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has a
   * different type, so a mismatched layout fails at bind time rather than on later use.
   */
  @UiThread
  public AttendeeListDialogFragment_ViewBinding(AttendeeListDialogFragment target, View source) {
    this.target = target;

    target.tvAttendeeNum = Utils.findRequiredViewAsType(source, R.id.tv_attendee_num, "field 'tvAttendeeNum'", TextView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.etSearchAttendee = Utils.findRequiredViewAsType(source, R.id.etSearchAttendee, "field 'etSearchAttendee'", EditText.class);
    target.tvMuteAll = Utils.findRequiredViewAsType(source, R.id.tvMuteAll, "field 'tvMuteAll'", SuperTextView.class);
    target.tvUnmuteAll = Utils.findRequiredViewAsType(source, R.id.tvUnmuteAll, "field 'tvUnmuteAll'", SuperTextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", SuperTextView.class);
    target.tvUnmuteMy = Utils.findRequiredViewAsType(source, R.id.tvUnmuteMy, "field 'tvUnmuteMy'", SuperTextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  /**
   * Sets target to null first, so a second unbind throws IllegalStateException. It then clears
   * each view field, so the fragment keeps no views after its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendeeListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttendeeNum = null;
    target.ivDismiss = null;
    target.etSearchAttendee = null;
    target.tvMuteAll = null;
    target.tvUnmuteAll = null;
    target.tvInvite = null;
    target.tvUnmuteMy = null;
    target.rvList = null;
  }
}
