/*
 * Binds views from a MeetingInfoActivity layout into that activity's fields, and clears them again
 * through butterknife's Unbinder contract. The one-argument constructor uses the activity window's
 * decor view as the search root and passes it to the two-argument constructor, which assigns every
 * field in one pass. unbind then releases the activity and its views, and it may run only once.
 * The activity must already have its content view when the binding is built, because every lookup
 * is required.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.galbetra.meeting.R;

public class MeetingInfoActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it, so a null value means the bindings are gone.
     */
    private MeetingInfoActivity target;

    @UiThread
    public MeetingInfoActivity_ViewBinding(MeetingInfoActivity target) {
        // Searching the whole window only works if the layout has already been inflated into the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingInfoActivity_ViewBinding(MeetingInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has the wrong class, so a layout change fails here rather than as a null view later.
        target.tvMeetingName = Utils.findRequiredViewAsType(source, R.id.tvMeetingName, "field 'tvMeetingName'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvMeetingDuration = Utils.findRequiredViewAsType(source, R.id.tvMeetingDuration, "field 'tvMeetingDuration'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        target.tvMeetingStatus = Utils.findRequiredViewAsType(source, R.id.tvMeetingStatus, "field 'tvMeetingStatus'", SuperTextView.class);
        target.tvMeetingCode = Utils.findRequiredViewAsType(source, R.id.tvMeetingCode, "field 'tvMeetingCode'", TextView.class);
        target.etMeetingPassword = Utils.findRequiredViewAsType(source, R.id.tvMeetingPassword, "field 'etMeetingPassword'", EditText.class);
        target.tvJoinMeeting = Utils.findRequiredViewAsType(source, R.id.tvJoinMeeting, "field 'tvJoinMeeting'", SuperTextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", SuperTextView.class);
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingInfoActivity target = this.target;
        // Rejects a second unbind instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the view fields, so any later call reaches the check above.
        this.target = null;

        // Clearing each field lets the views be collected even if the activity object lives on.
        target.tvMeetingName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvMeetingDuration = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvMeetingStatus = null;
        target.tvMeetingCode = null;
        target.etMeetingPassword = null;
        target.tvJoinMeeting = null;
        target.tvInvite = null;
        target.llPassword = null;
    }
}
