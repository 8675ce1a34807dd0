/*
 * Shows one scheduled meeting and lets the user join it, share an invitation and, for its
 * originator, edit or cancel it. initData reads the meeting id from the intent and asks the
 * presenter for the meeting. onMeetingFetched stores the result in meetingItem, prepares share
 * text, wires the join, invite and password listeners, fills the screen and, when allowed, adds
 * the more menu. Joining and sharing read meetingItem, so they work only after that fetch.
 * Cancelling goes through the presenter and ends in onMeetingCancelled; JoinedMeetingEvent and
 * EditFinishEvent from the event bus also close the screen.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;

import com.common.base.event.meeting.EditFinishEvent;
import com.common.base.event.meeting.JoinedMeetingEvent;
import com.common.base.event.meeting.RefreshListEvent;
import com.common.base.model.Share;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.util.TextViewHelper;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.coorchice.library.SuperTextView;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.certify.AppRouter;
import com.galbetra.android.lib.config.AppConfig;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.MeetingCancelContract;
import com.galbetra.meeting.model.SdkConstants;
import com.galbetra.meeting.preferences.MeetingSdkManager;
import com.galbetra.meeting.preferences.ShareDialogHelper;
import com.galbetra.meeting.presenter.MeetingCancelPresenterImpl;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
@Router("meetingInfo")
public class MeetingInfoActivity extends BaseActivity<MeetingCancelContract.MeetingCancelPresenter> implements MeetingCancelContract.MeetingCancelView {

    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R2.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R2.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R2.id.tvMeetingCode)
    TextView tvMeetingCode;
    @BindView(R2.id.llPassword)
    LinearLayoutCompat llPassword;
    @BindView(R2.id.tvMeetingPassword)
    EditText etMeetingPassword;
    @BindView(R2.id.tvMeetingName)
    TextView tvMeetingName;
    @BindView(R2.id.tvMeetingDuration)
    TextView tvMeetingDuration;
    @BindView(R2.id.tvMeetingStatus)
    SuperTextView tvMeetingStatus;
    @BindView(R2.id.tvJoinMeeting)
    SuperTextView tvJoinMeeting;
    @BindView(R2.id.tvInvite)
    SuperTextView tvInvite;

    /**
     * Compared with the meeting's status strings to pick badge colours; ongoingStatus also hides
     * the more menu. Both must stay final with literal values, because the switch in
     * showMeetingInfo uses them as case labels, which need compile-time constants.
     */
    private final String waitingStatus = "待开始";
    private final String ongoingStatus = "进行中";

    /**
     * Id from the launching intent, used for the fetch and again when cancelling.
     */
    private String meetingId;
    /**
     * Replaced each time the more popup is shown, and dismissed by onMeetingCancelled.
     */
    private SmartPopupWindow popupWindow;
    /**
     * Raw meeting from the presenter. It is null until onMeetingFetched, and the join, share and
     * invite-text code read it.
     */
    private MeetingItemBean meetingItem;

    /**
     * Converted form of the meeting, kept for the edit screen.
     */
    private ConvertedMeetingBean convertedMeeting;

    @Override
    protected MeetingCancelContract.MeetingCancelPresenter createPresenter() {
        return new MeetingCancelPresenterImpl();
    }

    /**
     * 展示会议具体的数据
     */
    private void showMeetingInfo(ConvertedMeetingBean convertedMeetingBean) {
        convertedMeeting = convertedMeetingBean;
        // Times are formatted from the UTC strings to local time. Dates are shown as MM-dd
        // followed by the weekday stored in the bean.
        TextViewHelper.setTextSafe(tvStartTime, DateUtils.formatUtcToLocal(convertedMeetingBean.startTime, DateUtils.TIME_FORMAT_HM));
        TextViewHelper.setTextSafe(tvStartDate, DateUtils.formatUtcToLocal(convertedMeetingBean.startTime, "MM-dd") + " " + convertedMeetingBean.startWeekday);
        TextViewHelper.setTextSafe(tvEndTime, DateUtils.formatUtcToLocal(convertedMeetingBean.endTime, DateUtils.TIME_FORMAT_HM));
        TextViewHelper.setTextSafe(tvEndDate, DateUtils.formatUtcToLocal(convertedMeetingBean.endTime, "MM-dd") + " " + convertedMeetingBean.endWeekday);
        tvMeetingCode.setText(formatMeetingCode(convertedMeetingBean.zhumuConferenceId));
        // The password row is hidden when the password is blank, but the field is still filled.
        // joinMeeting sends whatever the field holds.
        llPassword.setVisibility(StringFormatUtils.isBlankOrWhitespace(convertedMeetingBean.password)? View.GONE:View.VISIBLE);
        etMeetingPassword.setText(convertedMeetingBean.password);
        tvMeetingName.setText(convertedMeetingBean.title);
        tvMeetingDuration.setText(getDurationText(convertedMeetingBean.startTime, convertedMeetingBean.endTime));
        // The badge is made visible only for a non-blank status; a blank one leaves its layout
        // visibility unchanged.
        if (!StringFormatUtils.isBlankOrWhitespace(convertedMeetingBean.status)) {
            tvMeetingStatus.setVisibility(View.VISIBLE);
            tvMeetingStatus.setText(convertedMeetingBean.status);
        }
        // Colours change only for the waiting and ongoing texts; any other status keeps the
        // default badge colours.
        switch (convertedMeetingBean.status) {
            case waitingStatus:
                tvMeetingStatus.setSolid(Color.parseColor("#FFF8E9"));
                tvMeetingStatus.setTextColor(Color.parseColor("#FEB625"));
                break;
            case ongoingStatus:
                tvMeetingStatus.setSolid(Color.parseColor("#E9FFF8"));
                tvMeetingStatus.setTextColor(Color.parseColor("#19CF98"));
                break;
        }
    }

    /**
     * 获取会议持续时长
     *
     * @param startTimeStr 开始时间
     * @param endTimeStr   结束时间
     * @return 经历的时长
     */
    private String getDurationText(String startTimeStr, String endTimeStr) {
        // Both ISO strings are parsed to dates, and the millisecond gap is cut to whole minutes by
        // integer division. A meeting of 90 minutes 59 seconds shows 90; an end before the start
        // gives a negative number.
        Date startTime = DateUtils.parseIsoToLocalDate(startTimeStr);
        Date endTime = DateUtils.parseIsoToLocalDate(endTimeStr);
        return (endTime.getTime() - startTime.getTime()) / 1000 / 60 + "分钟";
    }

    /**
     * 格式化会议号
     * 每3位用空格分割会议号
     *
     * @param conferenceId 会议号
     * @return 格式化后的会议号
     */
    private String formatMeetingCode(String conferenceId) {
        if (StringFormatUtils.isBlankOrWhitespace(conferenceId)) {
            return "";
        }
        // A space goes before every character whose index is a nonzero multiple of 3. So 123456789
        // becomes 123 456 789 and 1234567 becomes 123 456 7; a blank id returns an empty string.
        StringBuilder formattedCode = new StringBuilder();
        for (int i = 0; i < conferenceId.length(); i++) {
            if (i != 0 && i % 3 == 0) {
                formattedCode.append(" ");
            }
            formattedCode.append(conferenceId.charAt(i));
        }
        return formattedCode.toString();
    }

    /**
     * 格式化会议时间
     *
     * @param strStartTime 开始时间
     * @param strEndTime   结束时间
     * @return 格式化后的时间
     * 如果是一天的情况：展示为时间段 yyyy/MM/dd HH:mm-HH:mm
     * 如果是多天的情况：展示为yyyy/MM/dd HH:mm-yyyy/MM/dd HH:mm
     */
    private String formatTimeRange(String strStartTime, String strEndTime) {
        StringBuilder formattedDate = new StringBuilder();
        Calendar dateStart = DateUtils.parseIsoCalendar(strStartTime);
        Calendar dateEnd = DateUtils.parseIsoCalendar(strEndTime);
        // A meeting within one day shows the end as time only. Hour and minute are padded by hand,
        // so an end at 9:05 appends -09:05 after the full start.
        if (DateUtils.isSameDay(dateStart, dateEnd)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            formattedDate.append(format.format(dateStart.getTime()));
            formattedDate.append("-");
            if (dateEnd.get(Calendar.HOUR_OF_DAY) < 10) {
                formattedDate.append("0");
            }
            formattedDate.append(dateEnd.get(Calendar.HOUR_OF_DAY));
            formattedDate.append(":");
            if (dateEnd.get(Calendar.MINUTE) < 10) {
                formattedDate.append("0");
            }
            formattedDate.append(dateEnd.get(Calendar.MINUTE));
        } else {
            // Across days both ends use the full yyyy/MM/dd HH:mm pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            formattedDate.append(format.format(dateStart.getTime()));
            formattedDate.append("-");
            formattedDate.append(format.format(dateEnd.getTime()));
        }
        return formattedDate.toString();
    }

    /**
     * 初始化更多菜单
     */
    private void initMoreMenu() {
        // The more icon goes into the header's right slot. The popup view is inflated once here
        // and reused by every showMorePopup call.
        View right = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_imageview, null);
        headLayout.setRightLayout(right);
        ImageView ivMore = right.findViewById(R.id.ivMore);
        View meetingInfoMorePopView = LayoutInflater.from(getContext()).inflate(R.layout.meeting_pop_up_meeting_info, null);
        ivMore.setOnClickListener(v -> showMorePopup(meetingInfoMorePopView, v));
    }

    /**
     * 分享信息预处理
     */
    private void prepareInviteText() {
        // Builds the invitation text and stores it in the static SdkConstants fields. shareMeeting
        // rebuilds the same fields with different spacing before each share.
        String inviteTimesStr = meetingItem.originatorName;
        String inviteInfoStr = "";
        // Without a meeting name, the conference id fills the room label instead.
        if (StringFormatUtils.isBlankOrWhitespace(meetingItem.name)) {
            inviteInfoStr = inviteTimesStr + "邀请您加入【" + meetingItem.zhumuConferenceId + "的会议室】";
        } else {
            inviteInfoStr = inviteTimesStr + "邀请您加入【" + meetingItem.name + "】";
        }
        String url = "";
        // The link depends on the AppConfig debug flag.
        if (AppConfig.DEBUG) {
            url = "https://dwz.cn/1alJxkkw";
        } else {
            url = "https://dwz.cn/Lcejo192";
        }
        StringBuilder defaultSharedText = new StringBuilder();
        defaultSharedText.append(inviteInfoStr);
        defaultSharedText.append("\n");
        defaultSharedText.append("点击链接直接加入会议：");
        defaultSharedText.append("\n");
        defaultSharedText.append(url);
        defaultSharedText.append("\n");
        defaultSharedText.append("会议ID：");
        defaultSharedText.append(meetingItem.zhumuConferenceId);
        defaultSharedText.append("\n");
        // Uses this meeting's own password, as shareMeeting does.
        String inviteCode = meetingItem.password;
        // The password line is added only for a non-blank password.
        if (!StringFormatUtils.isBlankOrWhitespace(inviteCode)) {
            defaultSharedText.append("入会密码：");
            defaultSharedText.append(inviteCode);
            defaultSharedText.append("\n");
        }
        SdkConstants.defaultTitle = defaultSharedText.toString();
        SdkConstants.defaultHint = "【云诊会议】点击" + url + "加入会议";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_meeting_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for the join and edit-finished events, then starts the fetch. The screen stays
        // unfilled until onMeetingFetched runs.
        EventBus.getDefault().register(this);
        setTitle3("会议详情");
        // A missing id extra gives null, and that null is passed to the presenter unchanged.
        meetingId = getIntent().getStringExtra("id");
        presenter.fetchMeeting(meetingId);
    }

    /**
     * 初始化界面监听器
     */
    private void initListeners() {
        // Attached only after the meeting is fetched, so taps before that do nothing.
        tvJoinMeeting.setOnClickListener(v -> onJoinClick(v));
        tvInvite.setOnClickListener(v -> onInviteClick(v));
        etMeetingPassword.setOnEditorActionListener((v, actionId, event) ->
                onPasswordAction(v, actionId, event));
    }

    /**
     * 加入会议
     */
    private void joinMeeting() {
        // Settings are written onto the shared MeetingSdkManager instance, and then joinMeeting is
        // called with the user's nickname, the conference id and the typed password. So the
        // password box content is what gets sent, not meetingItem.password.
        MeetingSdkManager mMeetingSdkManager = MeetingSdkManager.getInstance(getApplication());
        mMeetingSdkManager.joinPassword = etMeetingPassword.getText().toString();
        mMeetingSdkManager.meetingNumber = meetingItem.id;
        mMeetingSdkManager.autoConnectVoip = true;
        // Meetings of type FAST set muteOnJoin.
        mMeetingSdkManager.muteOnJoin = "FAST".equals(meetingItem.conferenceType);
        // The start and end time strings are copied into these two fields unchanged.
        mMeetingSdkManager.instantMeetingNo = meetingItem.startTime;
        mMeetingSdkManager.startMeetingNo = meetingItem.endTime;
        mMeetingSdkManager.setJoinOptions(true, true, true);
        mMeetingSdkManager.joinMeeting(UserInfoManager.getInstance().getNickName(), meetingItem.zhumuConferenceId, etMeetingPassword.getText().toString());
    }

    /**
     * 分享会议的内容
     */
    private void shareMeeting() {
        // The share card summary combines the spaced meeting code and the time range. The longer
        // invitation text goes to SdkConstants.
        String conferenceIdStr = formatMeetingCode(meetingItem.zhumuConferenceId);
        String meetingTimeStr = formatTimeRange(meetingItem.startTime, meetingItem.endTime);
        String title = "会议号:" + conferenceIdStr + "\n会议时间:" + meetingTimeStr;
        String inviteTimesStr = meetingItem.originatorName;
        StringBuilder inviteInfoStr = new StringBuilder();
        if (StringFormatUtils.isBlankOrWhitespace(meetingItem.name)) {
            inviteInfoStr.append(inviteTimesStr);
            inviteInfoStr.append("邀请您加入【");
            inviteInfoStr.append(meetingItem.zhumuConferenceId);
            inviteInfoStr.append("的会议室】");
        } else {
            inviteInfoStr.append(inviteTimesStr);
            inviteInfoStr.append("邀请您加入【");
            inviteInfoStr.append(meetingItem.name);
            inviteInfoStr.append("】");
        }
        String url = "";
        if (AppConfig.DEBUG) {
            url = "https://dwz.cn/1alJxkkw";
        } else {
            url = "https://dwz.cn/Lcejo192";
        }
        StringBuilder defaultSharedText = new StringBuilder();
        defaultSharedText.append(inviteInfoStr);
        defaultSharedText.append("\n\n");
        defaultSharedText.append("点击链接直接加入会议：");
        defaultSharedText.append(url);
        defaultSharedText.append("\n\n");
        defaultSharedText.append("会议ID：");
        defaultSharedText.append(meetingItem.zhumuConferenceId);
        defaultSharedText.append("\n");
        String inviteCode = meetingItem.password;
        if (!StringFormatUtils.isBlankOrWhitespace(inviteCode)) {
            defaultSharedText.append("入会密码：");
            defaultSharedText.append(inviteCode);
            defaultSharedText.append("\n");
        }
        // Overwrites what prepareInviteText stored, using blank lines between parts and a hint
        // with a trailing full stop.
        SdkConstants.defaultTitle = defaultSharedText.toString();
        SdkConstants.defaultHint = "【云诊会议】点击" + url + "加入会议。";
        // The Share carries the card title, the summary and the link to ShareDialogHelper.
        Share share = new Share("会议邀请：" + meetingItem.name, title, url, Share.ShareType.MEETING);
        ShareDialogHelper shareDialogHelper = new ShareDialogHelper(MeetingInfoActivity.this);
        shareDialogHelper.shareWithDefaults(share);
    }

    /**
     * 显示更多弹窗
     *
     * @param meetingInfoMorePopView 更多弹窗的视图
     * @param v                      锚点对象
     */
    private void showMorePopup(View meetingInfoMorePopView, View v) {
        TextView tvEditMeeting = meetingInfoMorePopView.findViewById(R.id.tvEditMeeting);
        TextView tvCancelMeeting = meetingInfoMorePopView.findViewById(R.id.tvCancelMeeting);
        // A new popup is built on every tap and replaces popupWindow; it closes on an outside
        // touch.
        popupWindow = SmartPopupWindow.Builder.build(MeetingInfoActivity.this, meetingInfoMorePopView)
                .setAlpha(0.7f)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        popupWindow.showAtAnchorView(v, 2, 4);
        // Listeners are set on the shared popup view on each tap, replacing the previous ones.
        tvEditMeeting.setOnClickListener(v1 -> onEditClick(v1));
        tvCancelMeeting.setOnClickListener(v1 -> onCancelClick(v1));
    }

    /**
     * 点击加入会议按钮回调
     */
    private void onJoinClick(View v) {
        checkPermissionAndJoin();
    }

    /**
     * 点击分享按钮回调
     */
    private void onInviteClick(View v) {
        shareMeeting();
    }

    /**
     * 输入密码点击键盘回车
     */
    private boolean onPasswordAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action hides the keyboard and clears focus, not only a particular action, and
        // returning true consumes it.
        etMeetingPassword.clearFocus();
        KeyboardUtils.hideKeyboard(etMeetingPassword, this);
        return true;
    }

    /**
     * 编辑会议
     */
    private void onEditClick(View v) {
        // Opens the schedule screen with the converted meeting saved by showMeetingInfo. When
        // editing finishes, EditFinishEvent closes this screen.
        AppRouter.getResolver().openScheduleMeetingWithBean(getContext(), 414, convertedMeeting);
    }

    /**
     * 取消会议
     */
    private void onCancelClick(View v) {
        // The presenter cancel call runs only if the user confirms the dialog.
        PopupDialogs.showMessage(getContext(), "确定取消该会议？", new ActionCallback() {
            @Override
            protected void doInvoke(Object... args) {
                presenter.cancelMeeting(meetingId);
            }
        });
    }

    @Override
    public void onMeetingFetched(MeetingItemBean meetingItemBean) {
        // A null result leaves the screen unfilled and without listeners.
        if (meetingItemBean != null) {
            // meetingItem is set first because prepareInviteText and the listeners' actions read
            // it.
            meetingItem = meetingItemBean;
            prepareInviteText();
            initListeners();
            showMeetingInfo(ConvertedMeetingBean.convert(meetingItemBean));
            // The more menu appears only for the meeting's originator, and only when the meeting
            // is neither ongoing nor of type FAST.
            if (meetingItemBean.originatorId.equals(UserInfoManager.getInstance().getUserId())) {
                if (!ongoingStatus.equals(meetingItemBean.conferenceStatus) && !"FAST".equals(meetingItemBean.conferenceType)) {
                    initMoreMenu();
                }
            }
        }
    }

    @Override
    public void onMeetingCancelled() {
        // popupWindow is set here, since cancelling can only start from the popup built in
        // showMorePopup.
        popupWindow.dismiss();
        // Posts RefreshListEvent for any subscribers, then closes the screen.
        EventBus.getDefault().post(new RefreshListEvent());
        finish();
    }

    /**
     * Closes this screen once a meeting join is reported on the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(JoinedMeetingEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivityAfterEdit(EditFinishEvent event) {
        finish();
    }

    private void checkPermissionAndJoin() {
        // joinMeeting runs only after audio and camera permissions are granted. The request and
        // openSettings overrides only delegate to the parent adapter.
        PermissionUtil.requestAudioAndCamera(MeetingInfoActivity.this, new PermissionListenerAdapter() {
            @Override
            public void request(Activity activity, PermissionListener listener, String... permissions) {
                super.request(activity, listener, permissions);
            }

            @Override
            public void onGranted() {
                joinMeeting();
            }

            @Override
            public void openSettings(Activity activity) {
                super.openSettings(activity);
            }
        });

    }
}
