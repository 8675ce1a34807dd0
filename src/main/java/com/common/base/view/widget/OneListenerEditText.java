/*
 * An EditText that keeps at most one watcher set through setTextChangeListener, removing the
 * previous one before adding the new one.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * <pre>
 * desc   : 只允许一个Listener的editText
 *
 * </pre>
 */
public class OneListenerEditText extends AppCompatEditText {

    private TextWatcher textWatcher;

    public OneListenerEditText(Context context) {
        super(context);
    }

    public OneListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextChangeListener(TextWatcher textWatcher) {
        // Only the watcher added here is removed; watchers added with addTextChangedListener
        // directly stay attached.
        if (this.textWatcher != null) {
            removeTextChangedListener(this.textWatcher);
        }
        addTextChangedListener(textWatcher);
        this.textWatcher = textWatcher;
    }
}
