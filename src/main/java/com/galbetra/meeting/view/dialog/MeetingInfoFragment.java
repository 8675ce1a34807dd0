/*
 * Shows a full-height bottom sheet whose body is a web view loading a URL passed in the fragment
 * arguments. onCreateDialog reads the URL, inflates the layout, binds views with ButterKnife, adds
 * the web view to its container and expands the sheet when it is shown. The close icon dismisses
 * the sheet, and onDestroyView releases the bindings.
 */
package com.galbetra.meeting.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvario.router.base.RichTextWebView;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.meeting.R2;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 会议说明
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class MeetingInfoFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;

    private BottomSheetDialog dialog;

    @BindView(R2.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rly_web)
    RelativeLayout rlyWeb;

    private RichTextWebView webView;
    private String url;

    // The framework rebuilds the sheet with this one after a recreation; the URL comes back from
    // the arguments.
    public MeetingInfoFragment() {
    }

    // Stores the URL in the arguments bundle rather than in a field, so it is still available when
    // the sheet is rebuilt through the empty constructor.
    public MeetingInfoFragment(String url){
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // requireArguments throws IllegalStateException if no arguments were ever set; a bundle
        // without the key yields null.
        url = requireArguments().getString("url");
        View rootView = View.inflate(getContext(), com.galbetra.meeting.R.layout.bottom_dialog_meeting_info, null);
        dialog.setContentView(rootView);
        // Screen height minus status bar height, e.g. 2340 − 80 = 2260 px, used as both the
        // content height and the peek height.
        final int peekHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        rootView.getLayoutParams().height = peekHeight;
        // Must come before loadWebView and the click listener below, which use the bound rlyWeb
        // and ivDismiss.
        unbinder = ButterKnife.bind(this, rootView);
        loadWebView();
        dialog.setOnShowListener(dialogInterface -> {
            expandSheet(peekHeight, dialogInterface);
        });
        ivDismiss.setOnClickListener(this::onDismissClicked);
        return dialog;
    }

    private void loadWebView(){
        // The web view is built only once per fragment instance; later calls leave the existing
        // one untouched.
        if(webView==null){
            // -1 is MATCH_PARENT for both width and height, so the page fills rlyWeb.
            ViewGroup.LayoutParams apm = new ViewGroup.LayoutParams(-1, -1);
            webView = new RichTextWebView(getActivity());
            webView.attach(getActivity());
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.setLayoutParams(apm);
            webView.loadUrl(url);
            rlyWeb.addView(webView);
        }
    }


    /**
     * 展开弹框
     */
    private void expandSheet(int peekHeight, DialogInterface dialogInterface) {
        // If the Material sheet container is absent, the sheet stays at its default height and
        // state.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(peekHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvTitle, rlyWeb and ivDismiss; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
    private void onDismissClicked(View view) {
        dismiss();
    }
}
