/*
 * Shows a full-height bottom sheet where the host changes live meeting settings through the ZHUMU
 * in-meeting service. onCreateDialog inflates the layout, binds views with ButterKnife, attaches
 * listeners and then loads each switch from the service's current state. Each switch listener
 * writes its new value straight back to the service. The chat privilege row opens a separate
 * bottom dialog. Its three choices set the privilege, update the row's label and store that label
 * in MeetingSdkManager.zoomDomain, which is read to restore the label the next time the sheet is
 * built. onDestroyView releases the bindings.
 */
package com.galbetra.meeting.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUSdk;

import org.jetbrains.annotations.NotNull;

import us.zoom.sdk.InMeetingChatController;

/**
 * 会议设置
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class MeetingConfigDialogFragment extends BottomSheetDialogFragment {

    private Unbinder unbinder;

    private BottomSheetDialog dialog;

    // Both are resolved when the fragment is instantiated and are shared by refreshSwitches, every
    // switch handler and the chat picker handlers.
    ZHUMUSdk sdk = ZHUMUSdk.getInstance();
    ZHUMUInMeetingService inMeetingService = sdk.getInMeetingService();

    @BindView(R2.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R2.id.switchLockMeeting)
    Switch switchLockMeeting;
    @BindView(R2.id.switchMuteWhenJoin)
    Switch switchMuteWhenJoin;
    @BindView(R2.id.switchAllowUnmute)
    Switch switchAllowUnmute;
    @BindView(R2.id.switchAllowShare)
    Switch switchAllowShare;
    @BindView(R2.id.clChatType)
    ConstraintLayout clChatType;
    @BindView(R2.id.tvChatType)
    TextView tvChatType;
    @BindView(R2.id.switchAllowRename)
    Switch switchAllowRename;
    @BindView(R2.id.ivInfo)
    ImageView ivInfo;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The superclass creates the BottomSheetDialog; the field keeps it so expandSheet can find
        // the sheet container later.
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View rootView = View.inflate(getContext(), com.galbetra.meeting.R.layout.bottom_dialog_meeting_config, null);
        dialog.setContentView(rootView);
        // Full screen height minus the status bar, e.g. 2340 − 80 = 2260 px; it becomes both the
        // content height and the peek height, so the sheet fills the area below the status bar.
        final int peekHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        rootView.getLayoutParams().height = peekHeight;
        // Binding must come before bindListeners and refreshSwitches, which dereference the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        bindListeners();
        // This runs after the listeners are attached, so any switch whose service state differs
        // from its layout default fires its listener and writes the just-read value back to the
        // service.
        refreshSwitches();
        // Restores the label last chosen in the chat picker; the value lives in MeetingSdkManager
        // rather than in this fragment, so it outlives the sheet.
        tvChatType.setText(MeetingSdkManager.getInstance(requireActivity().getApplication()).zoomDomain);
        // Expansion is deferred to the show callback, so the peek height and expanded state are
        // applied each time the dialog appears.
        dialog.setOnShowListener(dialogInterface -> {
            expandSheet(peekHeight, dialogInterface);
        });
        return dialog;
    }

    // Rows of the chat picker; they are reassigned on every call to showChatTypeDialog, so they
    // always refer to the most recent picker.
    private TextView tvAll;
    private TextView tvNobody;
    private TextView tvHostOnly;

    // The dialog parameter is the chat picker passed from showChatTypeDialog, not the bottom sheet
    // field, so only the picker closes. The label, the SDK privilege and the stored label are set
    // together to keep the row in step with the meeting.
    private void onNobodySelected(Dialog dialog, View view) {
        tvChatType.setText("无");
        inMeetingService.getInMeetingChatController().changeAttendeeChatPriviledge(InMeetingChatController.MobileRTCMeetingChatPriviledge.No_One);
        MeetingSdkManager.getInstance(requireActivity().getApplication()).zoomDomain = "无";
        dialog.dismiss();
    }

    // Same three steps as onNobodySelected, with the Host_Only privilege and its label.
    private void onHostOnlySelected(Dialog dialog, View view) {
        tvChatType.setText("仅主持人");
        inMeetingService.getInMeetingChatController().changeAttendeeChatPriviledge(InMeetingChatController.MobileRTCMeetingChatPriviledge.Host_Only);
        MeetingSdkManager.getInstance(requireActivity().getApplication()).zoomDomain = "仅主持人";
        dialog.dismiss();
    }

    // Same three steps as onNobodySelected, with the Everyone_Publicly privilege and its label.
    private void onEveryoneSelected(Dialog dialog, View view) {
        tvChatType.setText("所有人公屏聊天");
        inMeetingService.getInMeetingChatController().changeAttendeeChatPriviledge(InMeetingChatController.MobileRTCMeetingChatPriviledge.Everyone_Publicly);
        MeetingSdkManager.getInstance(requireActivity().getApplication()).zoomDomain = "所有人公屏聊天";
        dialog.dismiss();
    }

    /**
     * 展开弹框
     */
    private void expandSheet(int peekHeight, DialogInterface dialogInterface) {
        // Looks up the Material container that wraps the content; if it is absent, the sheet keeps
        // its default height and state.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // A peek height equal to the content height, combined with STATE_EXPANDED, opens the
            // sheet fully at once instead of at a partial height.
            behavior.setPeekHeight(peekHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void showChatTypeDialog() {
        // A fresh picker dialog is built on every click; it closes on an outside touch or after a
        // choice.
        Dialog dialog = new Dialog(getContext(), com.galbetra.meeting.R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        //加载布局
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(com.galbetra.meeting.R.layout.dialog_bottom_select_chat_type, null);
        dialog.setContentView(root);
        tvAll = root.findViewById(com.galbetra.meeting.R.id.tvAll);
        tvHostOnly = root.findViewById(com.galbetra.meeting.R.id.tvHostOnly);
        tvNobody = root.findViewById(com.galbetra.meeting.R.id.tvNobody);
        tvAll.setOnClickListener(view -> onEveryoneSelected(dialog, view));
        tvNobody.setOnClickListener(view -> onNobodySelected(dialog, view));
        tvHostOnly.setOnClickListener(view -> onHostOnlySelected(dialog, view));
        // Pins the picker to the bottom edge at x = 0, y = 0 and full display width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the window height becomes the
        // layout's natural content height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void bindListeners() {
        // Each switch maps one-to-one onto a single service setter, and none of the handlers
        // re-reads state after writing.
        ivDismiss.setOnClickListener(this::onDismissClicked);
        switchMuteWhenJoin.setOnCheckedChangeListener(this::onMuteOnEntryChanged);
        switchAllowShare.setOnCheckedChangeListener(this::onAllowShareChanged);
        switchLockMeeting.setOnCheckedChangeListener(this::onLockMeetingChanged);
        switchAllowUnmute.setOnCheckedChangeListener(this::onAllowUnmuteChanged);
        switchAllowRename.setOnCheckedChangeListener(this::onAllowRenameChanged);
        clChatType.setOnClickListener(this::onChatTypeClicked);
        ivInfo.setOnClickListener(this::showInfoPopup);
    }

    // Share is shown inverted: the switch means "allowed", so it is checked when isShareLocked
    // returns false.
    private void refreshSwitches() {
        switchAllowUnmute.setChecked(inMeetingService.isParticipantsUnmuteSelfAllowed());
        switchMuteWhenJoin.setChecked(inMeetingService.getInMeetingAudioController().isMuteOnEntryOn());
        switchLockMeeting.setChecked(inMeetingService.isMeetingLocked());
        switchAllowShare.setChecked(!inMeetingService.getInMeetingShareController().isShareLocked());
        switchAllowRename.setChecked(inMeetingService.isParticipantsRenameAllowed());
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onMuteOnEntryChanged(CompoundButton buttonView, boolean isChecked) {
        inMeetingService.getInMeetingAudioController().setMuteOnEntry(isChecked);
    }

    // Inverts back to the lock flag; for example, checking the switch calls lockShare(false).
    private void onAllowShareChanged(CompoundButton buttonView, boolean isChecked) {
        inMeetingService.getInMeetingShareController().lockShare(!isChecked);
    }

    private void onLockMeetingChanged(CompoundButton buttonView, boolean isChecked) {
        inMeetingService.lockMeeting(isChecked);
    }

    private void onAllowUnmuteChanged(CompoundButton buttonView, boolean isChecked) {
        inMeetingService.allowParticipantsToUnmuteSelf(isChecked);
    }

    private void onAllowRenameChanged(CompoundButton buttonView, boolean isChecked) {
        inMeetingService.allowParticipantsToRename(isChecked);
    }

    private void onChatTypeClicked(View view) {
        showChatTypeDialog();
    }

    // Inflates a new popup on each tap, with fixed text saying that once enabled, new participants
    // cannot join. It is anchored at the info icon and dismissed by an outside touch.
    private void showInfoPopup(View view) {
        View pop = LayoutInflater.from(getContext()).inflate(com.galbetra.meeting.R.layout.meeting_pop_code_info, null);
        TextView tvInfo = pop.findViewById(com.galbetra.meeting.R.id.tvInfo);
        tvInfo.setText("开启后，新参会者无法加入会议");
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder
                .build(getActivity(), pop)
                .setOutsideTouchDismiss(true)
                .setAlpha(0.9f)
                .createPopupWindow();

        popupWindow.showAtAnchorView(view, 1, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call throws IllegalStateException, so it must run
        // only once per binding.
        unbinder.unbind();
    }
}
