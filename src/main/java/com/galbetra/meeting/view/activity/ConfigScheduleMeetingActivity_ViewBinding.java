/*
 * Connects ConfigScheduleMeetingActivity's annotated view fields to the views of its layout and
 * releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument one searches any given root, looks up each id and casts the view to the field's
 * type. unbind clears its target reference before nulling the fields, so a second call finds the
 * reference gone and throws IllegalStateException.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbetra.meeting.R;

public class ConfigScheduleMeetingActivity_ViewBinding implements Unbinder {
  private ConfigScheduleMeetingActivity target;

  @UiThread
  public ConfigScheduleMeetingActivity_ViewBinding(ConfigScheduleMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigScheduleMeetingActivity_ViewBinding(ConfigScheduleMeetingActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here, naming the quoted
    // field, rather than at first use. Both tvMeetingCode and switchPersonalCode are bound even
    // though initData does not touch them.
    target.etMeetingTitle = Utils.findRequiredViewAsType(source, R.id.etMeetingTitle, "field 'etMeetingTitle'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tvMeetingCode, "field 'tvMeetingCode'", TextView.class);
    target.switchPersonalCode = Utils.findRequiredViewAsType(source, R.id.switchPersonalCode, "field 'switchPersonalCode'", Switch.class);
    target.switchPassword = Utils.findRequiredViewAsType(source, R.id.switchPassword, "field 'switchPassword'", Switch.class);
    target.ivCodeInfo = Utils.findRequiredViewAsType(source, R.id.ivCodeInfo, "field 'ivCodeInfo'", ImageView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", LinearLayoutCompat.class);
    target.etMeetingPassword = Utils.findRequiredViewAsType(source, R.id.etMeetingPassword, "field 'etMeetingPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigScheduleMeetingActivity target = this.target;
    // The guard makes a repeated unbind fail loudly instead of silently nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMeetingTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvMeetingCode = null;
    target.switchPersonalCode = null;
    target.switchPassword = null;
    target.ivCodeInfo = null;
    target.llPassword = null;
    target.etMeetingPassword = null;
  }
}
