/*
 * Shows the meeting's participant list in a full-height bottom sheet and lets the local user act
 * on participants through the in-meeting service. onCreateDialog inflates and binds the layout,
 * creates the adapter, wires the buttons and search box, and fills the list. Tapping a row opens a
 * separate operation dialog, and its buttons depend on whether the local user is host and whether
 * the row is their own. Each menu action makes one service call and then dismisses
 * operationDialog. The public on... methods take a user id or id list and patch or reload the
 * adapter's rows, the same data the search filter replaces.
 */
package com.galbetra.meeting.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.model.Share;
import com.common.base.util.ShareHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.coorchice.library.SuperTextView;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.view.adapter.AttendeeListAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenratia.zhumu.ZHUMUInMeetingAudioController;
import com.fenratia.zhumu.ZHUMUInMeetingService;
import com.fenratia.zhumu.ZHUMUInMeetingUserInfo;
import com.fenratia.zhumu.ZHUMUInMeetingVideoController;
import com.fenratia.zhumu.ZHUMUSdk;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.ZoomSDK;

/**
 * Built through newInstance with no arguments. The bound view fields below are filled by
 * ButterKnife.bind in onCreateDialog and set back to null in onDestroyView, so they are usable
 * only between those two calls.
 */
public class AttendeeListDialogFragment extends BottomSheetDialogFragment {

    /**
     * The annotations use R2 ids, while the generated binding class looks up the same views by the
     * matching R ids.
     */
    @BindView(R2.id.tv_attendee_num)
    TextView tvAttendeeNum;
    @BindView(R2.id.ivDismiss)
    ImageView ivDismiss;
    @BindView(R2.id.etSearchAttendee)
    EditText etSearchAttendee;
    @BindView(R2.id.tvMuteAll)
    SuperTextView tvMuteAll;
    @BindView(R2.id.tvUnmuteAll)
    SuperTextView tvUnmuteAll;
    @BindView(R2.id.tvInvite)
    SuperTextView tvInvite;
    @BindView(R2.id.tvUnmuteMy)
    SuperTextView tvUnmuteMy;
    @BindView(R2.id.rvList)
    RecyclerView rvList;

    /**
     * Returned by ButterKnife.bind in onCreateDialog; calling unbind clears the view fields, and a
     * second unbind throws.
     */
    private Unbinder unbinder;
    /**
     * Kept so that expandBottomSheet can find the sheet's container view after the dialog is
     * shown.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * These are looked up once, when the fragment is constructed, and every handler below reuses
     * them instead of asking the service again.
     */
    private ZHUMUSdk sdk = ZHUMUSdk.getInstance();
    private ZHUMUInMeetingService inMeetingService = sdk.getInMeetingService();
    private ZHUMUInMeetingAudioController audioController = inMeetingService.getInMeetingAudioController();
    private ZHUMUInMeetingVideoController videoController = inMeetingService.getInMeetingVideoController();
    private AttendeeListAdapter attendeeAdapter;
    /**
     * Set by refreshAttendeeList to the name of the last host found while scanning the user list,
     * and read by shareInvitation; it stays null until a host has been seen.
     */
    private String hostName;
    /**
     * Holds the most recently shown participant menu. Each menu handler dismisses it, so those
     * handlers can only run after showOperationMenu has assigned it.
     */
    private Dialog operationDialog;
    /**
     * The inflated sheet content, also passed as the anchor view for the rename, mute-all and
     * share popups.
     */
    private View rootView;

    /**
     * Opens a name-entry popup for the given user; only the second callback acts. The first
     * callback does nothing, so cancelling leaves the name as it was.
     */
    private void renameAttendee(long userId) {

        // 会中修改用户昵称
        PopupDialogs.showAiHelper(getContext(), new ActionCallback() {
            @Override
            protected void doInvoke(Object... objs) {

            }
        }, new ActionCallback() {
            @Override
            protected void doInvoke(Object... objs) {
                // The callback uses only the last value it receives, so values ("a", "b") rename
                // the user to "b". A null array, or an empty last value, skips changeName.
                if (objs != null) {
                    String newName = "";
                    for (Object obj : objs) {
                        newName = obj.toString();
                    }
                    if (!StringFormatUtils.isEmpty(newName))
                        inMeetingService.changeName(newName, userId);
                }
            }
        }, rootView);


    }

    /**
     * Runs from the show listener because the design_bottom_sheet container is looked up after the
     * dialog content is in place. It sets the peek height to the full content height and expands
     * the sheet, so the sheet opens fully instead of at the default peek. If the container is not
     * found, nothing changes.
     */
    private void expandBottomSheet(int height, DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
            sheetBehavior.setPeekHeight(height);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Opens the rename popup for the host's own id; the popup is anchored to rootView, so
     * dismissing the menu right after does not close it.
     */
    private void onHostChangeOwnName(ZHUMUInMeetingUserInfo userInfo, View view) {
        renameAttendee(userInfo.getUserId());
        operationDialog.dismiss();
    }

    /**
     * Builds the menu for a host who taps their own row. Chat, make-host and remove are hidden.
     * The audio and video labels come from the local controllers, and the same flag values are
     * captured in the click lambdas, so a click acts on the state read when the menu was built,
     * not when it is tapped.
     */
    private void bindHostSelfMenu(ConstraintLayout constraintLayout, ZHUMUInMeetingUserInfo userInfo) {
        TextView tvName = constraintLayout.findViewById(R.id.tv_name);
        TextView tvAudio = constraintLayout.findViewById(R.id.tv_audio);
        TextView tvVideo = constraintLayout.findViewById(R.id.tv_video);
        TextView tvChat = constraintLayout.findViewById(R.id.tv_chat);
        TextView tvChangeName = constraintLayout.findViewById(R.id.tv_change_name);
        TextView tvSetHost = constraintLayout.findViewById(R.id.tv_set_meeting_host);
        TextView tvRemoveUser = constraintLayout.findViewById(R.id.tv_move_meeting);

        tvSetHost.setVisibility(View.GONE);
        tvRemoveUser.setVisibility(View.GONE);
        tvChat.setVisibility(View.GONE);

        // The suffix marks the row as host and as the local user.
        tvName.setText(userInfo.getUserName() + "(主持人，我)");

        boolean audioMuted = audioController.isMyAudioMuted();
        boolean canUnmuted = audioController.canUnmuteMyAudio();
        if (audioMuted) {
            tvAudio.setText("取消静音");
        } else {
            tvAudio.setText("静音");
        }
        boolean videoMuted = videoController.isMyVideoMuted();
        boolean canUnmutedVideo = videoController.canUnmuteMyVideo();
        if (videoMuted) {
            tvVideo.setText("开启视频");
        } else {
            tvVideo.setText("停止视频");
        }
        tvAudio.setOnClickListener(view -> onMuteMyAudioClick(canUnmuted, audioMuted, view));
        tvVideo.setOnClickListener(view -> onMuteMyVideoClick(canUnmutedVideo, videoMuted, view));
        tvChangeName.setOnClickListener(view -> onHostChangeOwnName(userInfo, view));
    }

    /**
     * Unmutes only when the snapshot says the user is muted and is allowed to unmute; every other
     * case sends muteMyAudio(true). Example: canUnmuted=false and audioMuted=true gives
     * muteMyAudio(true).
     */
    private void onMuteMyAudioClick(boolean canUnmuted, boolean audioMuted, View view) {
        if (canUnmuted && audioMuted) {
            audioController.muteMyAudio(false);
        } else {
            audioController.muteMyAudio(true);
        }
        operationDialog.dismiss();
    }

    /**
     * Same rule as the audio toggle: unmute only when muted and allowed, otherwise mute. For
     * example canUnmutedVideo=true and videoMuted=false gives muteMyVideo(true).
     */
    private void onMuteMyVideoClick(boolean canUnmutedVideo, boolean videoMuted, View view) {
        if (canUnmutedVideo && videoMuted) {
            videoController.muteMyVideo(false);
        } else {
            videoController.muteMyVideo(true);
        }
        operationDialog.dismiss();
    }

    /**
     * Same flow as onHostChangeOwnName, but for the tapped participant's id.
     */
    private void onHostChangeAttendeeName(ZHUMUInMeetingUserInfo userInfo, View view) {
        renameAttendee(userInfo.getUserId());
        operationDialog.dismiss();
    }

    /**
     * sending is the tapped user's video state captured when the menu was built. If they are
     * sending, the host stops that video; otherwise askAttendeeStartVideo is called for their id.
     */
    private void onAttendeeVideoClick(boolean sending, ZHUMUInMeetingUserInfo userInfo, View view) {
        if (sending) {
            videoController.stopAttendeeVideo(userInfo.getUserId());
        } else {
            videoController.askAttendeeStartVideo(userInfo.getUserId());
        }
        operationDialog.dismiss();
    }

    /**
     * Toggles from the audio snapshot taken at bind time: muted gives muteAttendeeAudio(false,
     * id), and not muted gives muteAttendeeAudio(true, id).
     */
    private void onMuteAttendeeAudioClick(boolean audioMuted, ZHUMUInMeetingUserInfo userInfo, View view) {
        if (audioMuted) {
            audioController.muteAttendeeAudio(false, userInfo.getUserId());
        } else {
            audioController.muteAttendeeAudio(true, userInfo.getUserId());
        }
        operationDialog.dismiss();
    }

    /**
     * Passes the same constant second argument as onChatWithAttendeeClick and no user id, so the
     * chat screen opens the same way whichever row was tapped.
     */
    private void onChatWithHostClick(View view) {
        inMeetingService.showZHUMUChatUI(getActivity(), 1);
        operationDialog.dismiss();
    }

    /**
     * Asks the service to remove the tapped participant, then closes the menu.
     */
    private void onRemoveUserClick(ZHUMUInMeetingUserInfo userInfo, View view) {
        inMeetingService.removeUser(userInfo.getUserId());
        operationDialog.dismiss();
    }

    /**
     * Asks the service to make the tapped participant host, then closes the menu.
     */
    private void onMakeHostClick(ZHUMUInMeetingUserInfo userInfo, View view) {
        inMeetingService.makeHost(userInfo.getUserId());
        operationDialog.dismiss();
    }

    /**
     * Builds the menu for a host who taps another participant; all seven buttons stay visible. The
     * labels are read from the tapped user's info object, not from the local controllers, and
     * those values are captured for the click handlers.
     */
    private void bindHostAttendeeMenu(ConstraintLayout constraintLayout, ZHUMUInMeetingUserInfo userInfo) {
        TextView tvName = constraintLayout.findViewById(R.id.tv_name);
        TextView tvAudio = constraintLayout.findViewById(R.id.tv_audio);
        TextView tvVideo = constraintLayout.findViewById(R.id.tv_video);
        TextView tvChat = constraintLayout.findViewById(R.id.tv_chat);
        TextView tvChangeName = constraintLayout.findViewById(R.id.tv_change_name);
        TextView tvSetHost = constraintLayout.findViewById(R.id.tv_set_meeting_host);
        TextView tvRemoveUser = constraintLayout.findViewById(R.id.tv_move_meeting);
        tvName.setText(userInfo.getUserName());


        boolean audioMuted = userInfo.getAudioStatus().isMuted();
        if (audioMuted) {
            tvAudio.setText("取消静音");
        } else {
            tvAudio.setText("静音");
        }
        // Each label names the action the button will take; for example, a user who is sending
        // video gets the stop-video label.
        boolean sending = userInfo.getVideoStatus().isSending();
        if (sending) {
            tvVideo.setText("停止视频");
        } else {
            tvVideo.setText("开启视频");
        }

        tvAudio.setOnClickListener(view -> onMuteAttendeeAudioClick(audioMuted, userInfo, view));
        tvVideo.setOnClickListener(view -> onAttendeeVideoClick(sending, userInfo, view));
        tvChat.setOnClickListener(view -> onChatWithAttendeeClick(view));
        tvChangeName.setOnClickListener(view -> onHostChangeAttendeeName(userInfo, view));
        tvSetHost.setOnClickListener(view -> onMakeHostClick(userInfo, view));
        tvRemoveUser.setOnClickListener(view -> onRemoveUserClick(userInfo, view));
    }

    /**
     * Opens the chat screen the same way as onChatWithHostClick, then closes the menu.
     */
    private void onChatWithAttendeeClick(View view) {
        inMeetingService.showZHUMUChatUI(getActivity(), 1);
        operationDialog.dismiss();
    }

    /**
     * Renames the local non-host user through the same popup flow that hosts use.
     */
    private void onSelfChangeName(ZHUMUInMeetingUserInfo userInfo, View view) {
        renameAttendee(userInfo.getUserId());
        operationDialog.dismiss();
    }

    /**
     * canMute holds the canUnmuteMyAudio value captured at bind time. When it is true, the click
     * toggles mute from the snapshot. When it is false, no audio call is made and the toast is
     * shown instead, even if the user is currently unmuted.
     */
    private void onSelfAudioClick(boolean canMute, boolean muted, View view) {
        if (canMute) {
            if (muted) {
                audioController.muteMyAudio(false);
            } else {
                audioController.muteMyAudio(true);
            }
        } else {
            ToastUtils.showToast("您无法自我接触静音，因为主持人已将您静音");
        }
        operationDialog.dismiss();
    }

    /**
     * Same rule as onMuteMyVideoClick: unmute only when muted and allowed, otherwise mute, then
     * close the menu.
     */
    private void onSelfVideoClick(boolean canMute, boolean muted, View view) {
        if (canMute && muted) {
            videoController.muteMyVideo(false);
        } else {
            videoController.muteMyVideo(true);
        }
        operationDialog.dismiss();
    }

    /**
     * Builds the menu for a non-host who taps their own row. It has the same hidden buttons and
     * snapshot labels as bindHostSelfMenu, but the name is marked only as the local user, and
     * audio clicks go to onSelfAudioClick.
     */
    private void bindSelfMenu(ConstraintLayout constraintLayout, ZHUMUInMeetingUserInfo userInfo) {
        TextView tvName = constraintLayout.findViewById(R.id.tv_name);
        TextView tvAudio = constraintLayout.findViewById(R.id.tv_audio);
        TextView tvVideo = constraintLayout.findViewById(R.id.tv_video);
        TextView tvChat = constraintLayout.findViewById(R.id.tv_chat);
        TextView tvChangeName = constraintLayout.findViewById(R.id.tv_change_name);
        TextView tvSetHost = constraintLayout.findViewById(R.id.tv_set_meeting_host);
        TextView tvRemoveUser = constraintLayout.findViewById(R.id.tv_move_meeting);

        tvChat.setVisibility(View.GONE);
        tvSetHost.setVisibility(View.GONE);
        tvRemoveUser.setVisibility(View.GONE);

        tvName.setText(userInfo.getUserName() + "(我)");
        boolean audioMuted = audioController.isMyAudioMuted();
        boolean canUnmuted = audioController.canUnmuteMyAudio();
        if (audioMuted) {
            tvAudio.setText("取消静音");
        } else {
            tvAudio.setText("静音");
        }
        boolean videoMuted = videoController.isMyVideoMuted();
        boolean canUnmutedVideo = videoController.canUnmuteMyVideo();
        if (videoMuted) {
            tvVideo.setText("开启视频");
        } else {
            tvVideo.setText("停止视频");
        }
        tvAudio.setOnClickListener(view -> onSelfAudioClick(canUnmuted, audioMuted, view));
        tvVideo.setOnClickListener(view -> onSelfVideoClick(canUnmutedVideo, videoMuted, view));
        tvChangeName.setOnClickListener(view -> onSelfChangeName(userInfo, view));
    }

    /**
     * Builds the menu for a non-host who taps someone else. Only the name, chat and cancel stay
     * visible. The name gets a host suffix when that user is host, and chat opens the chat screen.
     */
    private void bindAttendeeMenu(ConstraintLayout constraintLayout, ZHUMUInMeetingUserInfo userInfo) {
        TextView tvName = constraintLayout.findViewById(R.id.tv_name);
        TextView tvAudio = constraintLayout.findViewById(R.id.tv_audio);
        TextView tvVideo = constraintLayout.findViewById(R.id.tv_video);
        TextView tvChat = constraintLayout.findViewById(R.id.tv_chat);
        TextView tvChangeName = constraintLayout.findViewById(R.id.tv_change_name);
        TextView tvSetHost = constraintLayout.findViewById(R.id.tv_set_meeting_host);
        TextView tvRemoveUser = constraintLayout.findViewById(R.id.tv_move_meeting);

        tvAudio.setVisibility(View.GONE);
        tvVideo.setVisibility(View.GONE);
        tvChangeName.setVisibility(View.GONE);
        tvSetHost.setVisibility(View.GONE);
        tvRemoveUser.setVisibility(View.GONE);

        if (inMeetingService.isHostUser(userInfo.getUserId())) {
            tvName.setText(userInfo.getUserName() + "(主持人)");
        } else {
            tvName.setText(userInfo.getUserName());
        }
        tvChat.setOnClickListener(view -> onChatWithHostClick(view));
    }

    /**
     * Rebuilds the full row list from the service and replaces the adapter's data, which also
     * drops any search filter from the rows. It also records the host's name and refreshes the
     * title count.
     */
    private void refreshAttendeeList() {

        List<ZHUMUInMeetingUserInfo> userInfos = new ArrayList<>();

        List<Long> users = inMeetingService.getInMeetingUserList();
        for (Long userId : users) {
            ZHUMUInMeetingUserInfo userInfo = inMeetingService.getUserInfoById(userId);
            // Ids whose info lookup returns null get no row; they are also skipped when recording
            // the host name.
            if (userInfo != null) {
                if (inMeetingService.isHostUser(userId)) {
                    hostName = userInfo.getUserName();
                }
                userInfos.add(userInfo);
            }
        }
        attendeeAdapter.setList(userInfos);
        // The title count is the size of a user id list taken from a separate SDK instance, not
        // the number of rows added above.
        int attendeeNum = ZoomSDK.getInstance().getInMeetingService().getInMeetingUserList().size();
        // The count is passed to the format resource as a String argument.
        String title = String.format(getString(R.string.meeting_in_meeting_user_count), "" + attendeeNum);
        tvAttendeeNum.setText(title);
    }

    /**
     * Hosts see mute-all and unmute-all and no self-mute button; everyone else sees only the
     * self-mute button. This must run after the adapter is created, because it registers the row
     * click on the adapter.
     */
    private void initListeners() {
        if (inMeetingService.isMeetingHost()) {
            tvMuteAll.setVisibility(View.VISIBLE);
            tvUnmuteAll.setVisibility(View.VISIBLE);
            tvUnmuteMy.setVisibility(View.GONE);
        } else {
            tvMuteAll.setVisibility(View.GONE);
            tvUnmuteAll.setVisibility(View.GONE);
            tvUnmuteMy.setVisibility(View.VISIBLE);
        }
        ivDismiss.setOnClickListener(view -> onDismissClick(view));
        tvMuteAll.setOnClickListener(view -> onMuteAllClick(view));
        tvUnmuteAll.setOnClickListener(view -> onUnmuteAllClick(view));
        tvInvite.setOnClickListener(view -> onInviteClick(view));
        tvUnmuteMy.setOnClickListener(view -> onUnmuteMyClick(view));
        attendeeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onAttendeeItemClick(baseQuickAdapter, view, i));
        etSearchAttendee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list through refreshAttendeeList. Otherwise the
                // rows are rebuilt from the service and a row is kept only if its name equals the
                // trimmed text exactly, case included. So "Ann" matches neither "Anna" nor "ann".
                if (StringFormatUtils.isEmpty(etSearchAttendee.getText().toString())) {
                    refreshAttendeeList();
                } else {
                    List<ZHUMUInMeetingUserInfo> attendeeInfos = new ArrayList<>();
                    for (Long userId : inMeetingService.getInMeetingUserList()) {
                        ZHUMUInMeetingUserInfo userInfo = inMeetingService.getUserInfoById(userId);
                        if (userInfo != null && userInfo.getUserName().equals(etSearchAttendee.getText().toString().trim())) {
                            attendeeInfos.add(userInfo);
                        }
                    }
                    attendeeAdapter.setList(attendeeInfos);
                }

            }
        });
    }

    /**
     * Builds invitation text from the current meeting number, host name and URL, and shares it
     * through ShareHelper anchored to rootView. The title falls back to the meeting number when
     * the topic is empty; for example, meeting 123 with no topic is titled "123".
     */
    private void shareInvitation() {

        long meetingNumber = inMeetingService.getCurrentMeetingNumber();
        String url = inMeetingService.getCurrentMeetingUrl();
        String topic = inMeetingService.getCurrentMeetingTopic();
        if (StringFormatUtils.isEmpty(topic)) {
            topic = meetingNumber + "";
        }
        String content = "会议号：" + meetingNumber;
        // hostName is the value recorded by the last refreshAttendeeList pass.
        content += "\n主持人：" + hostName;
        content += "\n邀请链接：" + url;
        Share share = new Share(topic, content, url, Share.ShareType.LIVE);
        new ShareHelper(getActivity()).shareWithAnchor(share, rootView);
    }

    // ----------------------------- Event Handler ------------------------------

    private void onAttendeeItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        // position indexes the adapter's current rows, which may be the filtered search results,
        // not the full user list.
        ZHUMUInMeetingUserInfo userInfo = (ZHUMUInMeetingUserInfo) baseQuickAdapter.getData().get(position);
        showOperationMenu(userInfo);
    }

    private void onCancelClick(View view) {
        operationDialog.dismiss();
    }

    /**
     * Closes the whole participant sheet, not just a menu.
     */
    private void onDismissClick(View view) {
        dismiss();
    }

    private void onMuteAllClick(View view) {
        muteAllAttendees();
    }

    /**
     * Shows the mute-all confirmation popup, and only its second callback acts. That callback
     * casts the last value it receives to boolean and passes it to muteAllAttendeeAudio. A
     * non-null but empty array still calls muteAllAttendeeAudio(false); a null array skips the
     * call.
     */
    private void muteAllAttendees() {
        PopupDialogs.showMeetingMuted(getContext(), new ActionCallback() {
            @Override
            protected void doInvoke(Object... objs) {

            }
        }, new ActionCallback() {
            @Override
            protected void doInvoke(Object... objs) {
                if (objs != null) {
                    boolean isMute = false;
                    for (Object obj : objs) {
                        isMute = (boolean) obj;
                    }
                    audioController.muteAllAttendeeAudio(isMute);
                }
            }
        }, rootView);
    }

    /**
     * Unmutes all participants at once, with no confirmation popup.
     */
    private void onUnmuteAllClick(View view) {
        audioController.unmuteAllAttendeeAudio();
    }

    private void onInviteClick(View view) {
        shareInvitation();
    }

    /**
     * Unlike the menu handlers, this reads the audio state when clicked. It unmutes only if muted
     * and allowed, otherwise it mutes. The button's label is changed separately, by
     * onUserAudioStatusChanged.
     */
    private void onUnmuteMyClick(View view) {
        boolean audioMuted = audioController.isMyAudioMuted();
        boolean allowUnmuted = audioController.canUnmuteMyAudio();
        if (allowUnmuted && audioMuted) {
            audioController.muteMyAudio(false);
        } else {
            audioController.muteMyAudio(true);
        }
    }

    /**
     * No arguments are stored; all state comes from the meeting service once the dialog is
     * created.
     */
    public static AttendeeListDialogFragment newInstance() {
        return new AttendeeListDialogFragment();
    }

    // ----------------------------- Lifecycle ------------------------------

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The whole sheet is built here, so the bound views, adapter and listeners exist as soon
        // as the dialog does. The steps after ButterKnife.bind depend on the bound fields being
        // set.
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        rootView = View.inflate(getContext(), R.layout.bottom_dialog_attendee_list, null);
        bottomSheetDialog.setContentView(rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // The content is forced to the screen height minus the status bar, for example 2340 − 80 =
        // 2260 px. The same value becomes the peek height when the sheet is shown.
        int height = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);

        // Binding must come before the adapter and listener setup, which use rvList and the bound
        // buttons.
        unbinder = ButterKnife.bind(this, rootView);

        bottomSheetDialog.setOnShowListener(dialog -> expandBottomSheet(height, dialog));

        attendeeAdapter = new AttendeeListAdapter(new ArrayList<>());
        rvList.setAdapter(attendeeAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        initListeners();
        // Fills the empty adapter and the title once. Later changes come from the search box or
        // the public event methods.
        refreshAttendeeList();

        return bottomSheetDialog;
    }

    /**
     * Builds a new bottom-aligned menu dialog each time a row is tapped and stores it in
     * operationDialog, replacing the reference to the previous one. Two checks choose one of four
     * layouts: whether the local user is host, and whether the tapped id is the local user's own
     * id.
     */
    private void showOperationMenu(ZHUMUInMeetingUserInfo userInfo) {
        operationDialog = new Dialog(getContext(), R.style.BottomDialog);
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_bottom_operation_meeting, null);

        // 取消按钮关闭操作菜单
        TextView tvCancel = (TextView) constraintLayout.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> onCancelClick(view));

        if (inMeetingService.isMeetingHost()) {
            // Host
            if (inMeetingService.getMyUserID() == userInfo.getUserId()) {
                bindHostSelfMenu(constraintLayout, userInfo);
            } else {
                bindHostAttendeeMenu(constraintLayout, userInfo);
            }
        } else {
            // Self or Attendee
            if (inMeetingService.getMyUserID() == userInfo.getUserId()) {
                bindSelfMenu(constraintLayout, userInfo);
            } else {
                bindAttendeeMenu(constraintLayout, userInfo);
            }
        }

        // 将布局设置给 Dialog
        operationDialog.setContentView(constraintLayout);
        // The window sits at the bottom at full display width. Its height is the content's
        // measured height, and measure(0, 0) passes UNSPECIFIED for both dimensions, so the
        // content takes its natural size.
        Window dialogWindow = operationDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        constraintLayout.measure(0, 0);
        lp.height = constraintLayout.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);

        operationDialog.show();
    }

    /**
     * Clears the bound view fields through the unbinder created in onCreateDialog.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Replaces every row whose id matches with fresh info from the service, keeping the old row
     * when the lookup returns null, then redraws all rows. Only the given id is refreshed, and
     * rows hidden by the search filter are not added back.
     */
    public void onMeetingHostChanged(long userId) {
        for (int i = 0; i < attendeeAdapter.getData().size(); i++) {
            ZHUMUInMeetingUserInfo userInfo = attendeeAdapter.getData().get(i);
            if (userInfo.getUserId() == userId) {
                ZHUMUInMeetingUserInfo freshInfo = inMeetingService.getUserInfoById(userId);
                if (freshInfo != null) {
                    attendeeAdapter.getData().set(i, freshInfo);
                }
            }
        }
        attendeeAdapter.notifyDataSetChanged();
    }

    /**
     * Appends rows for the ids whose info resolves, at the end of the current and possibly
     * filtered data. The title count is left unchanged.
     */
    public void onMeetingUserJoin(List<Long> list) {
        List<ZHUMUInMeetingUserInfo> userInfos = new ArrayList<>();
        for (Long userId : list) {
            ZHUMUInMeetingUserInfo userInfo = inMeetingService.getUserInfoById(userId);
            if (userInfo != null) {
                userInfos.add(userInfo);
            }
        }
        attendeeAdapter.addData(userInfos);
    }

    /**
     * Does a full reload instead of removing rows. This resets the rows to the unfiltered list
     * even while search text remains, and it refreshes the title count.
     */
    public void onMeetingUserLeave(List<Long> list) {
        refreshAttendeeList();
    }

    /**
     * Same row refresh as onMeetingHostChanged: matching rows get fresh info if the lookup
     * succeeds, then all rows are redrawn.
     */
    public void onMeetingUserUpdated(long userId) {
        for (int i = 0; i < attendeeAdapter.getData().size(); i++) {
            ZHUMUInMeetingUserInfo userInfo = attendeeAdapter.getData().get(i);
            if (userInfo.getUserId() == userId) {
                ZHUMUInMeetingUserInfo freshInfo = inMeetingService.getUserInfoById(userId);
                if (freshInfo != null) {
                    attendeeAdapter.getData().set(i, freshInfo);
                }
            }
        }
        attendeeAdapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the matching rows. When the id is the local user's, it also sets the self-mute
     * button label from the current mute state. This happens only if the local user's row is
     * present in the adapter, so a search that hides that row leaves the label unchanged.
     */
    public void onUserAudioStatusChanged(long userId) {
        for (int i = 0; i < attendeeAdapter.getData().size(); i++) {
            ZHUMUInMeetingUserInfo userInfo = attendeeAdapter.getData().get(i);
            if (userInfo.getUserId() == userId) {
                ZHUMUInMeetingUserInfo freshInfo = inMeetingService.getUserInfoById(userId);
                if (freshInfo != null) {
                    attendeeAdapter.getData().set(i, freshInfo);
                }
                if (userId == inMeetingService.getMyUserID()) {
                    // self mute status
                    boolean audioMuted = audioController.isMyAudioMuted();
                    tvUnmuteMy.setText(audioMuted ? "解除静音" : "静音");
                }
            }
        }
        attendeeAdapter.notifyDataSetChanged();
    }

    /**
     * Same row refresh as onMeetingUserUpdated; no button label is changed for video.
     */
    public void onUserVideoStatusChanged(long userId) {
        for (int i = 0; i < attendeeAdapter.getData().size(); i++) {
            ZHUMUInMeetingUserInfo userInfo = attendeeAdapter.getData().get(i);
            if (userInfo.getUserId() == userId) {
                ZHUMUInMeetingUserInfo freshInfo = inMeetingService.getUserInfoById(userId);
                if (freshInfo != null) {
                    attendeeAdapter.getData().set(i, freshInfo);
                }
            }
        }
        attendeeAdapter.notifyDataSetChanged();
    }

}
