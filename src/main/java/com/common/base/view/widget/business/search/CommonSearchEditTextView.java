/*
 * Wraps a search input row inflated from a layout: an EditText with clear, voice, search, back and
 * cancel controls, and passes user actions to a SearchListener. A TextWatcher keeps the trimmed
 * text in keyword and shows either the clear or the voice button depending on whether the text is
 * empty. For each new non-empty keyword it asks an attached CommonSearchHintListView to request
 * hints, or, with none attached, notifies an OnKeywordChangeListener. A search is fired from the
 * search button or the keyboard's search or Enter action. Voice results from
 * SpeechRecognizerHelper are appended to the text, so they pass through the same watcher, and
 * setTextSkipRequest turns off the hint request for one programmatic change through the
 * searchEnabled flag.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.TextViewHelper;
import com.common.base.util.speech.SpeechRecognizerHelper;
import com.galbetra.android.lib.util.KeyboardUtils;

public class CommonSearchEditTextView extends FrameLayout {

    /**
     * 搜索事件监听
     */
    public interface SearchListener {

        /**
         * 点击搜索事件
         */
        void onSearch(String keyword);

        /**
         * 点击清空事件
         */
        void onClear();

        /**
         * 输入框文本变化事件<br>
         * 由EditText的afterTextChanged触发
         *
         * @param editable EditText的Editable
         */
        void onTextChanged(CharSequence editable);

        /**
         * 返回键点击事件
         */
        void onBack();
    }


    /**
     * 输入关键字变化监听<br>
     *
     */
    public interface OnKeywordChangeListener {

        /**
         * 关键字变化回调
         *
         * @param keyword 变化后的关键字，不会为null
         */
        void onKeywordChanged(String keyword);

    }


    /**
     * 是否根据输入的关键字自动发起搜索
     */
    private boolean searchEnabled = true;

    /**
     * Optional; when set, it takes over keyword changes from textChangeListener, and it is cleared
     * and hidden whenever the trimmed text becomes empty.
     */
    private CommonSearchHintListView hintListView;
    /**
     * 搜索事件监听
     */
    private SearchListener listener;
    /**
     * 关键字变化监听
     */
    private OnKeywordChangeListener textChangeListener;

    /**
     * Assigned once in initView from the inflated layout; the public setters below assume these
     * exist.
     */
    LinearLayout backgroundLayout;
    EditText editText;
    ImageView voiceButton;
    ImageView clearButton;
    ImageView searchIcon;
    LinearLayout searchLayout;
    LinearLayout cancelLayout;
    LinearLayout editLayout;
    View backButton;
    TextView rightText;

    /**
     * Last trimmed text seen by the watcher, starting as an empty string. It lets a repeated
     * identical keyword skip a new request: typing a trailing space after "ab" still trims to
     * "ab", so nothing is sent.
     */
    private String keyword = "";

    private SpeechRecognizerHelper voiceHelper;

    public CommonSearchEditTextView(@NonNull Context context) {
        this(context, null);
    }

    public CommonSearchEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_search_layout_search_input, this);

        backgroundLayout = view.findViewById(R.id.ll_search_background);
        editText = view.findViewById(R.id.et_search);
        voiceButton = view.findViewById(R.id.iv_voice);
        clearButton = view.findViewById(R.id.iv_clear);
        searchIcon = view.findViewById(R.id.iv_search_icon);
        searchLayout = view.findViewById(R.id.ll_search);
        cancelLayout = view.findViewById(R.id.ll_cancel);
        editLayout = view.findViewById(R.id.ll_edit);
        backButton = view.findViewById(R.id.iv_back);
        rightText = view.findViewById(R.id.tv_search_right_text);

        // Recognized speech goes to appendText, so it reaches the watcher just like typed text.
        voiceHelper = SpeechRecognizerHelper.getInstance(getContext(), this::appendText);

        // One handler serves all five clickable views and branches on the view id.
        ClickHandler clickHandler = new ClickHandler();
        searchLayout.setOnClickListener(clickHandler);
        cancelLayout.setOnClickListener(clickHandler);
        voiceButton.setOnClickListener(clickHandler);
        clearButton.setOnClickListener(clickHandler);
        backButton.setOnClickListener(clickHandler);

        // 输入框文本变化监听，触发关键字请求或回调
        editText.addTextChangedListener(new TextChangeWatcher());
        // 输入框搜索事件监听，触发搜索回调
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers an Enter key with no IME action. Both actions send the stored
                // keyword, already trimmed by the watcher, instead of re-reading the text, then
                // hide the keyboard and consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {

                    if (listener != null) {
                        listener.onSearch(keyword);
                    }

                    KeyboardUtils.hideKeyboard(editText, getContext());
                    return true;
                }
                return false;
            }

        });

    }

    /**
     * Adds the result after the existing text plus a trailing space: "hello" plus "world" gives
     * "helloworld ", which the watcher trims to "helloworld". The cursor is then placed at the end
     * of the new text.
     */
    private void appendText(String text) {
        if (editText != null) {
            String oldText = editText.getText().toString();
            editText.setText(String.format("%s%s ", oldText, text));
            Editable editable = editText.getText();
            editText.setSelection(editable.length());
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHintListView(CommonSearchHintListView hintListView) {
        this.hintListView = hintListView;
    }

    /**
     * 取消输入框焦点
     */
    public void clearEditFocus() {
        editText.clearFocus();
    }

    /**
     * Only the recognizer is destroyed through the helper; the voiceHelper reference itself is
     * kept.
     */
    public void stopVoiceInput() {
        if (voiceHelper != null) {
            voiceHelper.destroyRecognizer();
        }
    }

    /**
     * 请求输入框焦点
     */
    public void requestEditFocus() {
        editText.requestFocus();
    }

    /**
     * Sets the right-hand text and also replaces the SearchListener, the same field that
     * setOnSearEditTextListener writes.
     */
    public void setRightText(String text, SearchListener l) {
        TextViewHelper.setObjectTextSafe(rightText, text);
        this.listener = l;
    }

    public void setBackVisible(int visibility) {
        backButton.setVisibility(visibility);
    }

    /**
     * Takes a color resource id, which is resolved here, not a color value.
     */
    public void setBackground(@ColorRes int bcgColor) {
        backgroundLayout.setBackgroundColor(getResources().getColor(bcgColor));
    }

    public void setCancelVisible(int visibility) {
        cancelLayout.setVisibility(visibility);
    }

    public void setEditBackground(@DrawableRes int bcgResId) {
        editLayout.setBackgroundResource(bcgResId);
    }

    public void setOnSearEditTextListener(SearchListener l) {
        this.listener = l;
    }

    /**
     * Notified only when no hint list view is attached, and never with an empty keyword.
     */
    public void setOnTextWatcher(OnKeywordChangeListener listener) {
        textChangeListener = listener;
    }

    public void setSearchIconVisible(int visibility) {
        searchIcon.setVisibility(visibility);
    }

    /**
     * 设置搜索按钮的可视性
     */
    public void setSearchVisible(int visibility) {
        searchLayout.setVisibility(visibility);
    }

    /**
     * 设置输入框文本，但跳过关键字请求<br>
     * SearchListener仍会收到文本变化事件
     */
    public void setTextSkipRequest(String text) {
        // Null is ignored; any other text is trimmed before it is set.
        if (text == null) {
            return;
        }

        text = text.trim();
        // The flag is off only while setText runs, and setText calls the watcher synchronously.
        // keyword is still updated, so a later identical entry will not request, and
        // afterTextChanged still reaches the SearchListener.
        searchEnabled = false;
        editText.setText(text);
        searchEnabled = true;
        editText.setSelection(text.length());
    }


    /**
     * 输入框文本变化监听，用以向外传递onTextChange通知<br>
     * 不会向外传递onEditorAction通知
     */
    private class TextChangeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Text that is empty after trimming resets keyword to an empty string, shows voice instead
         * of clear, and clears the hint list without notifying any keyword listener. Non-empty
         * text does further work only when it differs from the stored keyword.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            String keyword = s.toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                clearButton.setVisibility(View.GONE);
                voiceButton.setVisibility(View.VISIBLE);
                CommonSearchEditTextView.this.keyword = keyword;
                if (hintListView != null) {
                    hintListView.clearAndHide();
                }
                return;
            } else {
                clearButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.GONE);
            }
            if (CommonSearchEditTextView.this.keyword.equals(keyword)) {
                return;
            }
            CommonSearchEditTextView.this.keyword = keyword;
            // The hint list takes priority: while one is attached, the OnKeywordChangeListener is
            // not called.
            if (searchEnabled) {
                if (hintListView != null) {
                    hintListView.setKeywordAndRequest(CommonSearchEditTextView.this.keyword);
                } else if (textChangeListener != null) {
                    textChangeListener.onKeywordChanged(CommonSearchEditTextView.this.keyword);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires for every edit, including programmatic ones and those skipped by searchEnabled
            // or by the duplicate check.
            if (listener != null) {
                listener.onTextChanged(s);
            }
        }

    }

    /**
     * 点击事件处理
     */
    private class ClickHandler implements View.OnClickListener {

        /**
         * Clear sets empty text first, so the watcher hides the hint list before onClear runs.
         * Search re-reads and trims the current text and stores it as keyword before calling
         * onSearch. Back and cancel both map to onBack.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_voice) {
                voiceHelper.startRecognition();
            } else if (id == R.id.iv_clear) {
                editText.setText("");
                if (listener != null) {
                    listener.onClear();
                }
            } else if (id == R.id.ll_search) {
                keyword = editText.getText().toString().trim();
                if (listener != null) {
                    listener.onSearch(keyword);
                }
                KeyboardUtils.hideKeyboard(editText, getContext());
            } else if (id == R.id.iv_back) {
                if (listener != null) {
                    listener.onBack();
                }
            } else if (id == R.id.ll_cancel) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        }

    }

}
