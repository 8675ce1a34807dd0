/*
 * Shows a question's answer options as a vertical list of RadioButtons or CheckBoxes and keeps
 * each option's selected flag in step with what the user checks. setData rebuilds the children
 * from a list of CommonEvaluationAnswer objects, keeping them in answers and the created views in
 * answerViews, two lists that share the same index. Each view's check listener writes the new
 * state back into the matching answer. notifyHasChecked then tells the stored callback whether any
 * option is now checked. getAnswer and getAnswerString read the result back from the model
 * objects, not from the views.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.common.base.R;
import com.common.base.model.re.CommonEvaluationAnswer;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Consumer;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.CollectionUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerView extends RadioGroup {
    /**
     * Holds the same objects the caller passed to setData, so selected flags written here are also
     * visible through the caller's references.
     */
    private List<CommonEvaluationAnswer> answers = new ArrayList<>();
    /**
     * Index i holds the view built for answers.get(i). notifyHasChecked and setEnabled walk this
     * list rather than the group's children.
     */
    private List<View> answerViews = new ArrayList<>();
    private Consumer<Boolean> callback;
    private String answerType;

    public AnswerView( Context context) {
        this(context, null);
    }

    public AnswerView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    private View createAnswerView(CommonEvaluationAnswer answer, final int fPosition) {
        // Any answerType other than the two known codes, null included, falls back to single
        // choice.
        if (TextUtils.equals(answerType, "SINGLE_SELECTION")) {
            return createRadioButton(answer, fPosition);
        } else if (TextUtils.equals(answerType, "MULTI_SELECTION")) {
            return createCheckBox(answer, fPosition);
        }
        return createRadioButton(answer, fPosition);
    }

    private View createCheckBox(CommonEvaluationAnswer answer,final int fPosition) {
        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setText(formatOption(fPosition, answer.content));
        checkBox.setButtonDrawable(R.drawable.common_selector_checkbox_square);
        checkBox.setTextColor(getResources().getColor(R.color.common_font_light_black));
        checkBox.setGravity(Gravity.TOP);
        // Left padding is twice this 3dp step, so 6dp. The top margin is 10dp plus 3dp and the
        // bottom margin is 3dp, which leaves 16dp between consecutive options.
        int padding3 = DensityUtil.dp2px(getContext(), 3.0F);
        checkBox.setPadding(padding3 * 2, 0, 0, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DensityUtil.dp2px(getContext(), 10.0F) + padding3, 0, padding3);
        checkBox.setLayoutParams(lp);
        // fPosition is captured per view, so the listener always updates the answer at the index
        // the view was created for.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onMultiChecked(fPosition, buttonView, isChecked);
        });
        return checkBox;
    }

    private String formatOption(int index, String content) {
        // The position is passed one-based, so the first option (position 0) is labelled from
        // indexToLetter(1).
        return StringFormatUtils.indexToLetter(index + 1) + ". " + content;
    }

    private View createRadioButton(CommonEvaluationAnswer answer,  final int fPosition) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setText(formatOption(fPosition, answer.content));
        radioButton.setButtonDrawable(R.drawable.common_selector_checkbox_gray_green);
        radioButton.setGravity(Gravity.TOP);
        radioButton.setTextColor(getResources().getColor(R.color.common_font_light_black));
        int padding3 = DensityUtil.dp2px(getContext(), 3.0F);
        radioButton.setPadding(padding3 * 2, 0, 0, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DensityUtil.dp2px(getContext(), 10.0F) + padding3, 0, padding3);
        radioButton.setLayoutParams(lp);
        // Inside a RadioGroup, checking one button unchecks the previously checked one, which
        // calls this listener again with isChecked false for that button.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSingleChecked(fPosition, buttonView, isChecked);
        });
        return radioButton;
    }

    /**
     * 多选
     */
    private void onMultiChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Only the answer at position changes and the others keep their flags, since several
        // checkboxes may be checked at once.
        for (int i = 0; i < answers.size(); i++) {
            if (i == position) {
                CommonEvaluationAnswer answer = answers.get(i);
                answer.selected = isChecked;
                break;
            }
        }
        notifyHasChecked(callback);
    }

    /**
     * 单选
     */
    private void onSingleChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // The uncheck call that RadioGroup makes for the previously checked button is ignored. The
        // check of the new button already clears every other answer.
        if (!isChecked) return;
        for (int i = 0; i < answers.size(); i++) {
            if (i == position) {
                answers.get(i).selected = true;
            } else {
                answers.get(i).selected = false;
            }
        }
        notifyHasChecked(callback);
    }

    /**
     * @param callback 回调通知checked状态
     */
    public void notifyHasChecked(Consumer<Boolean> callback) {
        // Reads the views' checked state rather than the answers' selected flags and stops at the
        // first checked view. With no views the result is false.
        boolean hasChecked = false;
        for (View child : answerViews) {
            if (child instanceof RadioButton) {
                hasChecked = ((RadioButton) child).isChecked();
                if (hasChecked) {
                    break;
                }
            } else if (child instanceof CheckBox) {
                hasChecked = ((CheckBox) child).isChecked();
                if (hasChecked) {
                    break;
                }
            }
        }
        // A null callback just skips the report.
        if (callback != null) {
            callback.accept(hasChecked);
        }
    }

    public List<CommonEvaluationAnswer> getAnswer() {
        // Returns the internal list itself, not a copy, so changes made by the caller alter this
        // view's model.
        return answers;
    }

    /**
     * Returns the zero-based indices of selected answers. For example, flags [false, true, true]
     * give [1, 2].
     */
    public List<Integer> getAnswerString() {
        List<Integer> selectedAnswer = new ArrayList<>();
        int size = answers.size();
        for (int i = 0; i < size; i++) {
            if (answers.get(i).selected) {
                selectedAnswer.add(i);
            }
        }
        return selectedAnswer;
    }

    public void setData(List<CommonEvaluationAnswer> answers, String answerType, Consumer<Boolean> callback) {
        // Everything from a previous call is dropped first, so setData can be called again to show
        // another question.
        removeAllViews();
        answerViews.clear();
        this.answers.clear();
        this.answerType = answerType;
        this.callback = callback;
        // With an empty list the group stays empty, but answerType and callback have already been
        // replaced.
        if (CollectionUtils.isEmpty(answers)) {
            return;
        }
        this.answers.addAll(answers);
        for (int i = 0; i < this.answers.size(); i++) {
            View view = createAnswerView(this.answers.get(i), i);
            answerViews.add(view);
            addView(view);
        }
        // Restores preselected answers by checking their views. This runs the same listeners as a
        // user tap, so the selected flags are updated and the callback is invoked. For radio
        // buttons only the first selected answer is applied. With flags [false, true, true],
        // checking index 1 makes onSingleChecked clear index 2, and the loop stops.
        for (int i = 0; i < answers.size(); i++) {
            if (answers.get(i).selected && answerViews.size() > i) {
                if (answerViews.get(i) instanceof RadioButton) {
                    ((RadioButton) answerViews.get(i)).setChecked(true);
                    break;
                } else if (answerViews.get(i) instanceof CheckBox) {
                    ((CheckBox) answerViews.get(i)).setChecked(true);
                } else {
                    ToastUtils.showDataErrorToast(getContext(), "unknown view type");
                }
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // ViewGroup.setEnabled does not cascade to children, so each option view is enabled or
        // disabled here as well.
        super.setEnabled(enabled);
        for (View answerView : answerViews) {
            answerView.setEnabled(enabled);
        }
    }
}
