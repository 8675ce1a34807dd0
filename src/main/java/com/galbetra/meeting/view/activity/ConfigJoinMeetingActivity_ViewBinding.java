/*
 * Binds ConfigJoinMeetingActivity's seven view fields. Each required view is looked up by id in a
 * source view, which defaults to the window's decor view, and assigned to the activity. unbind
 * clears every field and the stored target.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.galbetra.meeting.R;

public class ConfigJoinMeetingActivity_ViewBinding implements Unbinder {
    /**
     * Kept only for unbind, which nulls it so the binding counts as cleared.
     */
    private ConfigJoinMeetingActivity target;

    @UiThread
    public ConfigJoinMeetingActivity_ViewBinding(ConfigJoinMeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigJoinMeetingActivity_ViewBinding(ConfigJoinMeetingActivity target, View source) {
        this.target = target;

        target.joinMeeting = Utils.findRequiredViewAsType(source, R.id.joinMeeting, "field 'joinMeeting'", SuperTextView.class);
        target.etMeetingCode = Utils.findRequiredViewAsType(source, R.id.etMeetingCode, "field 'etMeetingCode'", EditText.class);
        // The etName field is bound to the tvName id, so the layout id and the field name differ;
        // renaming either one must keep the pair matched.
        target.etName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'etName'", EditText.class);
        target.switchMic = Utils.findRequiredViewAsType(source, R.id.switchMic, "field 'switchMic'", Switch.class);
        target.switchSpeaker = Utils.findRequiredViewAsType(source, R.id.switchSpeaker, "field 'switchSpeaker'", Switch.class);
        target.switchCamera = Utils.findRequiredViewAsType(source, R.id.switchCamera, "field 'switchCamera'", Switch.class);
        target.etMeetingPassword = Utils.findRequiredViewAsType(source, R.id.etMeetingPassword, "field 'etMeetingPassword'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfigJoinMeetingActivity target = this.target;
        // Calling unbind a second time finds the target null and throws rather than doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.joinMeeting = null;
        target.etMeetingCode = null;
        target.etName = null;
        target.switchMic = null;
        target.switchSpeaker = null;
        target.switchCamera = null;
        target.etMeetingPassword = null;
    }
}
