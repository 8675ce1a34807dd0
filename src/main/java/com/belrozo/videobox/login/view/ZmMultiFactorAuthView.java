/*
 * A login-screen view for a second verification step that shows one of three panels: a code-entry
 * panel with a resend countdown, a panel offering to send a code by SMS or phone call, and a
 * recovery-code entry form. updateLayout picks the panel and the wording of the "other options"
 * link from mfaType and the inherited enabled flags, and setIsVerify switches to code entry and
 * starts the resend countdown. Entered codes go through confirmCode to PTApp, and navigation is
 * handed to ZmMultiFactorAuthActivity. The countdown's remaining time is kept in resendRemaining,
 * so saveState and restoreState can carry it across recreation.
 */
package com.belrozo.videobox.login.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.fragment.InvalidCodeDialog;
import com.belrozo.videobox.login.ZmMultiFactorAuthActivity;
import com.belrozo.videobox.login.OtherOptionsDialog;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMSpanny;
import us.zoom.videomeetings.R;

/**
 * Multi-factor authentication view: auth app code, SMS / phone call code and recovery code.
 * mfaType values: 1 auth app, 2 SMS, 3 phone call, 4 recovery code.
 */
public class ZmMultiFactorAuthView extends ZmBaseMultiFactorAuthView implements View.OnClickListener, ZmVerifySmsCodeView.SmsCodeInputListener {

    public static final String TAG = "ZmMultiFactorAuthView";
    /**
     * Bundle key under which saveState stores resendRemaining and from which restoreState reads it
     * back.
     */
    private static final String RESEND_TIME_KEY = "mfa_sms_resend_time";

    /**
     * Countdown ticks once per second, so the resend label is refreshed every second.
     */
    private static final long TICK_INTERVAL_MS = 1000L;
    /**
     * Countdown length used whenever resendRemaining is 0, that is on a first start or after a
     * countdown has finished.
     */
    private static final long DEFAULT_RESEND_MS = 60_000L;

    private ImageButton backButton;
    private Button cancelButton;

    private ScrollView appAuthView;
    private TextView enterCodeByApp;
    private ZmVerifySmsCodeView verifyCodeView;
    /**
     * Red inline warning shown by showInvalidWarning for a rejected auth app or SMS code;
     * updateLayout and setIsVerify hide it again.
     */
    TextView invalidWarn;
    private TextView otherOptionsInVerifyView;
    /**
     * Shows either the seconds left before a resend is allowed or, once the countdown ends,
     * clickable SMS and phone-call resend links.
     */
    TextView resendView;


    private ScrollView recoveryView;
    private TextView enterCodeRecovery;
    private EditText enterCode;
    private Button verifyButton;
    private TextView recoveryOtherOptionsView;

    private ScrollView smsView;
    private TextView phoneNumberView;
    private TextView otherOptionsForSmsView;
    private Button sendViaSmsButton;
    private Button sendViaPhoneButton;

    /**
     * True while the code-entry panel was opened through setIsVerify; the countdown's onFinish
     * installs the resend links only while this holds, and Cancel clears it.
     */
    boolean verifyMode = false;
    /**
     * Milliseconds still left on the resend countdown, written on each tick and reset to 0 in
     * onFinish; a nonzero value makes the next timer resume from it instead of the 60-second
     * default.
     */
    long resendRemaining = 0;
    @Nullable
    CountDownTimer resendTimer;


    /**
     * Builds the view from a MultiFactorAuth message handled by the base class; initViews runs
     * after super so that inherited fields such as phoneNumber and mfaType are set before they are
     * read.
     */
    public ZmMultiFactorAuthView(@NonNull Context context, PTAppProtos.MultiFactorAuth auth) {
        super(context, auth);
        initViews();
    }


    /**
     * Constructor used for layout inflation; like the other constructor it inflates the child
     * layout and lays out for the current mfaType.
     */
    public ZmMultiFactorAuthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Inflates the layout into this view, caches every child view, and routes all button clicks
     * and code-entry completion back to this object. It then calls updateLayout so that the first
     * panel shown matches mfaType.
     */
    private void initViews() {
        View rootView = View.inflate(getContext(), R.layout.zm_layout_mfa_auth, this);

        backButton = rootView.findViewById(R.id.btnBack);
        cancelButton = rootView.findViewById(R.id.btnCancel);

        appAuthView = rootView.findViewById(R.id.appAuthView);
        enterCodeByApp = rootView.findViewById(R.id.enterCodeByApp);
        verifyCodeView = rootView.findViewById(R.id.verifyCode);
        invalidWarn = rootView.findViewById(R.id.invalidwarn);
        otherOptionsInVerifyView = rootView.findViewById(R.id.otherOptionsInVerify);
        resendView = rootView.findViewById(R.id.resend);

        recoveryView = rootView.findViewById(R.id.recoveryView);
        enterCodeRecovery = rootView.findViewById(R.id.enterCodeRecovery);
        enterCode = rootView.findViewById(R.id.enterCode);
        verifyButton = rootView.findViewById(R.id.btnMFAVerify);
        recoveryOtherOptionsView = rootView.findViewById(R.id.recoveryOtherOptions);

        smsView = rootView.findViewById(R.id.smsView);
        phoneNumberView = rootView.findViewById(R.id.phoneNumber);
        otherOptionsForSmsView = rootView.findViewById(R.id.otherOptionsForSms);
        sendViaSmsButton = rootView.findViewById(R.id.sendViaSMS);
        sendViaPhoneButton = rootView.findViewById(R.id.sendViaPhone);

        // The phone number comes from the base class and is shown on the send-code panel.
        phoneNumberView.setText(phoneNumber);

        otherOptionsForSmsView.setOnClickListener(this);
        sendViaSmsButton.setOnClickListener(this);
        sendViaPhoneButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        otherOptionsInVerifyView.setOnClickListener(this);
        recoveryOtherOptionsView.setOnClickListener(this);
        // Completed input in the digit-entry widget arrives in onInputComplete.
        verifyCodeView.setmVerifyCodeListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        updateLayout();
    }


    /**
     * Runs after the base class records the new type, so updateLayout sees the updated mfaType and
     * switches panels.
     */
    @Override
    public final  void onTypeChanged(int type) {
        super.onTypeChanged(type);
        updateLayout();
    }


    /**
     * Handles every click registered in initViews in two passes: the first chain covers Verify,
     * Cancel and Back, and the second covers the send buttons and the three "other options" links.
     * The Verify button only submits a non-blank trimmed recovery code, and navigation is
     * attempted only when the host is a ZmMultiFactorAuthActivity.
     */
    @Override
    public void onClick(View v) {
        ZMLog.i(TAG, "onClick: v " + v.toString());
        ZMActivity activity = (ZMActivity) getContext();
        // With no host activity there is nothing to navigate or submit, so the click is ignored.
        if (activity == null) {
            return;
        }
        if (v.getId() == R.id.btnMFAVerify) {
            // Surrounding whitespace is trimmed so that a pasted code with trailing spaces is
            // still accepted, while a blank entry sends nothing.
            String code = enterCode.getText().toString().trim();
            if (!ZmStringUtils.isEmptyOrNull(code)) {
                confirmCode(code);
            }
        } else if (v.getId() == R.id.btnCancel) {
            // Leaving code entry clears verifyMode so that a countdown still running will not
            // install resend links when it finishes.
            verifyMode = false;
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ZmKeyboardUtils.closeSoftKeyboard(activity, this);
                activity.finish();
            }
        } else if (v.getId() == R.id.btnBack) {
            // Back from code entry returns to the send-code panel via the activity.
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ZmKeyboardUtils.closeSoftKeyboard(activity, this);
                ZmMultiFactorAuthActivity mfaActivity = (ZmMultiFactorAuthActivity) activity;
                mfaActivity.showSmsView();
            }
        }

        // Second, independent chain: the send buttons record the chosen channel in mfaType before
        // asking the base class to send, so a later confirmCode reports the same type.
        if (v.getId() == R.id.sendViaSMS || v.getId() == R.id.sendViaPhone) {
            // Phone button gives 3; the only other id reaching this line is the SMS button, which
            // gives 2.
            int type = R.id.sendViaPhone == v.getId() ? 3 : 2;
            mfaType = type;
            sendVerifyCode(type);
        } else if(v.getId() == R.id.recoveryOtherOptions || v.getId() == R.id.otherOptionsInVerify || v.getId() == R.id.otherOptionsForSms) {
            ZMLog.i(TAG, "onClick: show otherOptions");
            FragmentActivity activity1 = (ZMActivity) getContext();
            if (activity1 == null) {
                return;
            }
            if (activity1 instanceof ZmMultiFactorAuthActivity) {
                ZmKeyboardUtils.closeSoftKeyboard(activity1, this);
            }
            // With several alternatives the chooser dialog is shown. Otherwise the first enabled
            // method, checked in the order SMS, recovery code, auth app and skipping the current
            // type, is opened directly. For example, with mfaType 4, SMS disabled and the auth app
            // enabled, the auth app panel opens.
            if (showOtherOptions) {
                ZMLog.i(TAG, "onClick: show otherOptions");
                OtherOptionsDialog.show(activity1.getSupportFragmentManager());
            } else {
                if (activity1 instanceof ZmMultiFactorAuthActivity) {
                    if (smsEnabled && mfaType != 2) {
                        ZmMultiFactorAuthActivity mfaActivity = (ZmMultiFactorAuthActivity) activity1;
                        mfaActivity.showSmsView();
                    } else if (recoveryCodeEnabled && mfaType != 4) {
                        ZmMultiFactorAuthActivity mfaActivity = (ZmMultiFactorAuthActivity) activity1;
                        mfaActivity.showRecoveryCodeView();
                    } else if (authAppEnabled && mfaType != 1) {
                        ZmMultiFactorAuthActivity mfaActivity = (ZmMultiFactorAuthActivity) activity1;
                        mfaActivity.showAuthAppView();
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if(resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Switches to the code-entry panel for the given type: Back replaces Cancel, the prompt names
     * the auth app (type 1) or the phone number (type 2), and the other panels are hidden. If
     * resendView exists it also starts a countdown. A type such as 3 leaves the prompt text as it
     * was.
     */
    public void setIsVerify(int type) {
        verifyMode = true;
        mfaType = type;
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(GONE);
        }

        if (enterCodeByApp != null) {
            if (mfaType == 1) {
                enterCodeByApp.setText(R.string.zm_text_mfa_enter_auth_app_code_176897);
            }else if (mfaType == 2) {
                enterCodeByApp.setText(getContext().getString(R.string.zm_text_mfa_enter_code_sended_to_176897, phoneNumber));
            }
        }
        if (appAuthView != null) {
            appAuthView.setVisibility(View.VISIBLE);
        }
        if (recoveryView != null) {
            recoveryView.setVisibility(GONE);
        }
        if (smsView != null) {
            smsView.setVisibility(GONE);
        }

        // Here "other options" requires both the recovery code and the auth app to be enabled;
        // otherwise the link offers the recovery code alone.
        if (recoveryCodeEnabled && authAppEnabled) {
            otherOptionsInVerifyView.setText(R.string.zm_text_mfa_other_options_176897);
            showOtherOptions = true;
        } else {
            otherOptionsInVerifyView.setText(R.string.zm_text_mfa_enter_recovery_code_instead_176897);
            showOtherOptions = false;
        }
        otherOptionsInVerifyView.setVisibility(VISIBLE);
        invalidWarn.setVisibility(GONE);
        // Clears any digits left from an earlier attempt.
        if(verifyCodeView != null){
            verifyCodeView.reset();
        }
        // While the countdown runs the "other options" link is hidden, so the resend label takes
        // its place below the code field.
        if(resendView != null) {
            if (otherOptionsInVerifyView != null) {
                otherOptionsInVerifyView.setVisibility(GONE);
            }
            resendView.setVisibility(View.VISIBLE);

            // Same countdown as startResendTimer, built inline. It resumes from resendRemaining
            // when nonzero; for example, 23_000 restored from a Bundle gives a 23-second countdown
            // instead of 60.
            resendTimer = new  CountDownTimer(
                    resendRemaining == 0 ? DEFAULT_RESEND_MS : resendRemaining, TICK_INTERVAL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Saved on every tick so that saveState can persist the time left, which can
                    // be up to about one tick stale.
                    resendRemaining = millisUntilFinished;
                    Context ctx = getContext();
                    if (ctx == null) {
                        return;
                    }
                    if (resendView != null) {
                        resendView.setTextColor(getResources().getColor(R.color.zm_v2_btn_txt_blue_disabled));
                        // Whole seconds are shown by integer division; for example, 45_300 ms
                        // displays 45.
                        String text = ctx.getString(R.string.zm_description_resend_code_seconds_109213, millisUntilFinished / 1000);
                        resendView.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    Context ctx = getContext();
                    if (ctx == null) {
                        return;
                    }
                    if (resendView != null) {
                        ZMActivity activity = (ZMActivity) getContext();
                        if (activity != null) {
                            String mfaResend = activity.getString(R.string.zm_text_mfa_sms_resend_by_sms_176897);
                            String mfaResendCall = activity.getString(R.string.zm_text_mfa_sms_phone_call_176897);
                            boolean phoneSet = multiFactorAuth.getPhoneSet();
                            String s = mfaResend;
                            // The combined resend text is used only when the account has a phone
                            // set; otherwise only the SMS label is shown.
                            if (phoneSet) {
                                s = activity.getResources().getString(R.string.zm_text_mfa_sms_resend_176897, mfaResend, mfaResendCall);
                            }
                            ZMSpanny verifyHint = new ZMSpanny(s);
                            verifyHint.setSpans(mfaResend,
                                    new StyleSpan(Typeface.NORMAL),
                                    new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                                    new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            // A click can arrive after the activity is gone, so
                                            // sending is skipped then.
                                            if (activity.isDestroyed()) {
                                                return;
                                            }
                                            mfaType = 2;
                                            sendVerifyCode(mfaType);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setUnderlineText(false);
                                            int[] stateSet = {android.R.attr.state_pressed};
                                            ColorStateList colorStateList = new ColorStateList(new int[][]{stateSet}, new int[]{0xfffa6400});
                                            ds.setColor(colorStateList.getColorForState(stateSet, 0));
                                            ds.bgColor = Color.TRANSPARENT;
                                        }
                                    });

                            verifyHint.setSpans(mfaResendCall,
                                    new StyleSpan(Typeface.NORMAL),
                                    new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                                    new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            if (activity.isDestroyed()) {
                                                return;
                                            }
                                            // The phone-call link switches the channel to 3 before
                                            // sending.
                                            mfaType = 3;
                                            sendVerifyCode(mfaType);
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            super.updateDrawState(ds);
                                            ds.setUnderlineText(false);
                                            int[] stateSet = {android.R.attr.state_pressed};
                                            ColorStateList colorStateList = new ColorStateList(new int[][]{stateSet}, new int[]{0xfffa6400});
                                            ds.setColor(colorStateList.getColorForState(stateSet, 0));
                                            ds.bgColor = Color.TRANSPARENT;
                                        }
                                    });

                            // Links are installed only while still in verify mode; after Cancel
                            // the countdown text stays as it was.
                            if (resendView != null && verifyMode) {
                                resendView.setText(verifyHint);
                                resendView.setMovementMethod(LinkMovementMethod.getInstance());
                                if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
                                    ZmAccessibilityUtils.announceForAccessibilityCompat(ZmMultiFactorAuthView.this,
                                            s);
                                }
                            }
                            // With a screen reader the small inline links are hard to reach, so
                            // the whole label also becomes clickable: with a phone set it opens
                            // the SMS or call chooser, otherwise it resends by SMS.
                            if ((ZMActivity) getContext() != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
                                resendView.setOnClickListener(v -> {
                                    if (phoneSet) {
                                        showChooseDialog();
                                    } else {
                                        mfaType = 2;
                                        sendVerifyCode(mfaType);
                                    }
                                });
                            }
                        }

                        // Normal link colour marks the label as active again, replacing the
                        // disabled colour set during ticks.
                        resendView.setTextColor(getResources().getColor(R.color.zm_v2_btn_txt_blue_normal));
                    }
                    // Resetting both fields means the next countdown starts a fresh 60 seconds.
                    resendTimer = null;
                    resendRemaining = 0;
                }
            };
            resendTimer.start();
        }
    }

    /**
     * Reads back the time saved by saveState. A missing key yields 0, which the next countdown
     * treats as the default. Only a countdown started after this call is affected.
     */
    public final void restoreState(@NonNull Bundle savedInstanceState) {
        resendRemaining = savedInstanceState.getLong(RESEND_TIME_KEY);
    }

    /**
     * Stores the last ticked remaining time so that a recreated view can resume the countdown.
     */
    public final void saveState(@NonNull Bundle outState) {
        outState.putLong(RESEND_TIME_KEY, resendRemaining);
    }

    @Override
    public final void updateLayout() {
        if (backButton != null) {
            backButton.setVisibility(GONE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(VISIBLE);
        }
        if (invalidWarn != null) {
            invalidWarn.setVisibility(GONE);
        }
        if (mfaType == 1) {
            // For the auth app, both SMS and recovery code must be enabled to offer a choice;
            // otherwise the link names whichever single route remains.
            showOtherOptions = smsEnabled && recoveryCodeEnabled;
            if (!showOtherOptions && otherOptionsInVerifyView != null) {
                if (smsEnabled) {
                    otherOptionsInVerifyView.setText(R.string.zm_text_mfa_get_code_via_sms_176897);
                } else {
                    otherOptionsInVerifyView.setText(R.string.zm_text_mfa_enter_recovery_code_instead_176897);
                }
            }
            if (appAuthView != null) {
                appAuthView.setVisibility(VISIBLE);
                enterCodeByApp.setText(R.string.zm_text_mfa_enter_auth_app_code_176897);
            }
            if (recoveryView != null) {
                recoveryView.setVisibility(GONE);
            }
            if (smsView != null) {
                smsView.setVisibility(GONE);
            }
            updateOptionVisibility(mfaType);
            // The auth app code has no resend, so the countdown label is hidden.
            if(resendView != null) {
                resendView.setVisibility(GONE);
            }
            if(verifyCodeView != null){
                verifyCodeView.reset();
            }
        } else if (mfaType == 2 || mfaType == 3) {
            if(appAuthView != null) {
                appAuthView.setVisibility(GONE);
            }
            if(recoveryView != null) {
                recoveryView.setVisibility(GONE);
            }
            if(smsView != null) {
                smsView.setVisibility(VISIBLE);
            }
            if (sendViaPhoneButton != null) {
                if (phoneCallEnabled) {
                    sendViaPhoneButton.setVisibility(VISIBLE);
                } else {
                    sendViaPhoneButton.setVisibility(GONE);
                }
            }
            // For type 3 this hides all three links, since updateOptionVisibility shows the
            // SMS-panel link only for type 2.
            updateOptionVisibility(mfaType);
            showOtherOptions = authAppEnabled && recoveryCodeEnabled;
            if (!showOtherOptions && otherOptionsForSmsView != null) {
                if (authAppEnabled) {
                    otherOptionsForSmsView.setText(R.string.zm_text_mfa_use_auth_app_176897);
                } else {
                    otherOptionsForSmsView.setText(R.string.zm_text_mfa_enter_recovery_code_instead_176897);
                }
            }
        } else if (mfaType == 4) {
            // For the recovery code a choice needs the auth app plus at least one phone channel.
            showOtherOptions = authAppEnabled && (smsEnabled || phoneCallEnabled);
            if (!showOtherOptions && otherOptionsForSmsView != null) {
                if (smsEnabled) {
                    recoveryOtherOptionsView.setText(R.string.zm_text_mfa_get_code_via_sms_176897);
                } else if (authAppEnabled) {
                    recoveryOtherOptionsView.setText(R.string.zm_text_mfa_use_auth_app_176897);
                }
            }
            if(appAuthView != null) {
                appAuthView.setVisibility(GONE);
            }
            if(recoveryView != null) {
                recoveryView.setVisibility(VISIBLE);
            }
            if(smsView != null) {
                smsView.setVisibility(GONE);
            }
            updateOptionVisibility(mfaType);
        }

        // Once a choice is offered, every link reads "other options", overwriting any single-route
        // text set above.
        if (showOtherOptions) {
            if (otherOptionsInVerifyView != null) {
                otherOptionsInVerifyView.setText(R.string.zm_text_mfa_other_options_176897);
            }
            if (recoveryOtherOptionsView != null) {
                recoveryOtherOptionsView.setText(R.string.zm_text_mfa_other_options_176897);
            }
            if (otherOptionsForSmsView != null) {
                otherOptionsForSmsView.setText(R.string.zm_text_mfa_other_options_176897);
            }
        }

    }

    /**
     * Makes at most one "other options" link visible: the code-entry link for 1, the send-panel
     * link for 2 and the recovery link for 4. Any other type, including 3, hides all three.
     */
    private void updateOptionVisibility(int type) {
        if (otherOptionsInVerifyView != null) {
            otherOptionsInVerifyView.setVisibility(type == 1 ? VISIBLE : GONE);
        }
        if (otherOptionsForSmsView != null) {
            otherOptionsForSmsView.setVisibility(type == 2 ? VISIBLE : GONE);
        }
        if (recoveryOtherOptionsView != null) {
            recoveryOtherOptionsView.setVisibility(type == 4 ? VISIBLE : GONE);
        }
    }

    /**
     * Show invalid code UI: error dialog for a recovery code, inline warning otherwise.
     */
    public final void showInvalidCodeError() {
        if (mfaType == 4) {
            showInvalidCodeDialog();
        } else {
            showInvalidWarning();
        }
    }

    /**
     * Shows the invalid-code dialog through the host's fragment manager; without a host it does
     * nothing.
     */
    private void showInvalidCodeDialog() {
        FragmentActivity context = (ZMActivity) getContext();
        if (context == null) {
            return;
        }
        InvalidCodeDialog.newInstance(R.string.zm_text_mfa_invalid_verify_code_176897)
                .show(context.getSupportFragmentManager(), InvalidCodeDialog.class.getName());
    }


    /**
     * Shows the inline warning, announces it when spoken feedback is on, and clears the entered
     * digits so that the user can retype.
     */
    private void showInvalidWarning() {
        invalidWarn.setVisibility(View.VISIBLE);
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
            ZmAccessibilityUtils.announceForAccessibilityCompat(ZmMultiFactorAuthView.this,
                    getResources().getString(R.string.zm_text_mfa_invalid_verify_code_176897));
        }
        verifyCodeView.clearCode();
    }

    //SmsCodeInputListener Callbacks
    @Override
    public final void onInputComplete(String verifyCode) {
        // Called by the digit-entry widget when input is complete; the keyboard is closed and a
        // non-empty code is submitted.
        ZMLog.i(TAG, "onInputComplete");
        ZMActivity activity = (ZMActivity) getContext();
        if (activity instanceof ZmMultiFactorAuthActivity) {
            ZmKeyboardUtils.closeSoftKeyboard(activity, this);
        }
        if (!ZmStringUtils.isEmptyOrNull(verifyCode)) {
            confirmCode(verifyCode);
        }
    }

    /**
     * Chooser used with spoken feedback: the positive button resends by SMS (type 2) and the
     * negative one by phone call (type 3). Back dismisses it, but a touch outside does not.
     */
    private void showChooseDialog() {
        ZMActivity activity = (ZMActivity) getContext();
        if (activity == null) {
            return;
        }
        Dialog dialog = new ZMAlertDialog.Builder(activity)
            .setMessage(R.string.zm_accessbility_mfa_choose_186496)
            .setCancelable(true)
            .setVerticalOptionStyle(true)
            .setPositiveButton(R.string.zm_text_mfa_sms_resend_by_sms_176897, (dialog1, which) -> {
                mfaType = 2;
                sendVerifyCode(mfaType);
            })
            .setNegativeButton(R.string.zm_text_mfa_sms_phone_call_176897, (dialog1, which) -> {
                mfaType = 3;
                sendVerifyCode(mfaType);
            })
            .create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }



    /**
     * Submits the code with the current mfaType and the inherited token, and does nothing when the
     * token is empty. A return of 0 is passed to the activity's onConfirmSent; any other value
     * finishes the host activity.
     */
    private void confirmCode(@NonNull String verifyCode) {
        ZMLog.i(TAG, "doMultiAuthenticate: type:%d", mfaType);
        if (ZmStringUtils.isEmptyOrNull(token)) {
            return;
        }
        int ret = PTApp.getInstance().confirmMultiFactorAuth(token, verifyCode, mfaType);
        ZMActivity activity = (ZMActivity) getContext();
        if (ret == 0) {
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ZmMultiFactorAuthActivity mfaActivity = (ZmMultiFactorAuthActivity) activity;
                mfaActivity.onConfirmSent();
            }
        } else {
            ZMLog.i(TAG, "doMultiAuthenticate: sucess");
            if (activity instanceof ZmMultiFactorAuthActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Speaks the message only when spoken feedback is enabled.
     */
    private void announce(String message) {
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
            ZmAccessibilityUtils.announceForAccessibilityCompat(this, message);
        }
    }


    /**
     * Builds the resend links shown after a countdown: SMS alone, or SMS plus phone call when a
     * phone is set. It installs them only in verify mode, and with spoken feedback it also makes
     * the whole label clickable.
     */
    private void setupResendText() {
        Context context = getContext();
        ZMActivity activity = (ZMActivity) context;
        if (activity == null) {
            return;
        }
        String mfaResend = activity.getString(R.string.zm_text_mfa_sms_resend_by_sms_176897);
        String mfaResendCall = activity.getString(R.string.zm_text_mfa_sms_phone_call_176897);
        boolean phoneSet = multiFactorAuth.getPhoneSet();
        String s = mfaResend;
        if (phoneSet) {
            s = activity.getResources().getString(R.string.zm_text_mfa_sms_resend_176897, mfaResend, mfaResendCall);
        }
        ZMSpanny verifyHint = new ZMSpanny(s);
        verifyHint.setSpans(mfaResend,
                new StyleSpan(Typeface.NORMAL),
                new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (activity.isDestroyed()) {
                            return;
                        }
                        mfaType = 2;
                        sendVerifyCode(mfaType);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        int[] stateSet = {android.R.attr.state_pressed};
                        ColorStateList colorStateList = new ColorStateList(new int[][]{stateSet}, new int[]{0xfffa6400});
                        ds.setColor(colorStateList.getColorForState(stateSet, 0));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                });

        verifyHint.setSpans(mfaResendCall,
                new StyleSpan(Typeface.NORMAL),
                new ForegroundColorSpan(activity.getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (activity.isDestroyed()) {
                            return;
                        }
                        mfaType = 3;
                        sendVerifyCode(mfaType);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        int[] stateSet = {android.R.attr.state_pressed};
                        ColorStateList colorStateList = new ColorStateList(new int[][]{stateSet}, new int[]{0xfffa6400});
                        ds.setColor(colorStateList.getColorForState(stateSet, 0));
                        ds.bgColor = Color.TRANSPARENT;
                    }
                });

        if (resendView != null && verifyMode) {
            resendView.setText(verifyHint);
            resendView.setMovementMethod(LinkMovementMethod.getInstance());
            if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(context)) {
                ZmAccessibilityUtils.announceForAccessibilityCompat(this, s);
            }
        }
        // Past this point resendView is used without a null check, so callers reach here only when
        // it exists, as onFinish in startResendTimer ensures.
        if ((ZMActivity) getContext() == null) {
            return;
        }
        if (ZmAccessibilityUtils.isSpokenFeedbackEnabled(activity)) {
            resendView.setOnClickListener(v -> {
                if(phoneSet) {
                    showChooseDialog();
                } else {
                    mfaType = 2;
                    sendVerifyCode(mfaType);
                }
            });
        }
    }

    /**
     * Starts the resend countdown on the code-entry panel, hiding the "other options" link while
     * it runs. It resumes from resendRemaining or uses 60 seconds, and does nothing if there is no
     * resend label.
     */
    private void startResendTimer(){
        if(resendView == null) {
            return;
        }
        if (otherOptionsInVerifyView != null) {
            otherOptionsInVerifyView.setVisibility(GONE);
        }
        resendView.setVisibility(View.VISIBLE);

         resendTimer = new  CountDownTimer(
                resendRemaining == 0 ? DEFAULT_RESEND_MS : resendRemaining, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Kept current so that saveState can persist it; the label shows whole seconds,
                // for example 9_800 ms shows 9.
                resendRemaining = millisUntilFinished;
                Context ctx = getContext();
                if (ctx == null) {
                    return;
                }
                if (resendView != null) {
                    resendView.setTextColor(getResources().getColor(R.color.zm_v2_btn_txt_blue_disabled));
                    String text = ctx.getString(R.string.zm_description_resend_code_seconds_109213, millisUntilFinished / 1000);
                    resendView.setText(text);
                }
            }

            @Override
            public void onFinish() {
                Context ctx = getContext();
                if (ctx == null) {
                    return;
                }
                if (resendView != null) {
                    setupResendText();
                    resendView.setTextColor(getResources().getColor(R.color.zm_v2_btn_txt_blue_normal));
                }
                resendTimer = null;
                resendRemaining = 0;
            }
        };
        resendTimer.start();
    }
}
