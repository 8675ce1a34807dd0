/*
 * Lays out a TabLayout's tabs so that each tab's text sits centred in an equal share of the
 * layout's width, by setting each tab view's left and right margins. The work is posted to the
 * TabLayout so that widths are read after a layout pass. The tab strip is taken to be the layout's
 * first child, and each tab's TextView is reached by reflection on a declared field.
 */
package com.common.base.util.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabCenterHelper {


    /**
     * 让tab居中显示
     */
    public static void adjustTabPadding(final TabLayout tabLayout){
        //view没有绘制完成不能立即获取宽高，需要延迟获取
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //tab 容器
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int tabCount = tabStrip.getChildCount();
                    // With no tabs, the division on the next line would divide by zero, so it
                    // returns before doing any work.
                    if (tabCount == 0) return;

                    //计算均分的宽度
                    int averageWidth = tabLayout.getWidth()/tabCount;

                    //修改每个tab的左右外边距
                    for (int i = 0; i < tabCount; i++) {
                        View view = tabStrip.getChildAt(i);

                        //反射拿到TextView
                        Field tab_text_field = view.getClass().getDeclaredField("mTextView");
                        tab_text_field.setAccessible(true);
                        TextView textView = (TextView) tab_text_field.get(view);
                        // Padding is cleared so that the margins set below alone decide the
                        // spacing around the text.
                        view.setPadding(0,0,0,0);
                        //拿到TextView的宽度
                        int tab_textview_width = textView.getWidth();

                        //宽度为0时主动测量文字宽度
                        if (tab_textview_width == 0){
                            // measure(0,0) passes an UNSPECIFIED spec of size 0 for both axes, so
                            // the measured width is the text's natural width.
                            textView.measure(0,0);
                            tab_textview_width = textView.getMeasuredWidth();
                        }

                        // For example, a 1080-wide layout with 3 tabs gives averageWidth 360, and
                        // text 100 wide gets (360 - 100) / 2 - 10 = 120 on each side. Text wider
                        // than its share gives a negative margin.
                        int padding = (averageWidth - tab_textview_width)/2 - 10;


                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = padding;
                        layoutParams.rightMargin = padding;
                        view.setLayoutParams(layoutParams);
                        view.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
