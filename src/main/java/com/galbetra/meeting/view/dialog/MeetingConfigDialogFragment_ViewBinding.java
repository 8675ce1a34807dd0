/*
 * Performs the view lookups that ButterKnife.bind runs for MeetingConfigDialogFragment. The
 * constructor finds each required view in the inflated root by ID, checks its type and assigns it
 * to the fragment's field; unbind clears those fields again. A missing or wrongly typed view
 * throws at bind time, with a message naming the field. One instance serves one binding, because
 * unbind drops the target.
 */
package com.galbetra.meeting.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbetra.meeting.R;

public class MeetingConfigDialogFragment_ViewBinding implements Unbinder {
  private MeetingConfigDialogFragment target;

  @UiThread
  public MeetingConfigDialogFragment_ViewBinding(MeetingConfigDialogFragment target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.switchLockMeeting = Utils.findRequiredViewAsType(source, R.id.switchLockMeeting, "field 'switchLockMeeting'", Switch.class);
    target.switchMuteWhenJoin = Utils.findRequiredViewAsType(source, R.id.switchMuteWhenJoin, "field 'switchMuteWhenJoin'", Switch.class);
    target.switchAllowUnmute = Utils.findRequiredViewAsType(source, R.id.switchAllowUnmute, "field 'switchAllowUnmute'", Switch.class);
    target.switchAllowShare = Utils.findRequiredViewAsType(source, R.id.switchAllowShare, "field 'switchAllowShare'", Switch.class);
    target.clChatType = Utils.findRequiredViewAsType(source, R.id.clChatType, "field 'clChatType'", ConstraintLayout.class);
    target.tvChatType = Utils.findRequiredViewAsType(source, R.id.tvChatType, "field 'tvChatType'", TextView.class);
    target.switchAllowRename = Utils.findRequiredViewAsType(source, R.id.switchAllowRename, "field 'switchAllowRename'", Switch.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingConfigDialogFragment target = this.target;
    // Guards against unbinding twice: the target is nulled before the fields are cleared, so any
    // later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.switchLockMeeting = null;
    target.switchMuteWhenJoin = null;
    target.switchAllowUnmute = null;
    target.switchAllowShare = null;
    target.clChatType = null;
    target.tvChatType = null;
    target.switchAllowRename = null;
    target.ivInfo = null;
  }
}
