/*
 * Shows a pick list in a dimmed popup under an anchor view and hands the tapped item to a
 * Consumer. All three variants follow the same flow: reuse or inflate the content views cached for
 * the anchor, fill in the title and the list, build a new SmartPopupWindow, show it, then wire up
 * item clicks and title clicks. The inflated views sit in a static map keyed by anchor and are
 * dropped when the anchor detaches from its window. A later call for the same anchor therefore
 * reuses the first layout, including the width chosen on that first call. When the anchor is a
 * TextView, its text is passed to the adapter as the default and is replaced by the chosen item.
 */
package com.common.base.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.callback.Consumer;
import com.common.base.view.adapter.SelectableTextAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ScreenUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用于选择器的popup对
 */

 
public class SelectorPopup {


    /**
     * This map is static, so one entry per anchor is shared across all variants. cacheViews adds
     * entries, and the detach listener it registers is the only place that removes them.
     */
    private static HashMap<View, PopupViews> viewCache = new HashMap<>();


    /**
     * @param context  当前Activity
     * @param title    标题
     * @param data     数据
     * @param anchor   绑定的view
     * @param consumer 回调方法
     */
    public static void showSelector(final Context context, final String title, final List<String> data,
                                    final View anchor, final Consumer<String> consumer) {
        // Passes location 3 and widthRatios 0, so on a first call for this anchor the panel keeps
        // 10 dp side margins instead of a fixed width.
        showSelectorAt(context, title, data, anchor, consumer, 3, 0);
    }

    /**
     * @param context     当前Activity
     * @param title       标题
     * @param data        数据
     * @param anchor      绑定的view
     * @param consumer    回调方法
     * @param location    位置
     * @param widthRatios 宽度占比
     */
    public static void showSelectorAt(final Context context, final String title, final List<String> data,
                                      final View anchor, final Consumer<String> consumer, final int location, final float widthRatios) {
        final View contentView;
        final ListView listView;
        final TextView titleView;
        // On a cache hit the layout setup below is skipped, so widthRatios only takes effect on
        // the first call for an anchor.
        if (viewCache.get(anchor) != null) {
            contentView = viewCache.get(anchor).contentView;
            listView = viewCache.get(anchor).listView;
            titleView = viewCache.get(anchor).titleView;
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            final LinearLayout linearLayout = contentView.findViewById(R.id.ll_real_parent);
            // The params are cast to LinearLayout.LayoutParams, so the panel's parent in the
            // layout must be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (widthRatios > 0) {
                // Example: a 1080 px screen with ratio 0.75 gives a width of 810 px; the int cast
                // drops any fraction.
                params.width = (int) (ScreenUtils.getScreenWidth(context) * widthRatios);
                linearLayout.setLayoutParams(params);
            } else {
                // A ratio of zero or less keeps the layout's own width and insets the panel by 10
                // dp on each side.
                params.leftMargin = DensityUtil.dp2px(context, 10);
                params.rightMargin = DensityUtil.dp2px(context, 10);
                linearLayout.setLayoutParams(params);
            }
            listView = contentView.findViewById(R.id.lvGroup);
            titleView = contentView.findViewById(R.id.tv_title);
            cacheViews(anchor, new PopupViews(contentView, listView, titleView));
        }
        titleView.setText(title);
        // A null list becomes an empty one, so neither the adapter nor the click handler indexes
        // into null.
        final List<String> items = data == null ? new ArrayList<String>() : data;
        String defaultText = "";
        // The anchor's current text becomes the defaultText passed to the adapter.
        if (anchor instanceof TextView) {
            defaultText = ((TextView) anchor).getText().toString();
        }
        // If the anchor still shows the title, nothing has been picked yet, so the "全部" (all)
        // entry is used as the default instead.
        if (TextUtils.equals(defaultText, title)) {
            defaultText = "全部";
        }
        listView.setAdapter(new SelectableTextAdapter(context, items, defaultText));
        // The context is cast to Activity, so any other Context throws ClassCastException here. A
        // new popup is built on every call, while the content view may be a cached one.
        final SmartPopupWindow popup = SmartPopupWindow.Builder.build((Activity) context, contentView)
                .setAlpha(0.8f).createPopupWindow();
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // Sets PopupWindow's private mLayoutInScreen flag by reflection. If that fails, the stack
        // trace is printed and the popup is still shown.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popup, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // The listeners are attached after showing. They replace any listeners an earlier call set
        // on the same cached views, so they always point at this call's popup, items and consumer.
        popup.showAtAnchorView(anchor, 3, location, 0, 0, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same items list that was handed to the adapter.
                String clicked = items.get(position);
                consumer.accept(clicked);
                if (anchor instanceof TextView) {
                    // Picking "全部" puts the title back as the anchor text; on the next call that
                    // text matches the title, so "全部" is preselected again.
                    if (TextUtils.equals("全部", clicked)) {
                        ((TextView) anchor).setText(title);
                    } else {
                        ((TextView) anchor).setText(items.get(position));
                    }

                }
                popup.dismiss();
            }
        });

        // Tapping the title closes the popup without calling the consumer.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * 顯示全屏的寬度数据
     *
     * @param context
     * @param title
     * @param data
     * @param anchor
     * @param consumer
     */
    public static void showSelectorFullWidth(final Context context, final String title, final List<String> data,
                                             final View anchor, final Consumer<String> consumer) {
        // Passes location 0 and ratio 1.0, so on a first call for this anchor the panel spans the
        // full screen width.
        showSelectorAt(context, title, data, anchor, consumer, 0, 1.0f);
    }

    /**
     * @param context  当前Activity
     * @param title    标题
     * @param data     数据
     * @param anchor   绑定的view
     * @param consumer 回调方法
     */
    public static void showGroupSelector(final Context context, final String title, final List<String> data,
                                         final View anchor, final Consumer<String> consumer) {
        // Same defaults as showSelector, but goes through the group variant, which never swaps the
        // default to "全部".
        showGroupSelectorAt(context, title, data, anchor, consumer, 3, 0);
    }

    /**
     * 顯示一個帶向下箭頭的列表
     *
     * @param context
     * @param title
     * @param data
     * @param anchor
     * @param consumer
     */
    public static void showGroupSelectorWithArrow(final Context context, final String title, final List<String> data,
                                                  final View anchor, final Consumer<String> consumer) {
        // Goes through the arrow variant, which shows the anchor's text with a down-triangle icon
        // in the title row.
        showArrowSelectorAt(context, title, data, anchor, consumer, 3, 0);
    }


    /**
     * 顯示一個帶圖標的列表
     *
     * @param context
     * @param title
     * @param data
     * @param anchor
     * @param consumer
     */
    public static void showArrowSelectorAt(final Context context, final String title, final List<String> data,
                                           final View anchor, final Consumer<String> consumer, final int location, final float widthRatios) {
        final View contentView;
        final ListView listView;
        final TextView titleView;
        if (viewCache.get(anchor) != null) {
            contentView = viewCache.get(anchor).contentView;
            listView = viewCache.get(anchor).listView;
            titleView = viewCache.get(anchor).titleView;
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            final LinearLayout linearLayout = contentView.findViewById(R.id.ll_real_parent);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (widthRatios > 0) {
                params.width = (int) (ScreenUtils.getScreenWidth(context) * widthRatios);
                linearLayout.setLayoutParams(params);
            } else {
                params.leftMargin = DensityUtil.dp2px(context, 10);
                params.rightMargin = DensityUtil.dp2px(context, 10);
                linearLayout.setLayoutParams(params);
            }
            listView = contentView.findViewById(R.id.lvGroup);
            titleView = contentView.findViewById(R.id.tv_title);
            cacheViews(anchor, new PopupViews(contentView, listView, titleView));
        }
        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set here to its intrinsic size.
        Drawable drawable = context.getResources().getDrawable(R.drawable.common_img_inverted_triangle);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon stays on the cached title view, so a later showSelectorAt or
        // showGroupSelectorAt call on the same anchor still shows it.
        titleView.setCompoundDrawables(null, null, drawable, null);
        final List<String> items = data == null ? new ArrayList<String>() : data;
        String clicked = "";
        if (anchor instanceof TextView) {
            clicked = ((TextView) anchor).getText().toString();
        }
        // The title row shows the anchor's current text, and the same text is passed to the
        // adapter as the preselected value.
        titleView.setText(clicked);
        listView.setAdapter(new SelectableTextAdapter(context, items, clicked));
        final SmartPopupWindow popup = SmartPopupWindow.Builder.build((Activity) context, contentView)
                .setAlpha(0.8f).createPopupWindow();
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popup, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        popup.showAtAnchorView(anchor, 3, location, 0, 0, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the other two variants, "全部" gets no special case here: the anchor always
                // shows the picked item.
                String clicked = items.get(position);
                consumer.accept(clicked);
                if (anchor instanceof TextView) {
                    ((TextView) anchor).setText(items.get(position));
                }
                popup.dismiss();
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * @param context  当前Activity
     * @param title    标题
     * @param data     数据
     * @param anchor   绑定的view
     * @param consumer 回调方法
     */
    public static void showGroupSelectorAt(final Context context, final String title, final List<String> data,
                                           final View anchor, final Consumer<String> consumer, final int location, final float widthRatios) {
        final View contentView;
        final ListView listView;
        final TextView titleView;
        if (viewCache.get(anchor) != null) {
            contentView = viewCache.get(anchor).contentView;
            listView = viewCache.get(anchor).listView;
            titleView = viewCache.get(anchor).titleView;
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.select_group_list, null);
            final LinearLayout linearLayout = contentView.findViewById(R.id.ll_real_parent);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            if (widthRatios > 0) {
                params.width = (int) (ScreenUtils.getScreenWidth(context) * widthRatios);
                linearLayout.setLayoutParams(params);
            } else {
                params.leftMargin = DensityUtil.dp2px(context, 10);
                params.rightMargin = DensityUtil.dp2px(context, 10);
                linearLayout.setLayoutParams(params);
            }
            listView = contentView.findViewById(R.id.lvGroup);
            titleView = contentView.findViewById(R.id.tv_title);
            cacheViews(anchor, new PopupViews(contentView, listView, titleView));
        }
        titleView.setText(title);
        final List<String> items = data == null ? new ArrayList<String>() : data;
        // Unlike showSelectorAt, an anchor that still shows the title is passed to the adapter as
        // it is, with no switch to "全部".
        String clicked = "";
        if (anchor instanceof TextView) {
            clicked = ((TextView) anchor).getText().toString();
        }
        listView.setAdapter(new SelectableTextAdapter(context, items, clicked));
        final SmartPopupWindow popup = SmartPopupWindow.Builder.build((Activity) context, contentView)
                .setAlpha(0.8f).createPopupWindow();
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Android 5.0
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popup, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        popup.showAtAnchorView(anchor, 3, location, 0, 0, true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String clicked = items.get(position);
                consumer.accept(clicked);
                if (anchor instanceof TextView) {
                    // As in showSelectorAt, picking "全部" puts the title back as the anchor text.
                    if (TextUtils.equals("全部", clicked)) {
                        ((TextView) anchor).setText(title);
                    } else {
                        ((TextView) anchor).setText(items.get(position));
                    }

                }

                popup.dismiss();
            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Stores views under their anchor and drops the entry when the anchor leaves its window.
     */
    private static void cacheViews(final View anchor, PopupViews views) {
        // put replaces any earlier entry for this anchor; the callers only reach this method on a
        // cache miss.
        viewCache.put(anchor, views);
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself, so each cached entry has one listener that lasts
                // until the first detach. An anchor that is attached again gets a new entry and a
                // new listener on its next selector call.
                v.removeOnAttachStateChangeListener(this);
                viewCache.remove(v);
            }
        });
    }

    /**
     * Holds the three views a selector needs, so a cache hit needs no findViewById calls.
     */
    private static class PopupViews {
        public View contentView;
        public ListView listView;
        public TextView titleView;

        public PopupViews(View contentView, ListView listView, TextView titleView) {
            this.contentView = contentView;
            this.listView = listView;
            this.titleView = titleView;
        }
    }
}
