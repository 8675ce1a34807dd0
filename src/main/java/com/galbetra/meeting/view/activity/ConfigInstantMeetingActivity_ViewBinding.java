/*
 * Binds ConfigInstantMeetingActivity's six view fields. The constructors look each required view
 * up by id in a source view, which defaults to the window's decor view, and assign it to the
 * activity. unbind clears the fields and the stored target.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.galbetra.meeting.R;

public class ConfigInstantMeetingActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can null the fields; unbind sets it to null, which also marks the
     * binding as cleared.
     */
    private ConfigInstantMeetingActivity target;

    @UiThread
    public ConfigInstantMeetingActivity_ViewBinding(ConfigInstantMeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigInstantMeetingActivity_ViewBinding(ConfigInstantMeetingActivity target, View source) {
        this.target = target;

        // Each lookup passes a field description that findRequiredViewAsType uses in its error
        // when the id is missing or the view has another type.
        target.switchVideo = Utils.findRequiredViewAsType(source, R.id.switchVideo, "field 'switchVideo'", Switch.class);
        target.ivCodeInfo = Utils.findRequiredViewAsType(source, R.id.ivCodeInfo, "field 'ivCodeInfo'", ImageView.class);
        target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tvMeetingCode, "field 'tvMeetingCode'", TextView.class);
        target.switchPersonalCode = Utils.findRequiredViewAsType(source, R.id.switchPersonalCode, "field 'switchPersonalCode'", Switch.class);
        target.tvIntoMeeting = Utils.findRequiredViewAsType(source, R.id.tvIntoMeeting, "field 'tvIntoMeeting'", SuperTextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfigInstantMeetingActivity target = this.target;
        // A second unbind call finds the target already null and throws instead of silently
        // succeeding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchVideo = null;
        target.ivCodeInfo = null;
        target.tvMeetingCode = null;
        target.switchPersonalCode = null;
        target.tvIntoMeeting = null;
        target.tvTips = null;
    }
}
