/*
 * Shows a custom bottom bar built on Material's BaseTransientBottomBar: make walks up from a given
 * view to find a host layout, inflates zm_snackbar_view and returns a bar that is full width,
 * horizontally centred and cannot be swiped away. Chained setters look up child views by id inside
 * the inflated ZMSnackbarView and change text, icons, images, backgrounds, listeners or layout.
 * Each setter returns this and does nothing when that root view is missing. Content descriptions
 * carry a localized prefix, and display time is adjusted through AccessibilityManager. A priority
 * value, with a comparator that puts higher values first, lets callers order several bars.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.belrozo.videobox.view.ZMGifView;

import java.util.Comparator;

import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.videomeetings.R;

public final class ZmSnackbar extends BaseTransientBottomBar<ZmSnackbar> {
    public static final int TYPE_ERROR = 9;
    public static final int TYPE_INFO = 0;

    public static final int TYPE_SUCCESS = 3;
    public static final int TYPE_WARNING = 6;

    /**
     * Read through getPriority; larger values sort first under PriorityComparator.
     */
    private int priority = 0;
    /**
     * Set when an action click listener is attached, not when the action is clicked; getDuration
     * then counts the bar as having controls.
     */
    private boolean actionClicked;
    /**
     * Loaded from a string resource in the constructor and put in front of the content
     * descriptions written by setMessageText and setCodeSnippet.
     */
    private String accessibilityPrefix = "";
    /**
     * Null when the context returns no accessibility service; getDuration then keeps the bar up
     * until it is dismissed.
     */
    @Nullable
    private final AccessibilityManager accessibilityManager;

    /**
     * Called from make, which passes the inflated ZMSnackbarView as both the content and the
     * callback. The base view's background is made transparent and its padding zeroed, so only the
     * inflated layout's own look is drawn.
     */
    private ZmSnackbar(@NonNull ViewGroup parent, @NonNull View content,
            @NonNull com.google.android.material.snackbar.ContentViewCallback callback) {
        super(parent, content, callback);

        // 初始化辅助功能相关变量
        accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibilityPrefix = getContext().getString(R.string.zm_description_snackbar_message_prefix_196619);

        // 默认底色透明
        getView().setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // 默认无内边距
        getView().setPadding(0, 0, 0, 0);
    }

    /**
     * @param view     显示Snackbar的根视图，用于查找合适的父级布局
     * @param resId    文本资源ID
     * @param duration 显示时长（可能被 {@link #getDuration()} 调整）
     */
    @NonNull
    private static ZmSnackbar makeFromRes(@NonNull View view, @StringRes int resId, int duration) {
        // getText keeps any styling in the string resource, and the result goes through make like
        // any other text.
        CharSequence text = view.getResources().getText(resId);
        return make(view, text, duration);
    }

    @NonNull
    private ZmSnackbar setMessageRes(@StringRes int resId) {
        // Routed through setMessageText so the content description changes along with the text.
        return setMessageText(getContext().getText(resId));
    }

    @NonNull
    private ZmSnackbar setMessageColor(@ColorInt int color) {
        // Like the other setters, this returns unchanged when zm_snackbar_view is missing, and it
        // expects the child ids to exist in the inflated layout.
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        TextView textView = rootView.findViewById(R.id.snackbar_message);
        textView.setTextColor(color);
        // Setting a colour also makes the message visible again, even if setCodeSnippet had hidden
        // it.
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    @NonNull
    private ZmSnackbar setIconRes(@DrawableRes int resId) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        // Targets the action button, the same view used by setActionClickListener and
        // setActionIconDrawable, rather than the snackbar_icon image.
        ImageButton iconView = rootView.findViewById(R.id.snackbar_action_btn);
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    @NonNull
    private ZmSnackbar setRootBackgroundColor(@ColorInt int color) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ViewGroup snackbarRoot = rootView.findViewById(R.id.snackbar_root);

        // The colour goes on the inner snackbar_root group, because the bar's own view stays
        // transparent from the constructor.
        snackbarRoot.setBackgroundColor(color);
        snackbarRoot.setVisibility(View.VISIBLE);

        return this;
    }

    @NonNull
    private ZmSnackbar setRootBackgroundRes(@DrawableRes int resId) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ViewGroup snackbarRoot = rootView.findViewById(R.id.snackbar_root);

        // Writes the same background that setRootBackgroundColor writes, so the later call of the
        // two wins.
        snackbarRoot.setBackgroundResource(resId);
        snackbarRoot.setVisibility(View.VISIBLE);

        return this;
    }

    @NonNull
    private ZmSnackbar setActionIconRes(@DrawableRes int resId) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        // Changes the snackbar_icon image, the view that setIconDrawable and hideIcon also use.
        ImageView iconView = rootView.findViewById(R.id.snackbar_icon);
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    @NonNull
    private ZmSnackbar setMargins2(int margin) {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        // Applies one margin to all four sides. Any params that are not CoordinatorLayout params
        // are cast to FrameLayout params, matching the two parent types findSuitableParent
        // returns.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setMargins(margin, margin, margin, margin);
        } else {
            ((FrameLayout.LayoutParams) params).setMargins(margin, margin, margin, margin);
        }
        // Setting the params again makes the view request a new layout with the new margins.
        getView().setLayoutParams(params);
        return this;
    }

    @Override
    public final void dismiss() {
        // Only delegates to the base bar; dismiss, show and isShown add no behaviour here.
        super.dismiss();
    }

    @Override
    public final int getDuration() {
        final int duration = super.getDuration();
        // An indefinite duration stays indefinite whatever the accessibility settings are.
        if (duration == LENGTH_INDEFINITE) {
            return LENGTH_INDEFINITE;
        }
        if (accessibilityManager == null) {
            return LENGTH_INDEFINITE;
        }
        // From API 29 the system adjusts the time to the user's accessibility timeout preference.
        // The flags mark the bar as holding icons and text, plus controls once an action listener
        // was attached. For example, 3000 ms comes back as 3000 when the user set no preference.
        if (Build.VERSION.SDK_INT >= 29) {
            return accessibilityManager.getRecommendedTimeoutMillis(
                    duration,
                    AccessibilityManager.FLAG_CONTENT_ICONS
                            | AccessibilityManager.FLAG_CONTENT_TEXT
                            | (actionClicked ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0));
        }
        // Below API 29, an attached action listener combined with touch exploration keeps the bar
        // up until dismissed; otherwise the stored duration is returned as is.
        if (actionClicked && accessibilityManager.isTouchExplorationEnabled()) {
            return LENGTH_INDEFINITE;
        }
        return duration;
    }

    @Override
    public final boolean isShown() {
        return super.isShown();
    }

    @Override
    public final void show() {
        super.show();
    }

    /**
     * Sorts snackbars by descending priority: compare returns the second bar's priority minus the
     * first's. With priorities 1 and 5 the result is 4, so the priority-5 bar comes first.
     * Arguments are cast to ZmSnackbar, so other types throw ClassCastException.
     */
    static final class PriorityComparator implements Comparator {
        private static int comparePriority(ZmSnackbar lhs, ZmSnackbar rhs) {
            return rhs.getPriority() - lhs.getPriority();
        }

        @Override
        public final int compare(Object o1, Object o2) {
            ZmSnackbar lhs = (ZmSnackbar) o1;
            return ((ZmSnackbar) o2).getPriority() - lhs.getPriority();
        }
    }

    /**
     * 根据提供的 view 自动寻找合适的父级布局
     *
     * @param view 显示 Snackbar 的视图，用于查找合适的父级
     * @return 合适的父级 ViewGroup
     */
    @Nullable
    private static ViewGroup findSuitableParent(View view) {
        // A CoordinatorLayout ends the walk at once, and so does the FrameLayout whose id is
        // android.R.id.content. Every other FrameLayout replaces the fallback, so the fallback
        // ends as the outermost such layout passed. For example, a view in FrameLayout A inside
        // FrameLayout B inside a plain root returns B; a null view returns null.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                final ViewParent parent = view.getParent();
                // Climbing stops once the parent is null or is not a View.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // 返回备选布局，如果没有找到 CoordinatorLayout
        return fallback;
    }

    @NonNull
    public final ZmSnackbar setRootClickListener(@Nullable View.OnClickListener listener) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        // setOnClickListener makes the whole bar clickable; with a null listener the wrapper
        // swallows clicks, so taps on the bar do nothing.
        rootView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    @NonNull
    private ZmSnackbar setActionIconDrawable(@Nullable Drawable icon) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        // Same action button as setIconRes; a null drawable clears its image but the button is
        // still shown.
        ImageButton iconView = rootView.findViewById(R.id.snackbar_action_btn);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置Snackbar显示在水平中央位置
     */
    @NonNull
    private ZmSnackbar centerHorizontally() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        // Same cast rule as setMargins2; make already applies this gravity when it builds the bar.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
        getView().setLayoutParams(params);
        return this;
    }

    /**
     * 设置Snackbar的宽度为全屏
     */
    @NonNull
    private ZmSnackbar setFullWidth() {
        ViewGroup.LayoutParams params = getView().getLayoutParams();
        // MATCH_PARENT is the shared ViewGroup constant, so using the CoordinatorLayout name for
        // FrameLayout params gives the same value.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            ((FrameLayout.LayoutParams) params).width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        }
        getView().setLayoutParams(params);
        return this;
    }

    @NonNull
    private ZmSnackbar hideIcon() {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ImageView iconView = rootView.findViewById(R.id.snackbar_icon);
        // GONE rather than INVISIBLE, so the icon also gives up its layout space.
        iconView.setVisibility(View.GONE);
        return this;
    }

    @NonNull
    public final ZmSnackbar setImagePadding() {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ZMGifView imageView = rootView.findViewById(R.id.snackbar_message_image);
        imageView.setVisibility(View.VISIBLE);
        // 4 dp converted to pixels for the screen density and applied to every side.
        int padding = ZmUIUtils.dip2px(getContext(), 4.0f);
        imageView.setPadding(padding, padding, padding, padding);
        return this;
    }

    /**
     * 重置用户设置的优先级
     *
     * @return 当前的ZmSnackbar实例
     */
    @NonNull
    public final ZmSnackbar resetPriority() {
        // Puts the bar back on the default 0 used for ordering under PriorityComparator.
        priority = 0;
        return this;
    }

    /**
     * 清除图片背景
     *
     * @return 当前的ZmSnackbar实例
     */
    @NonNull
    public final ZmSnackbar clearImageBackground() {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ZMGifView imageView = rootView.findViewById(R.id.snackbar_message_image);
        // Unlike the other image setters, this one also returns early when the image view itself
        // is missing; like them, it reapplies the 4 dp radius.
        if (imageView == null) {
            return this;
        }
        imageView.setBackground(null);
        imageView.setVisibility(View.VISIBLE);
        imageView.setRadius(ZmUIUtils.dip2px(getContext(), 4.0f));
        return this;
    }

    /**
     * 设置消息文本并设置内容描述以增强可访问性
     *
     * @param message 消息文本
     */
    @NonNull
    private ZmSnackbar setMessageText(@NonNull CharSequence message) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        TextView textView = rootView.findViewById(R.id.snackbar_message);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
        // toString drops any styling, so the accessibility description is the prefix followed by
        // the plain message text.
        textView.setContentDescription(accessibilityPrefix + message.toString());
        return this;
    }

    @NonNull
    private ZmSnackbar setIconDrawable(@Nullable Drawable icon) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ImageView iconView = rootView.findViewById(R.id.snackbar_icon);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    @NonNull
    public final ZmSnackbar setActionClickListener(@Nullable View.OnClickListener listener) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ImageButton iconView = rootView.findViewById(R.id.snackbar_action_btn);
        // The flag is set even for a null listener, so getDuration treats the bar as having
        // controls from this call on, whether or not a click ever happens.
        actionClicked = true;
        iconView.setVisibility(View.VISIBLE);
        iconView.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public final void onClick(View v) {
                // With a null listener the button stays visible but its clicks do nothing.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /** 返回优先级，值越大优先级越高 */
    public final int getPriority() {
        return priority;
    }

    @NonNull
    private ZmSnackbar setMessageColorList(ColorStateList colorStateList) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        TextView textView = rootView.findViewById(R.id.snackbar_message);
        // Same as setMessageColor, but the colour can vary by view state, such as pressed or
        // disabled.
        textView.setTextColor(colorStateList);
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    @NonNull
    public final ZmSnackbar setImageDrawable(@Nullable Drawable drawable) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ZMGifView imageView = rootView.findViewById(R.id.snackbar_message_image);
        // A null drawable empties the image but still makes it visible; the radius is set again on
        // each call.
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(View.VISIBLE);
        imageView.setRadius(ZmUIUtils.dip2px(getContext(), 4.0f));
        return this;
    }

    @NonNull
    public final ZmSnackbar setImageRes(@DrawableRes int resId) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ZMGifView imageView = rootView.findViewById(R.id.snackbar_message_image);
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setRadius(ZmUIUtils.dip2px(getContext(), 4.0f));
        return this;
    }

    @NonNull
    public final ZmSnackbar setCodeSnippet(String title, String firstLine) {
        ZMSnackbarView rootView = view.findViewById(R.id.zm_snackbar_view);
        if (rootView == null) {
            return this;
        }
        ViewGroup codeSnippet = rootView.findViewById(R.id.panel_for_code_snippet);
        codeSnippet.setVisibility(View.VISIBLE);
        // The plain message is hidden, so only the snippet panel shows; setMessageColor or
        // setMessageText would make it visible again.
        rootView.findViewById(R.id.snackbar_message).setVisibility(View.GONE);

        TextView titleView = rootView.findViewById(R.id.code_snippet_title);
        TextView firstLineView = rootView.findViewById(R.id.code_snippet_first_line);
        // An empty or null part is hidden rather than shown blank; its text is still set below.
        if (ZmStringUtils.isEmptyOrNull(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        if (ZmStringUtils.isEmptyOrNull(firstLine)) {
            firstLineView.setVisibility(View.GONE);
        } else {
            firstLineView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        firstLineView.setText(firstLine);
        // Plain string concatenation turns a null part into the text "null"; for example, title
        // null and first line "x" give the prefix followed by "nullx".
        codeSnippet.setContentDescription(accessibilityPrefix + title + firstLine);
        return this;
    }

    /**
     * 创建自定义视图的Snackbar
     *
     * @param view     参考视图，用于查找合适的父级
     * @param text     显示在 Snackbar 中的文本
     * @param duration Snackbar 显示时长
     * @return 创建的ZmSnackbar实例
     */
    @NonNull
    public static ZmSnackbar make(@NonNull View view, @NonNull CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            // This is thrown when the walk finds neither a CoordinatorLayout nor any FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent only supplies layout params here; the view is not attached, and the base bar
        // adds it when shown.
        ZMSnackbarView content = (ZMSnackbarView) inflater.inflate(R.layout.zm_snackbar_view, parent, false);

        // The content view is also the ContentViewCallback, so it runs the base bar's content show
        // and hide animations.
        ZmSnackbar snackBar = new ZmSnackbar(parent, content, content);
        snackBar.setMessageText(text);
        // Stored as given; getDuration adjusts it for accessibility each time it is read.
        snackBar.setDuration(duration);

        // The same width and gravity steps that setFullWidth and centerHorizontally perform,
        // written out inline.
        ViewGroup.LayoutParams params = snackBar.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        } else {
            ((FrameLayout.LayoutParams) params).width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        }
        snackBar.getView().setLayoutParams(params);

        params = snackBar.getView().getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
        snackBar.getView().setLayoutParams(params);

        // With swiping turned off, the bar leaves only when it times out or dismiss() is called.
        snackBar.setBehavior(new Behavior() {
            /**
             * Called to check whether <var>child</var> can be swiped.
             * 禁止滑动
             *
             * @param v the child view to check
             *
             * @return true if <var>child</var> can be swiped, false otherwise
             */
            @Override
            public final boolean canSwipeDismissView(@NonNull View v) {
                return false;
            }
        });

        return snackBar;
    }
}
