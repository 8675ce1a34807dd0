/*
 * Lets a logged-in user set a new password after verifying an SMS code, acting as the view for the
 * presenter built in createPresenter. Tapping the get-code button asks the presenter for a code
 * and starts a 60-second countdown that keeps the button disabled. The presenter replies through
 * onCodeSent or onCodeFailed. Tapping complete checks the code and both password fields locally,
 * and only then passes a ChangePhoneBody to presenter.updatePhone; success arrives in
 * onPhoneChanged. The countdown is created in lazyLoad, so the click handler and the callbacks
 * expect lazyLoad to have run first.
 */
package com.galbetra.meeting.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peoplecenter.ChangePhoneBody;
import com.common.base.util.EditTextUtil;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.CountDownButton;
import com.common.base.view.widget.dialog2.ActionCallback;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.lorvario.router.base.BaseFragment;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.meeting.R;
import com.galbetra.meeting.R2;
import com.galbetra.meeting.contract.ChangePhoneContract;
import com.galbetra.meeting.presenter.ChangePhonePresenterImpl;

public class ChangePassWordFragment extends BaseFragment<ChangePhoneContract.ChangePhonePresenter> implements ChangePhoneContract.ChangePhoneView {

    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.btn_get_code)
    Button btnGetCode;
    @BindView(R2.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R2.id.tv_pwd)
    TextView tvPwd;
    @BindView(R2.id.et_new_pwd2)
    EditText etNewPwd2;
    @BindView(R2.id.btn_complete)
    Button btnComplete;

    /**
     * Created in lazyLoad and cancelled in onDestroyView; it stays null until lazyLoad runs.
     */
    private CountDownButton countDownTimer;

    /**
     * Read from the stored doctor info in onCreate. It can stay null, in which case onCodeSent
     * fills in a fallback.
     */
    private String phone;

    @Override
    protected ChangePhoneContract.ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenterImpl();
    }

    @Override
    public void onCodeFailed() {
        // Stops the countdown and runs its finish step at once, then re-enables the button, so the
        // user can ask for a new code without waiting out the 60 seconds.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        btnGetCode.setEnabled(true);
        ToastUtils.showErrorToast(getContext(), getString(R.string.meeting_people_center_send_message_failure_hint));
    }

    @Override
    public void onCodeSent() {
        String sendSmsHint = getString(R.string.meeting_people_center_send_message_hint);
        // The fallback is written into the field, so later sends reuse it. The hint string's
        // placeholder receives the phone value through String.format.
        if (phone == null || phone.length() <= 0) {
            phone = "您的手机";
        }
        ToastUtils.showSuccessToast(getContext(), String.format(sendSmsHint, phone));
    }

    @Override
    public void onPhoneChanged() {
        ToastUtils.showSuccessToast(getActivity(), getString(R.string.meeting_people_center_update_password_success));
        // The success toast is shown before finish() is called.
        finish();
    }

    @OnClick({R2.id.btn_get_code, R2.id.btn_complete})
    public void onClick(View view) {
        // Holds the verification code typed into etCode; it is sent as validCode below.
        String phoneNumber = etCode.getText().toString().trim();
        String password = etNewPwd.getText().toString().trim();
        String password2 = etNewPwd2.getText().toString().trim();

        if (view.getId() == R.id.btn_get_code) {
            countDownTimer.setStyle(getResources().getColor(R.color.common_bg_white), getResources().getColor(R.color.common_e8e8e8), "");
            // The request is sent first, then the countdown starts and the button is disabled
            // right away; a failed reply undoes this in onCodeFailed.
            presenter.getCode();
            countDownTimer.start();
            btnGetCode.setEnabled(false);
        } else if (view.getId() == R.id.btn_complete) {
            // The checks run in order and stop at the first failure: empty code, length outside 8
            // to 24, character mix, then a mismatch with the confirmation. For example, "abcdefgh"
            // passes the length check but fails isValidPassword and opens the tips dialog.
            // "abcd1234" with a different confirmation reaches the mismatch toast.
            if (phoneNumber.length() < 1) {
                ToastUtils.showToast(getActivity(), getString(R.string.meeting_people_center_input_verification_code));
            } else if (password.length() < 8 || password.length() > 24) {
                ToastUtils.showToast(getActivity(), getString(R.string.meeting_people_center_password_too_short_hint));
            } else if (!isValidPassword(password)) {
                showPasswordTips();
            } else if (!password.equals(password2)) {
                ToastUtils.showToast(getActivity(), getString(R.string.meeting_people_center_password_different_hint));
            } else {
                ChangePhoneBody changePhoneBody = new ChangePhoneBody();
                changePhoneBody.validCode = phoneNumber;
                changePhoneBody.password = password;
                presenter.updatePhone(changePhoneBody);
            }
        }
    }

    /**
     * Rejects passwords made only of ASCII letters, only of digits, or only of non-word characters
     * and underscores, and needs 8 to 24 non-whitespace characters. onClick trims only the ends,
     * so an inner space, as in "abcd 1234", still fails here.
     */
    private boolean isValidPassword(String password) {
        // 正则表达式：至少包含字母、数字、特殊符号中的两项
        String regex = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,24}$";
        return password.matches(regex);
    }

    private void showPasswordTips() {
        // Shows the password rules in a popup; the callback run on confirm has an empty body.
        PopupDialogs.showTextMessage(getContext(), getString(R.string.common_password_tips1), getString(R.string.common_resume_load), new ActionCallback() {
            @Override
            protected void doInvoke(Object... args) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoctorInfo info = UserInfoManager.getInstance().getDoctorInfo();
        if (info != null) {
            phone = info.phone;
        }
    }

    @Override
    public void onDestroyView() {
        // Guarded because cancel throws on a null timer if lazyLoad never ran. The exception is
        // printed so super.onDestroyView still runs.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_pass_word;
    }

    @Override
    protected void lazyLoad() {
        setTitle4(getString(R.string.meeting_people_center_change_password));

        EditTextUtil.setupEditText(etCode, getContext());

        // 60 000 ms in total with 1000 ms ticks, which gives sixty one-second steps on btnGetCode.
        countDownTimer = new CountDownButton(60 * 1000, 1000, btnGetCode);
        countDownTimer.setOnCountDownListener(new CountDownButton.OnCountDownListener() {
            @Override
            public void onCountDownFinish() {
                // When the countdown ends, restores the enabled colours and switches the label to
                // the resend text.
                btnGetCode.setBackgroundColor(getResources().getColor(R.color.common_doctor));
                btnGetCode.setTextColor(getResources().getColor(R.color.common_font_white));
                btnGetCode.setEnabled(true);
                btnGetCode.setText(R.string.meeting_people_center_resend);
            }
        });
    }

}
