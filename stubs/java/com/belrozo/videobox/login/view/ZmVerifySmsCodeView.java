/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.login.view.ZmVerifySmsCodeView (see
 * ZmBaseMultiFactorAuthView): the field for a six-digit code, which hands the code to its listener
 * once all six digits are in.
 */
package com.belrozo.videobox.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class ZmVerifySmsCodeView extends EditText {

    private static final int CODE_LENGTH = 6;

    public interface SmsCodeInputListener {
        void onInputComplete(String code);
    }

    private SmsCodeInputListener listener;

    public ZmVerifySmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onInputComplete(s.toString());
                }
            }
        });
    }

    public void setmVerifyCodeListener(SmsCodeInputListener listener) {
        this.listener = listener;
    }

    /** Empty and ready for a new code. */
    public void reset() {
        clearCode();
        requestFocus();
    }

    public void clearCode() {
        setText("");
    }
}
