/*
 * Shows two pop-up counters, flowers and applause, over a meeting screen and fades each one in and
 * out when its total changes. Every constructor reaches initView, which inflates the layout into
 * this view and looks up the child views. setInteractionNumber reads the flower total from
 * config.pageSize and the applause total from config.pageIndex, and remembers the last total of
 * each. When a total changes, it fills the labels, shows the matching container and runs
 * playFadeAnimation on that container's number area.
 */
package com.galbetra.meeting.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.app.AppPreferences;
import com.galbetra.meeting.R;
import com.galbetra.meeting.model.ConferenceConfig;

public class AMeetingInteractionView extends FrameLayout {

    private View rootView;

    private ImageView ivFlowers;

    private TextView tvFlowers;

    private ImageView ivFlowerCount;

    private TextView tvFlowerCount;

    private ConstraintLayout csFlower;

    private ImageView ivApplauds;

    private TextView tvApplauds;

    private ImageView ivApplaudCount;

    private TextView tvApplaudCount;

    private ConstraintLayout csHand;

    private RelativeLayout rlFlowerNum;

    private RelativeLayout rlApplaudNum;

    /**
     * -1 means no flower total has been shown yet, so the next one is shown in full rather than as
     * a difference.
     */
    private int lastFlowerCount = -1;

    /**
     * The same -1 starting value, for applause totals.
     */
    private int lastApplaudCount = -1;

    public AMeetingInteractionView(@NonNull Context context) {
        this(context, null);
    }

    public AMeetingInteractionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMeetingInteractionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Animates alphaView's alpha from 0.1 up to 1.0, down to 0.8, then to 0 over 2000 ms. When the
     * set ends, the whole container is hidden with GONE.
     */
    private void playFadeAnimation(final View container, final View alphaView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(alphaView, "alpha", 0.1f, 1.0f, 0.8f, 0f);
        alphaAnimator.setDuration(2000);
        animatorSet.play(alphaAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                container.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                container.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Needs rootView to be set first; initView calls this right after inflating.
     */
    public void bindViews() {

        ivFlowers = rootView.findViewById(R.id.iv_flowers);
        tvFlowers = rootView.findViewById(R.id.tv_flowers);
        ivFlowerCount = rootView.findViewById(R.id.iv_flower_count);
        tvFlowerCount = rootView.findViewById(R.id.tv_flower_count);
        csFlower = rootView.findViewById(R.id.cs_flower);
        ivApplauds = rootView.findViewById(R.id.iv_applauds);
        tvApplauds = rootView.findViewById(R.id.tv_applauds);
        ivApplaudCount = rootView.findViewById(R.id.iv_applaud_count);
        tvApplaudCount = rootView.findViewById(R.id.tv_applaud_count);
        csHand = rootView.findViewById(R.id.cs_hand);
        rlFlowerNum = rootView.findViewById(R.id.rl_flower_num);
        rlApplaudNum = rootView.findViewById(R.id.rl_applaud_num);
    }

    public void initView() {
        // Passing this as the root attaches the layout to this view and returns this view, so
        // rootView is the view itself and bindViews searches its inflated children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.meeting_view_interaction, this);

        bindViews();
    }


    public void setInteractionNumber(ConferenceConfig config) {
        if (config != null) {
            int previousFlowerCount = lastFlowerCount;
            // Example: with lastFlowerCount 5 and pageSize 8, the label shows "+3". On the first
            // call, with the -1 start, a pageSize of 8 shows "+8". An unchanged total skips both
            // the update and the animation.
            if (config.pageSize != previousFlowerCount) {
                lastFlowerCount = config.pageSize;
                // config.title fills the placeholder in the flower label; config.subtitle does the
                // same for the applause label below.
                tvFlowers.setText(String.format(AppPreferences.getInstance().getStringById(R.string.meeting_flowers), config.title));
                tvFlowerCount.setText("+" + (previousFlowerCount == -1 ? config.pageSize : config.pageSize - previousFlowerCount));
                // The container is made visible here before the animation runs, and
                // playFadeAnimation hides it again when it ends.
                csFlower.setVisibility(View.VISIBLE);
                playFadeAnimation(csFlower, rlFlowerNum);
            }
            int previousApplaudCount = lastApplaudCount;
            if (config.pageIndex != previousApplaudCount) {
                lastApplaudCount = config.pageIndex;
                tvApplauds.setText(String.format(AppPreferences.getInstance().getStringById(R.string.meeting_applauds), config.subtitle));
                tvApplaudCount.setText("+" + (previousApplaudCount == -1 ? config.pageIndex : config.pageIndex - previousApplaudCount));
                csHand.setVisibility(View.VISIBLE);
                playFadeAnimation(csHand, rlApplaudNum);
            }
        }
    }

    public void reset() {

    }

}
