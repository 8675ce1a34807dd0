/*
 * Before the normal LinearLayout measure, measures every visible child once to get their total
 * width including margins. If that total exceeds the exact width given, it caps the single
 * ellipsizing TextView's max width by the overflow. The cap is skipped for a second ellipsizing
 * TextView, any weighted child, no ellipsizing child, or a total width of zero.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// 水平方向且宽度确定时，若子视图总宽度超出，计算后缩小Ellipsize的视图的宽度
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == HORIZONTAL
                && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {

            TextView ellipsizeView = null;
            int childrenWidths = 0;
            int childNum = getChildCount();
            boolean needMeasureEachChild = false;
            // The loop stops at the next iteration once a case that rules out the cap has been
            // found.
            for (int i = 0; i < childNum && !needMeasureEachChild; i++) {
                View child = getChildAt(i);
                if (child == null || child.getVisibility() == GONE) {
                    continue;
                }
                if (child instanceof TextView) {
                    TextView textView = (TextView) child;
                    if (textView.getEllipsize() != null) {
                        if (ellipsizeView == null) {
                            ellipsizeView = textView;
                            // Clears the cap from the previous pass so this pass measures the text
                            // at its natural width instead of shrinking it again.
                            textView.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            needMeasureEachChild = true;
                        }
                    }
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                needMeasureEachChild |= lp.weight > 0;

                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                childrenWidths += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            needMeasureEachChild |= ellipsizeView == null || childrenWidths == 0;

            int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
            if (!needMeasureEachChild && childrenWidths > totalWidth) {
                // Example: 400 px available, children totalling 460 px and text 150 px give a cap
                // of 90 px. An overflow larger than the text's own width clamps the cap to 0.
                int ellipsizeAreaWidth = ellipsizeView.getMeasuredWidth() - (childrenWidths - totalWidth);
                ellipsizeView.setMaxWidth(ellipsizeAreaWidth >= 0 ? ellipsizeAreaWidth : 0);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
