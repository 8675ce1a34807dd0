/*
 * Lets the user schedule a new meeting or edit an existing one. initData picks the mode from the
 * "from" extra. In edit mode it fills the form from the "bean" extra. It then asks the presenter
 * for the duration cap and wires the listeners. The start and end pickers write startDate and
 * endDate, which both the duration hints and submitMeeting read. The header button runs
 * submitMeeting, which validates the form in a fixed order and hands a CreateMeetingPostBody to
 * the presenter. The success callbacks post refresh events over EventBus and close the page.
 */
package com.galbetra.meeting.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.bigkoo.pickerviews.TimePicker;
import com.bigkoo.pickerviews.view.TimeType;
import com.common.base.event.meeting.EditFinishEvent;
import com.common.base.event.meeting.RefreshListEvent;
import com.common.base.model.meeting.ConvertedMeetingBean;
import com.common.base.model.meeting.CreateMeetingPostBody;
import com.common.base.model.meeting.MeetingItemBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.lorvario.router.base.BaseActivity;
import com.galbetra.android.lib.util.DateUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.MeetingEditContract;
import com.galbetra.meeting.presenter.MeetingEditPresenterImpl;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 预约会议配置 / 编辑会议
 * <p>
 * 双模式：FROM_SCHEDULE_MEETING 为新建模式，其他值为编辑模式
 * 通过会议开始/结束时间选择器配置会议参数
 */
@SuppressLint({"UseSwitchCompatOrMaterialCode", "NonConstantResourceId"})
@Router("configScheduleMeeting")
public class ConfigScheduleMeetingActivity extends BaseActivity<MeetingEditContract.MeetingEditPresenter>
        implements MeetingEditContract.MeetingEditView {

    /** 新建会议入口标识 */
    public static final int FROM_SCHEDULE_MEETING = 0x35d;

    // Like any value other than FROM_SCHEDULE_MEETING, this one makes initData open the page in
    // edit mode.
    public static final int FROM_OTHER_SOURCE = 0x19e;

    // The views below are assigned by ConfigScheduleMeetingActivity_ViewBinding from their layout
    // ids and set back to null by its unbind.
    @BindView(R2.id.etMeetingTitle)
    EditText etMeetingTitle;

    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;

    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;

    @BindView(R2.id.tvMeetingCode)
    TextView tvMeetingCode;

    // Its checked state goes into the request body as it stands; fillForm does not set it from the
    // edited meeting.
    @BindView(R2.id.switchPersonalCode)
    Switch switchPersonalCode;

    @BindView(R2.id.switchPassword)
    Switch switchPassword;

    @BindView(R2.id.ivCodeInfo)
    ImageView ivCodeInfo;

    // Shown or hidden together with switchPassword, by fillForm when restoring and by
    // onPasswordSwitchChanged afterwards.
    @BindView(R2.id.llPassword)
    LinearLayoutCompat llPassword;

    @BindView(R2.id.etMeetingPassword)
    EditText etMeetingPassword;

    /** 会议开始时间 */
    private Date startDate;

    /** 会议结束时间 */
    private Date endDate;

    /** 当前编辑的会议数据（编辑模式下使用） */
    private ConvertedMeetingBean editingMeeting;

    /** 是否为普通用户，普通用户有时长限制 */
    private boolean isNormalUser;

    /** 最大会议时长（小时） */
    private int maxDurationHours = 24;

    @Override
    protected int getLayout() {
        return R.layout.activity_config_schedule_meeting;
    }

    @Override
    protected MeetingEditContract.MeetingEditPresenter createPresenter() {
        return new MeetingEditPresenterImpl();
    }

    /** 新建会议成功回调 */
    @Override
    public void onMeetingSaved(MeetingItemBean data) {
        // Posting before finish lets subscribers of RefreshListEvent react to the new meeting
        // while this page closes.
        EventBus.getDefault().post(new RefreshListEvent());
        finish();
    }

    /** 编辑会议成功回调 */
    @Override
    public void onMeetingUpdated(MeetingItemBean data) {
        EventBus.getDefault().post(new RefreshListEvent());
        // The edit path also posts EditFinishEvent before closing, on top of the list refresh that
        // both paths send.
        EventBus.getDefault().post(new EditFinishEvent());
        finish();
    }

    /** 设置最大会议时长（小时） */
    @Override
    public void onCountLoaded(Integer hours) {
        // Replaces the default of 24 with the value requested by presenter.fetchCount in initData.
        // Until it arrives, submitMeeting checks durations against 24.
        this.maxDurationHours = hours;
    }

    @Override
    public void initData(Bundle bundle) {
        // Calling equals on the literal keeps a null systemUserType from throwing; any type other
        // than NORMAL skips the 40-minute hints.
        isNormalUser = "NORMAL".equals(UserInfoManager.getInstance().getZhumuUserInfo().systemUserType);

        editingMeeting = getIntent().getParcelableExtra("bean");
        // A missing extra is replaced by an empty bean, so fillForm and buildRequestBody read
        // fields without a null check.
        if (editingMeeting == null) {
            editingMeeting = new ConvertedMeetingBean();
        }

        // Defaults to 0, which is not FROM_SCHEDULE_MEETING, so an intent without this extra opens
        // in edit mode.
        final int from = getIntent().getIntExtra("from", 0);
        if (from == FROM_SCHEDULE_MEETING) {
            // 新建模式
            setTitle3(getString(R.string.schedule_meeting));
            addRightButton(false);
        } else {
            // 编辑模式
            setTitle3(getString(R.string.edit_meeting));
            fillForm(editingMeeting);
            addRightButton(true);
        }

        // The cap comes back later through onCountLoaded; a submit before then is checked against
        // the default.
        presenter.fetchCount();
        bindListeners();
        etMeetingTitle.requestFocus();
    }

    /**
     * 填充表单数据（编辑模式）
     */
    private void fillForm(ConvertedMeetingBean data) {
        // Each date field is set only when the bean has a time string. Otherwise the label shows
        // the current time but the field stays null, so the end picker stays locked and
        // submitMeeting still asks for a time until one is picked.
        Date start = new Date();
        if (!StringFormatUtils.isEmpty(data.startTime)) {
            start = DateUtils.parseIsoToLocalDate(data.startTime);
            startDate = start;
        }
        Date end = new Date();
        if (!StringFormatUtils.isEmpty(data.endTime)) {
            end = DateUtils.parseIsoToLocalDate(data.endTime);
            endDate = end;
        }
        tvStartTime.setText(formatDateTime(start));
        tvEndTime.setText(formatDateTime(end));
        tvStartTime.setTextColor(getResources().getColor(R.color.common_font_first_class));
        tvEndTime.setTextColor(getResources().getColor(R.color.common_font_first_class));

        etMeetingTitle.setText(data.title);

        // Visibility is set by hand because bindListeners attaches onPasswordSwitchChanged only
        // after fillForm has run, so setChecked here triggers no listener.
        boolean hasPassword = !StringFormatUtils.isEmpty(data.password);
        switchPassword.setChecked(hasPassword);
        llPassword.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        etMeetingPassword.setText(data.password);
    }

    /**
     * 格式化日期时间显示
     * <p>格式示例："2023年11月2日 周四 15:21"</p>
     */
    private String formatDateTime(Date date) {
        // Calendar uses the device's default time zone, so the label shows local time. For
        // example, 2023-11-02 09:05, a Thursday, gives 2023年11月2日 周四 09:05.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        final StringBuilder sb = new StringBuilder();
        sb.append(cal.get(Calendar.YEAR)).append("年");
        // Calendar.MONTH counts from 0, so November (10) is shown as 11.
        sb.append(cal.get(Calendar.MONTH) + 1).append("月");
        sb.append(cal.get(Calendar.DATE)).append("日 ");
        sb.append(weekdayName(cal.get(Calendar.DAY_OF_WEEK))).append(" ");
        // Hour and minute are padded by hand to two digits (9 becomes 09); year, month and day are
        // not padded.
        sb.append(cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "").append(cal.get(Calendar.HOUR_OF_DAY)).append(":");
        sb.append(cal.get(Calendar.MINUTE) < 10 ? "0" : "").append(cal.get(Calendar.MINUTE));
        return sb.toString();
    }

    /** 将星期数字转为中文名称 */
    private String weekdayName(int day) {
        // Calendar numbers the week from SUNDAY = 1 to SATURDAY = 7; any other value falls back to
        // 未知.
        switch (day) {
            case 1: return "周日";
            case 2: return "周一";
            case 3: return "周二";
            case 4: return "周三";
            case 5: return "周四";
            case 6: return "周五";
            case 7: return "周六";
            default: return "未知";
        }
    }

    /**
     * 绑定所有控件点击/监听事件
     */
    private void bindListeners() {
        tvStartTime.setOnClickListener(this::showStartTimePicker);
        tvEndTime.setOnClickListener(this::showEndTimePicker);

        switchPassword.setOnCheckedChangeListener(this::onPasswordSwitchChanged);
        ivCodeInfo.setOnClickListener(this::showCodeInfoPopup);

        etMeetingTitle.setOnEditorActionListener(this::onTitleEditorAction);
        etMeetingPassword.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    /** 显示开始时间选择器 */
    private void showStartTimePicker(View v) {
        KeyboardUtils.hideKeyboard(this);
        // Both pickers span the current year and the next, and open on the present moment rather
        // than on a time picked earlier.
        final TimePicker picker = new TimePicker(getContext(), TimeType.MONTH_DAY_HOUR_MIN);
        picker.show();
        picker.setRange(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.YEAR) + 1);
        picker.setTime(new Date());
        picker.setOnTimeSelectListener(this::onStartTimePicked);
    }

    /** 显示结束时间选择器 */
    private void showEndTimePicker(View v) {
        KeyboardUtils.hideKeyboard(this);
        // The end picker is refused until a start exists, because onEndTimePicked measures its
        // duration hint from startDate.
        if (startDate == null) {
            ToastUtils.showToast("请先选择开始时间");
            return;
        }
        final TimePicker picker = new TimePicker(getContext(), TimeType.MONTH_DAY_HOUR_MIN);
        picker.show();
        picker.setRange(
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.YEAR) + 1);
        picker.setTime(new Date());
        picker.setOnTimeSelectListener(this::onEndTimePicked);
    }

    /** 密码 Switch 变化时显示/隐藏密码输入框 */
    private void onPasswordSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        llPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /** 显示会议码说明弹窗 */
    private void showCodeInfoPopup(View anchor) {
        // Tapping outside the popup dismisses it.
        final View content = LayoutInflater.from(getContext()).inflate(R.layout.meeting_pop_code_info, null);
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build(this, content)
                .setOutsideTouchDismiss(true).setAlpha(0.9f).createPopupWindow();
        popupWindow.showAtAnchorView(anchor, 1, 0);
    }

    /** 标题输入框回车：隐藏键盘并取消焦点 */
    private boolean onTitleEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action and key event, so the title field consumes them and the
        // editor's default action never runs.
        KeyboardUtils.hideKeyboard(etMeetingTitle, getContext());
        etMeetingTitle.clearFocus();
        return true;
    }

    /** 密码输入框回车：隐藏键盘并取消焦点 */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the DONE action is handled; any other action returns false and keeps the editor's
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(etMeetingPassword, getContext());
            etMeetingPassword.clearFocus();
            return true;
        }
        return false;
    }

    /** 开始时间选择回调 */
    private void onStartTimePicked(Date selectedDate) {
        // 普通用户时长限制提示
        if (isNormalUser && endDate != null) {
            // The difference is measured in fractional minutes. A start of 10:00 against an end of
            // 10:45 gives 45.0, which is over 40 and shows the tip; exactly 40.0 does not. The tip
            // only informs, and the picked time is still stored below.
            double diffMin = (endDate.getTime() - selectedDate.getTime()) / 60_000.0;
            if (diffMin * 1.0 > 40) {
                PopupDialogs.showTextMessage(
                        getContext(),
                        this.getString(R.string.normal_user_time_limit_tip_change_line),
                        "确定",
                        null);
            }
        }

        tvStartTime.setText(formatDateTime(selectedDate));
        tvStartTime.setTextColor(getResources().getColor(R.color.common_font_first_class));
        startDate = selectedDate;
    }

    /** 结束时间选择回调 */
    private void onEndTimePicked(Date selectedDate) {
        // 普通用户时长限制提示
        if (isNormalUser && startDate != null) {
            // The same 40-minute hint, measured from the stored startDate to the newly picked end.
            // An end before the start gives a negative difference and no tip.
            double diffMin = (selectedDate.getTime() - startDate.getTime()) / 60_000.0;
            if (diffMin * 1.0 > 40) {
                PopupDialogs.showTextMessage(
                        getContext(),
                        this.getString(R.string.normal_user_time_limit_tip_change_line),
                        "确定",
                        null);
            }
        }

        tvEndTime.setText(formatDateTime(selectedDate));
        tvEndTime.setTextColor(getResources().getColor(R.color.common_font_first_class));
        endDate = selectedDate;
    }

    /** 右上角按钮点击：隐藏键盘并提交 */
    private void onRightButtonClick(boolean isEdit, View v) {
        KeyboardUtils.hideKeyboard(this);
        // isEdit is the value captured when addRightButton created the button.
        submitMeeting(isEdit);
    }

    /**
     * 提交会议（新建或编辑）
     */
    private void submitMeeting(boolean isEdit) {
        // Checks run in this order: title, both times present, start in the future, end after
        // start, duration cap, then password. The first failure shows a toast and returns without
        // calling the presenter.
        final String title = etMeetingTitle.getText().toString();
        if (StringFormatUtils.isEmpty(title)) {
            ToastUtils.showToast("请输入会议主题");
            return;
        }

        if (startDate == null || endDate == null) {
            ToastUtils.showToast("请选择会议时间");
            return;
        }

        // 校验：开始时间需晚于当前时间
        if (startDate.before(new Date())) {
            ToastUtils.showToast("开始时间需晚于当前时间");
            return;
        }

        // 校验：结束时间需晚于开始时间
        if (!startDate.before(endDate)) {
            ToastUtils.showToast("结束时间需晚于开始时间");
            return;
        }

        // 校验会议时长上限
        final long durationMs = endDate.getTime() - startDate.getTime();
        // Hours are compared as a fraction and strictly. With a cap of 24, exactly 86,400,000 ms
        // gives 24.0 and passes, while 24 h 1 min gives about 24.02 and is rejected.
        if (durationMs * 1.0 / 3_600_000L > maxDurationHours) {
            ToastUtils.showToast(String.format(Locale.CHINA, "会议持续时长不得超过%d小时", maxDurationHours));
            return;
        }

        // 密码校验
        if (switchPassword.isChecked() && StringFormatUtils.isEmpty(etMeetingPassword.getText().toString())) {
            ToastUtils.showToast("请输入会议密码");
            return;
        }

        // 构建请求体并提交
        if (isEdit) {
            // Edit mode sends a body that starts with the meeting id to updateMeeting; new mode
            // sends one without it to submitMeeting.
            presenter.updateMeeting(buildRequestBody(true));
        } else {
            presenter.submitMeeting(buildRequestBody(false));
        }
    }

    /**
     * 构建请求体
     * <p>编辑模式包含会议 ID，新建模式不包含</p>
     */
    @NotNull
    private CreateMeetingPostBody buildRequestBody(boolean isEdit) {
        // Both bodies carry the status PLANNED, the current form values and the two dates passed
        // through DateUtils.formatIsoUtc; they differ only in the leading editingMeeting.id.
        if (isEdit) {
            return new CreateMeetingPostBody(
                    editingMeeting.id,
                    "PLANNED",
                    etMeetingTitle.getText().toString(),
                    switchPassword.isChecked(),
                    etMeetingPassword.getText().toString(),
                    DateUtils.formatIsoUtc(startDate),
                    DateUtils.formatIsoUtc(endDate),
                    false,
                    switchPersonalCode.isChecked(),
                    "");
        } else {
            return new CreateMeetingPostBody(
                    "PLANNED",
                    etMeetingTitle.getText().toString(),
                    switchPassword.isChecked(),
                    etMeetingPassword.getText().toString(),
                    DateUtils.formatIsoUtc(startDate),
                    DateUtils.formatIsoUtc(endDate),
                    false,
                    switchPersonalCode.isChecked(),
                    "");
        }
    }

    /** 添加右上角按钮（预约/保存） */
    private void addRightButton(boolean isEdit) {
        // The button is built in code and placed in the base class's header. Its click lambda
        // captures isEdit, so it submits in the mode it was created for.
        TextView rightText = new TextView(getContext());
        headLayout.setRightLayout(rightText);
        rightText.setText(isEdit ? "保存" : "预约");
        rightText.setTextSize(17f);
        // 10 dp of padding on every side, converted to pixels for the screen density, widens the
        // tappable area around the text.
        int pad = DensityUtil.dp2px(getContext(), 10.0F);
        rightText.setPaddingRelative(pad, pad, pad, pad);
        rightText.setTextColor(Color.parseColor(isEdit ? "#333333" : "#00BDB9"));
        rightText.setOnClickListener((v) -> onRightButtonClick(isEdit, v));
    }
}
