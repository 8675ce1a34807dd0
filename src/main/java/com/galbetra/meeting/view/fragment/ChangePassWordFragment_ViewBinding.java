/*
 * Connects the fragment's annotated fields and click handler to its layout. The constructor looks
 * up each view by id in source, stores it on the target and routes taps on both buttons to
 * target.onClick through ButterKnife debouncing listeners. unbind reverses this: it nulls the
 * target's view fields and removes the click listeners, so the fragment no longer holds its views
 * after they are torn down.
 */
package com.galbetra.meeting.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbetra.meeting.R;

public class ChangePassWordFragment_ViewBinding implements Unbinder {
  private ChangePassWordFragment target;

  /**
   * Kept so unbind can detach the click listeners installed in the constructor.
   */
  private View btnGetCodeView;
  private View btnCompleteView;

  @UiThread
  public ChangePassWordFragment_ViewBinding(final ChangePassWordFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from source, and the quoted description
    // names the field in the error message.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordFragment target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnGetCode = null;
    target.etNewPwd = null;
    target.tvPwd = null;
    target.etNewPwd2 = null;
    target.btnComplete = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
