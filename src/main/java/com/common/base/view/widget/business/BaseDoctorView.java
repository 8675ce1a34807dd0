/*
 * Fills a doctor card from any ICommonDoctor. bindDoctor loads a gender-based circular avatar,
 * then shows or hides the name, hospital, subjects, skills, a center-chief badge and an influence
 * total depending on whether each value is present. Name, hospital and skills are parsed as HTML,
 * so highlight markup in them renders.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;

public class BaseDoctorView extends FrameLayout {


    private ImageView avatarView;
    private TextView nameText;
    private TextView userTypeText;
    private TextView hospitalText;
    private TextView subjectText;
    private TextView skillText;
    private TextView centerChiefText;
    private LinearLayout influenceLayout;
    private TextView influenceText;

    public BaseDoctorView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_doctor_view, this);
        avatarView = view.findViewById(R.id.iv_profile_image);
        nameText = view.findViewById(R.id.tv_name);
        userTypeText = view.findViewById(R.id.tv_user_type);
        hospitalText = view.findViewById(R.id.tv_hospital);
        subjectText = view.findViewById(R.id.tv_subject);
        skillText = view.findViewById(R.id.tv_skill);
        centerChiefText = view.findViewById(R.id.tv_center_chief);
        influenceLayout = view.findViewById(R.id.ll_influence);
        influenceText = view.findViewById(R.id.tv_influence);
    }

    /**
     * commonDoctor is dereferenced immediately, so callers must pass a non-null doctor.
     * showSubjects false hides the subject line whatever the data holds.
     */
    public void bindDoctor(ICommonDoctor commonDoctor, boolean showSubjects) {
        ImageLoader2.loadCircleAvatarByGender(
                getContext(),
                commonDoctor.getCommonAbsProfileImage(),
                avatarView
        );
        // An empty or null name hides the view instead of showing blank text.
        if (TextUtils.isEmpty(commonDoctor.getCommonName())) {
            nameText.setVisibility(GONE);
        } else {
            nameText.setVisibility(VISIBLE);
            nameText.setText(HtmlUtils.fromHtml(commonDoctor.getCommonName()));
        }

        // The job title is set through the helper without any HTML parsing.
        TextViewHelper.setObjectTextSafe(userTypeText, commonDoctor.getJobTitle());

        if (TextUtils.isEmpty(commonDoctor.getCommonHospitalName())) {
            hospitalText.setVisibility(GONE);
        } else {
            hospitalText.setVisibility(VISIBLE);
            hospitalText.setText(HtmlUtils.fromHtml(commonDoctor.getCommonHospitalName()));
        }

        if (showSubjects) {
            String subjects = StringFormatUtils.joinWithSeparator(
                    commonDoctor.getCommonMedicalSubjectNames(), "、"
            );
            // Joined subjects longer than 8 characters are cut to 8 plus an ellipsis. For example,
            // "Cardiology、Surgery" (18 characters) becomes "Cardiolo...". A null join result skips
            // the check.
            if (subjects != null && subjects.length() > 8) {
                subjects = subjects.substring(0, 8) + "...";
            }
            TextViewHelper.setObjectVisibility(subjectText, subjects);
        } else {
            subjectText.setVisibility(GONE);
        }

        String skills = StringFormatUtils.joinWithSeparator(
                commonDoctor.getCommonSkilledDiseases(), "、"
        );
        // An empty or null skill string hides the line; otherwise the common_skill label is
        // prepended before HTML parsing.
        if (TextUtils.isEmpty(skills)) {
            skillText.setVisibility(GONE);
        } else {
            skillText.setVisibility(VISIBLE);
            skillText.setText(HtmlUtils.fromHtml(getContext().getString(R.string.common_skill) + skills));
        }

        // Visibility follows showChief() alone; no text is set here.
        if (commonDoctor.showChief()) {
            centerChiefText.setVisibility(VISIBLE);
        } else {
            centerChiefText.setVisibility(GONE);
        }

        // The layout appears only for a non-null total whose intValue is above zero; null, zero
        // and negative totals hide it.
        if (commonDoctor.getInfluenceTotal() != null && commonDoctor.getInfluenceTotal().intValue() > 0) {
            influenceLayout.setVisibility(VISIBLE);
            // The helper receives the total object itself, not its int value.
            TextViewHelper.setObjectTextSafe(influenceText, commonDoctor.getInfluenceTotal());
        } else {
            influenceLayout.setVisibility(GONE);
        }

    }

}
