/*
 * Binds the twelve views of a MyMeetingListActivity layout into its fields and releases them again
 * through butterknife's Unbinder contract. The one-argument constructor passes the activity
 * window's decor view to the two-argument constructor, which looks up and assigns each field once.
 * unbind may run only once, and it drops both the activity reference and every bound view. The
 * activity has to have set its content view before this binding is created, because each lookup is
 * required and throws when a view is absent.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.coorchice.library.SuperTextView;
import com.galbetra.meeting.R;

public class MyMeetingListActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it, so a null value marks the bindings as
     * cleared.
     */
    private MyMeetingListActivity target;

    @UiThread
    public MyMeetingListActivity_ViewBinding(MyMeetingListActivity target) {
        // The whole window is the search root, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMeetingListActivity_ViewBinding(MyMeetingListActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw with the quoted field
        // name, so layout changes fail early here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageFilterView.class);
        target.tvWelcomeWords = Utils.findRequiredViewAsType(source, R.id.tvWelcomeWords, "field 'tvWelcomeWords'", TextView.class);
        target.tvHistoryMeeting = Utils.findRequiredViewAsType(source, R.id.tvHistoryMeeting, "field 'tvHistoryMeeting'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
        // This field needs only a plain View, so it uses the lookup without a type check.
        target.viewInfoClickArea = Utils.findRequiredView(source, R.id.viewInfoClickArea, "field 'viewInfoClickArea'");
        target.tvIconJoinMeeting = Utils.findRequiredViewAsType(source, R.id.tvIconJoinMeeting, "field 'tvIconJoinMeeting'", SuperTextView.class);
        target.tvIconInstantMeeting = Utils.findRequiredViewAsType(source, R.id.tvIconInstantMeeting, "field 'tvIconInstantMeeting'", SuperTextView.class);
        target.tvIconScheduleMeeting = Utils.findRequiredViewAsType(source, R.id.tvIconScheduleMeeting, "field 'tvIconScheduleMeeting'", SuperTextView.class);
        target.tvJoinMeeting = Utils.findRequiredViewAsType(source, R.id.tvJoinMeeting, "field 'tvJoinMeeting'", TextView.class);
        target.tvInstantMeeting = Utils.findRequiredViewAsType(source, R.id.tvInstantMeeting, "field 'tvInstantMeeting'", TextView.class);
        target.tvScheduleMeeting = Utils.findRequiredViewAsType(source, R.id.tvScheduleMeeting, "field 'tvScheduleMeeting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMeetingListActivity target = this.target;
        // A repeated unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so any later call hits the check above.
        this.target = null;

        // Nulling each field lets the views be collected even if the activity object outlives its
        // layout.
        target.ivAvatar = null;
        target.tvWelcomeWords = null;
        target.tvHistoryMeeting = null;
        target.rvList = null;
        target.swipeLayout = null;
        target.viewInfoClickArea = null;
        target.tvIconJoinMeeting = null;
        target.tvIconInstantMeeting = null;
        target.tvIconScheduleMeeting = null;
        target.tvJoinMeeting = null;
        target.tvInstantMeeting = null;
        target.tvScheduleMeeting = null;
    }
}
