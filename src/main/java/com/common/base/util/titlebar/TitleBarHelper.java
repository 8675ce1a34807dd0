/*
 * Lays out a title bar that extends under the status bar, and fades views in as content scrolls.
 * The static setters first make the status bar transparent or overlaid via StatusBarHelper. They
 * then set the bar height to its dp value plus the status-bar inset, and push the title text down
 * by that inset; all of them return early below Lollipop. The scroll binders attach listeners that
 * map scroll offset to alpha, and the RecyclerView variant keeps its running offset in instance
 * state.
 */
package com.common.base.util.titlebar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;

public class TitleBarHelper {

    /**
     * Running vertical offset for bindRecyclerAlphaWithExtra, built by summing dy values; every
     * RecyclerView bound through the same instance shares it, and nothing resets it.
     */
    private float scrollDistance = 0;


    /**
     * 设置透明titlebar
     */
    public static void setTransparentTitleBar(Activity activity, View titleBar) {
        // Uses the 44 dp default height with no title text.
        applyTransparentTitleBar(activity, titleBar, null, 44);
    }

    /**
     * 设置透明titlebar 指定高度
     */
    public static void setTransparentTitleBarWithHeight(Activity activity, View titleBar, int titleBarHeight) {
        applyTransparentTitleBar(activity, titleBar, null, titleBarHeight);
    }

    /**
     * 透明titlebar 5.0以上适用
     */
    public static void applyTransparentTitleBar(Activity activity, View titleBar, TextView titleText, int titleBarHeight) {
        // Below API 21 nothing changes, neither the status bar nor the title bar size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        //状态栏透明
        StatusBarHelper.setTransparentStatusBar(activity);

        // Height becomes titleBarHeight dp plus the inset; only titleText, if given, is padded
        // down, not other children of the bar.
        applyTitleBarPadding(activity, titleBar, titleText, titleBarHeight);
    }

    /**
     * 5.0以上有效,使titlebar覆盖statusbar
     */
    public static void setTitleBarOverlay(Activity activity, View titleBar) {
        setTitleBarOverlayWithHeight(activity, titleBar, 44);
    }

    /**
     * 5.0以上有效,使titlebar覆盖statusbar
     */
    public static void setTitleBarOverlayWithHeight(Activity activity, View titleBar, int titleHeight) {
        applyTitleBarOverlay(activity, titleBar, null, titleHeight);
    }

    /**
     * 覆盖模式5.0以上可用
     */
    public static void setTitleBarOverlayWithText(Activity activity, View titleBar, TextView titleText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        //状态栏覆盖
        StatusBarHelper.setStatusBarOverlay(activity, null);

        // Same as applyTitleBarOverlay with a 44 dp height.
        applyTitleBarPadding(activity, titleBar, titleText, 44);
    }

    /**
     * 覆盖模式5.0以上可用
     */
    public static void applyTitleBarOverlay(Activity activity, View titleBar, TextView titleText, int titleHeight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        //状态栏覆盖
        StatusBarHelper.setStatusBarOverlay(activity, null);

        applyTitleBarPadding(activity, titleBar, titleText, titleHeight);
    }

    /**
     * 以状态栏的padding覆盖模式设置titleBar
     */
    public static void applyTitleBarOverlayWithPadding(Activity activity, View titleBar, TextView titleText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        //状态栏透明
        StatusBarHelper.setStatusBarOverlayPadding(activity, null);

        // 设置titleBar
        applyDefaultTitleBarPadding(activity, titleBar, titleText);
    }

    /**
     * 覆盖模式5.0以上可用
     */
    public static void setTitleBarHeight(Activity activity, View titleBar, int height) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        //状态栏覆盖
        StatusBarHelper.setStatusBarOverlay(activity, null);
        // The inset is in pixels and is added after the dp height is converted; e.g. 44 dp at
        // density 3 is 132 px, and a 72 px inset makes 204 px. Unlike the other setters, this one
        // pads no text.
        int statusDis = ScreenUtils.getWindowTop(activity);
        if (titleBar != null) {
            // The bar must already have layout params, since the height is written straight into
            // them.
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(activity, height) + statusDis;
            titleBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置titleBar的contentview
     */
    private static void applyDefaultTitleBarPadding(Activity activity, View titleBar, TextView titleText) {
        int statusDis = ScreenUtils.getWindowTop(activity);
        if (titleBar != null) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            // Fixed at 44 dp, so this matches applyTitleBarPadding with a height of 44.
            int titleBarHeight = 44;
            layoutParams.height = DensityUtil.dp2px(activity, titleBarHeight) + statusDis;
            titleBar.setLayoutParams(layoutParams);
        }
        if (titleText != null) {
            titleText.setPadding(0, statusDis, 0, 0);
        }

    }

    /**
     * 设置titleBar的contentview
     */
    private static void applyTitleBarPadding(Activity activity, View titleBar, TextView titleText, int titleHeight) {
        int statusDis = ScreenUtils.getWindowTop(activity);
        if (titleBar != null) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(activity, titleHeight) + statusDis;
            titleBar.setLayoutParams(layoutParams);
        }
        if (titleText != null) {
            // Top padding equal to the inset keeps the text below the status bar; it also zeroes
            // any existing left, right and bottom padding.
            titleText.setPadding(0, statusDis, 0, 0);
        }

    }

    /**
     * Uses View.setOnScrollChangeListener, hence API 23. Alpha rises linearly from 0 at the top to
     * 255 at bindScrollDis; e.g. bindScrollDis 200 and scrollY 100 give 127. The target needs a
     * background, and mutate keeps the alpha change from reaching other drawables loaded from the
     * same resource.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void bindNestedScrollAlpha(NestedScrollView scrollView, final View target, final int bindScrollDis) {
        //针对nestedScrollView
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    target.getBackground().mutate().setAlpha(0);
                } else if (scrollY <= bindScrollDis) {
                    int alpha = scrollY * 255 / bindScrollDis;
                    target.getBackground().mutate().setAlpha(alpha);
                } else if (target.getBackground().mutate().getAlpha() != 255) {
                    target.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * Same alpha mapping as bindNestedScrollAlpha, for a plain ScrollView; it replaces any
     * scroll-change listener already set on the view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void bindScrollViewAlpha(ScrollView scrollView, final View target, final int bindScrollDis) {
        //针对ScrollView
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    target.getBackground().mutate().setAlpha(0);
                } else if (scrollY <= bindScrollDis) {
                    int alpha = scrollY * 255 / bindScrollDis;
                    target.getBackground().mutate().setAlpha(alpha);
                } else if (target.getBackground().mutate().getAlpha() != 255) {
                    target.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    /**
     * 绑定RecyclerView滑动与组件透明度联动
     */

    public void bindRecyclerAlpha(RecyclerView recyclerView, final View target, final int bindScrollDis) {
        bindRecyclerAlphaWithExtra(recyclerView, target, null, bindScrollDis);
    }

    public void bindRecyclerAlphaWithExtra(RecyclerView recyclerView, final View target, final View textView,final int bindScrollDis) {
        // Listeners are added rather than replaced, so binding one RecyclerView twice through the
        // same instance adds each dy twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports deltas rather than an absolute offset, so the offset is
                // rebuilt by summing them.
                scrollDistance += dy;
                if (scrollDistance == 0) {
                    //set alpha to 0
                    target.setAlpha(0f);
                    if (textView != null) {
                        textView.setAlpha(0.6f);
                    }
                } else if (scrollDistance <= bindScrollDis) {
                    // Example: bindScrollDis 300 and scrollDistance 150 give target alpha 0.5 and
                    // text alpha 0.6 - 0.2 = 0.4, so the text fades from 0.6 toward 0.2 as the
                    // target appears.
                    float alpha = scrollDistance / (float) bindScrollDis;
                    target.setAlpha(alpha);
                    if (textView != null) {
                        textView.setAlpha(0.6f - alpha * 0.4f);
                    }
                } else {
                    // Beyond bindScrollDis the target stays fully opaque and the text stays at its
                    // 0.2 floor.
                    if (target.getAlpha() != 1f) {
                        target.setAlpha(1f);
                    }
                    if (textView != null && textView.getAlpha() != 0.2) {
                        textView.setAlpha(0.2f);
                    }
                }

            }
        });
    }
}
