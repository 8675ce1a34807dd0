/*
 * Lets the user rate a service with five star check boxes and a free-text comment, then reports
 * the star count and trimmed text to a SubmitListener on submit. Construction inflates the layout,
 * looks up the views and wires the stars. The checkBoxes array comes from its field initializer,
 * which runs before the constructor body, so bindCheckBoxes can fill it. The stars behave as a
 * prefix: checking one checks all before it, and unchecking one clears all after it.
 */
package com.common.base.view.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;

public class ServiceEvaluationView extends FrameLayout {
    private CheckBox checkBox5;
    private CheckBox checkBox4;
    private CheckBox checkBox3;
    private CheckBox checkBox2;
    private CheckBox checkBox1;
    private EditText evaluationInput;
    private TextView submitButton;
    private View rootView;

    public ServiceEvaluationView(@NonNull Context context) {
        this(context, null);
    }

    public ServiceEvaluationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceEvaluationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateView();
    }

    /**
     * Holds the stars in order, with index 0 as the first star. bindCheckBoxes fills it.
     */
    CheckBox[] checkBoxes = new CheckBox[5];

    Context context;
    /**
     * The score is the number of checked boxes, not the index of the last one, although the star
     * logic keeps the checked boxes as a prefix.
     */
    private void onSubmitClick(View view) {
        int selectCount = 0;
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i] != null && checkBoxes[i].isChecked()) {
                selectCount++;
            }
        }
        String text = evaluationInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)){
            text="";
        }
        // When no listener is set, the submit tap is dropped.
        if (submitListener != null) {
            submitListener.onSubmit(selectCount, text);
        }
    }

    /**
     * Example with four stars checked: tapping the second (index 1) unchecks it, then indices 2
     * and 3 are cleared, leaving one star. Tapping the fourth with one star checked checks indices
     * 0 to 3.
     */
    private void onStarClick(CheckBox checkBox, int index, View view) {
        if (checkBox.isChecked()) {
            for (int i = 0; i <= index; i++) {
                checkBoxes[i].setChecked(true);
            }
        } else {
            for (int i = index + 1; i < checkBoxes.length; i++) {
                checkBoxes[i].setChecked(false);
            }
        }
    }

    public void initViews() {
        checkBox1 = rootView.findViewById(R.id.checkbox_1);
        checkBox2 = rootView.findViewById(R.id.checkbox_2);
        checkBox3 = rootView.findViewById(R.id.checkbox_3);
        checkBox4 = rootView.findViewById(R.id.checkbox_4);
        checkBox5 = rootView.findViewById(R.id.checkbox_5);

        evaluationInput = rootView.findViewById(R.id.et_evaluation);
        submitButton = rootView.findViewById(R.id.tv_submit);
        bindCheckBoxes();
        submitButton.setOnClickListener(view -> onSubmitClick(view));
    }

    SubmitListener submitListener;

    public interface SubmitListener {
        void onSubmit(int star, String content);
    }

    public void inflateView() {
        // When this returns early, no views exist and the later lookups never run.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_service_evaluation, this);
        initViews();
    }

    public void bindCheckBoxes() {
        checkBoxes[0] = checkBox1;
        checkBoxes[1] = checkBox2;
        checkBoxes[2] = checkBox3;
        checkBoxes[3] = checkBox4;
        checkBoxes[4] = checkBox5;
        for (int i = 0; i < checkBoxes.length; i++) {
            CheckBox checkBox = checkBoxes[i];
            // The index is copied into an effectively final local so each lambda keeps its own
            // position.
            int index = i;
            if (checkBox != null) {
                checkBox.setOnClickListener((view) -> {
                    onStarClick(checkBox, index, view);
                });
            }
        }
    }

    public void setmSubmitEvent(SubmitListener mSubmitEvent) {
        this.submitListener = mSubmitEvent;
    }

}
