/*
 * Binds the six view fields of HistoryListActivity to their views by id and clears them again on
 * unbind. The one-argument constructor looks them up under the activity window's decor view; the
 * two-argument one takes any root view. Each lookup is required, so a missing view or one of the
 * wrong type fails at bind time with a message naming the field. target is the only state: unbind
 * nulls it and the fields.
 */
package com.galbetra.meeting.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.meeting.R;

public class HistoryListActivity_ViewBinding implements Unbinder {
  private HistoryListActivity target;

  @UiThread
  public HistoryListActivity_ViewBinding(HistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryListActivity_ViewBinding(HistoryListActivity target, View source) {
    this.target = target;

    // Assigns the fields directly, so they must not be private in HistoryListActivity.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayoutCompat.class);
    target.tvCancelSearch = Utils.findRequiredViewAsType(source, R.id.tvCancelSearch, "field 'tvCancelSearch'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etSearch = null;
    target.ivClearText = null;
    target.llSearch = null;
    target.tvCancelSearch = null;
    target.swipeLayout = null;
  }
}
