/*
 * Text box with a character counter that cuts input down to a maximum length. The limit, hint,
 * height and over-limit message come from XML attributes during construction or from setters. A
 * text watcher then refreshes the counter on every edit, truncates overflow, shows a toast, and
 * notifies the optional listener.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;

public class EditTextWithLimit extends FrameLayout {

    private EditText editText;
    private TextView hintView;
    private int limit;
    private String message;
    /**
     * Format string that receives the limit. It is read in the field initializer, so
     * AppPreferences has to be available when the view is constructed.
     */
    private final String overLimitText = AppPreferences.getInstance().getStringById(R.string.input_content_dont_over_number_limit);

    private TextChangeListener listener;

    public EditTextWithLimit(@NonNull Context context) {
        this(context, null);
    }

    public EditTextWithLimit(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextWithLimit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_edittext_with_limit, this);
        editText = (EditText) rootView.findViewById(R.id.et_limit);
        hintView = rootView.findViewById(R.id.tv_hint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.debug(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Written before truncation, so a 310-character paste against a limit of 300 first
                // shows 310/300. The setText below re-enters this method with 300 characters and
                // rewrites the counter to 300/300.
                hintView.setText(editText.getText().length() + "/" + limit);
                if (s.length() > limit) {
                    // The nested afterTextChanged sees exactly limit characters, so it does not
                    // truncate again. It does notify the listener, which is then notified once
                    // more below.
                    editText.setText(s.toString().substring(0, limit));
                    editText.setSelection(limit);

                    // A custom message is shown as it is; otherwise the limit is inserted into the
                    // default text.
                    String tipText = message == null ? String.format(overLimitText, limit) : message;
                    ToastUtils.showToast(context, tipText);
                }

                if (listener != null) {
                    listener.onTextChanged2();
                }

            }
        });

        // 30 dp is taken off the outer minimum height before it is passed to the EditText, and
        // setMaxHeight subtracts the same amount.
        int paddingHeight = DensityUtil.dp2px(context, 30.0F);

        if (attributeSet != null) {
            TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.EditTextWithLimit);
            // 300 when the attribute is absent. Without an AttributeSet the limit is also 300.
            setLimit(a.getInteger(R.styleable.EditTextWithLimit_limit, 300));
            setHint(a.getString(R.styleable.EditTextWithLimit_text_hint));
            // Gives 0 when the attribute is absent, which setMaxHeight ignores.
            setMaxHeight(a.getDimensionPixelSize(R.styleable.EditTextWithLimit_max_height, 0));
            setMessage(a.getString(R.styleable.EditTextWithLimit_message));

            a.recycle();
        } else {
            setLimit(300);
        }
        // This is the outer view's minimum height, e.g. from android:minHeight. At 3x density, 30
        // dp is 90 px, so 300 px becomes 210 px for the EditText.
        int minHeight = getMinimumHeight();
        if (minHeight > paddingHeight) {
            editText.setMinimumHeight(minHeight - paddingHeight);
        }
    }

    private void setLimit(int limit) {
        this.limit = limit;
        // Refreshes the counter right away so it shows 0/300 before any typing.
        hintView.setText(editText.getText().length() + "/" + limit);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(editText, getContext());
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        int paddingHeight = DensityUtil.dp2px(getContext(), 30.0F);
        // Sets a fixed EditText height rather than a maximum. Values at or below 30 dp leave the
        // height unchanged.
        if (maxHeight > paddingHeight) {
            this.editText.setHeight(maxHeight - paddingHeight);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public interface TextChangeListener {
        void onTextChanged2();
    }

}
