/*
 * Measures and resizes views. It computes the full content height of a ListView or GridView so the
 * list can be given a fixed height, and it scales sizes from a 720 by 1080 design to the current
 * screen. Scaling runs from adaptViewGroup to adaptView, which reads a view's text size, layout
 * size, padding and margins and passes them to the adapt methods; each of those converts values
 * through adaptDimen and scaleForScreen. UNSPECIFIED marks a width, height or margin that is left
 * as it is. Adapting scales the current values, so a second pass scales them again.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ViewSizeUtil {
    /**
     * 表示该尺寸不做适配
     */
    public final static int UNSPECIFIED = -(1 << 31);

    /**
     * 计算ListView/GridView完整显示所需的高度
     */
    public static int calculateListHeight(AbsListView listView, int columns, int verticalSpacing) {
        // Both specs are UNSPECIFIED with size 0, so items report their natural size without any
        // limit.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int WithSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        listView.measure(WithSpec, heightSpec);
        // 获取listView的adapter
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is 0.
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getCount();

        if (listView instanceof ListView) {
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                // Every item is built fresh with no convertView and measured without constraints,
                // so the sum is the height of all rows.
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(WithSpec, heightSpec);
                // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();

            }

            // An empty ListView gets verticalSpacing as its height. Otherwise dividers go between
            // rows: 3 rows of 50 with a divider of 2 give 150+2*2=154.
            if (count == 0) {
                totalHeight = verticalSpacing;
            } else {
                // listView.getDividerHeight()获取子项间分隔符占用的高度
                // params.height最后得到整个ListView完整显示需要的高度
                totalHeight += ((ListView) listView).getDividerHeight()
                        * (count - 1);
            }
            return totalHeight;
        } else if (listView instanceof GridView) {
            int totalHeight = verticalSpacing;

            // rows is the ceiling of count/columns. For 7 items in 3 columns, 7%3=1 gives 1, plus
            // 7/3=2, so 3 rows. columns must be positive, or the % throws ArithmeticException.
            int rows = count % columns > 0 ? 1 : 0;
            if (adapter.getCount() == 0) {
                return totalHeight;
            }
            // Only the first item is measured, so the grid assumes every row has that height.
            View listItem = adapter.getView(0, null, listView);
            listItem.measure(WithSpec, heightSpec);
            rows += count / columns;
            totalHeight = listItem
                    .getMeasuredHeight() * rows;
            // Spacing goes only between rows: 3 rows of 60 with spacing 10 give 180+20=200.
            totalHeight += verticalSpacing * (rows - 1);
            return totalHeight;
        }
        // Any other AbsListView subclass gets 0.
        return 0;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        DisplayMetrics dm;
        // 获取屏幕分辨率信息，没有context时使用系统资源
        if (context == null) {
            dm = Resources.getSystem().getDisplayMetrics();
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    /**
     * 测量view
     *
     * @param child view控件
     */
    public static void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // A view without layout params is measured as match-parent width and wrap-content
            // height.
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The width spec comes from params.width against a zero-size, unspecified parent spec.
        int w = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int h = 0;
        // Only a positive fixed height is measured exactly. Wrap-content, match-parent and 0 are
        // measured without constraints.
        if (params.height > 0) {
            h = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(w, h);
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A detached view, or one whose parent is not a ViewGroup, is left unchanged.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) parent;
            p.removeView(view);
        }
    }

    /**
     * 根据实际像素计算自适应像素，设计图尺寸需为 720 * 1080
     *
     * @param screenWidth  目标屏幕的宽度
     * @param screenHeight 目标屏幕的高度
     * @param origin       设计图中的尺寸
     * @return 自适应后的尺寸
     */
    public static int scaleForScreen(int screenWidth, int screenHeight, float origin) {
        if (origin == 0)
            return 0;

        // UI 切图屏幕尺寸为 720 * 1080，分别算出各定义的宽高与实际大小的比值，取较小值作为适配尺寸比例
        float scaleWidth = (float)screenWidth / 720f;   //x方向上的比例
        float scaleHeight = (float)screenHeight / 1080f;
        float scale = 1;    //默认比例为 1
        try {
            // The smaller ratio keeps content inside both dimensions. For example, 1080 by 1920
            // gives min(1.5, 1.78)=1.5.
            scale = Math.min(scaleWidth, scaleHeight);  //取宽高缩放比例中较小值
        } catch (Exception e) {}

        // 0.5 is added before Math.round, so origin 20 at scale 1.5 gives 30.5, which rounds to
        // 31.
        float newSize = origin * scale + 0.5f;
        return Math.round(newSize);
    }

    /**
     * 布局适配
     */
    public static int adaptDimen(Context context, float origin) {
        DisplayMetrics dm = getDisplayMetrics2(context);
        // The whole display's widthPixels and heightPixels are the target screen size. A null
        // context falls back to the system metrics.
        return scaleForScreen(dm.widthPixels, dm.heightPixels, origin);
    }

    /**
     * 递归适配ViewGroup及其所有子View
     * @param viewGroup 某个最上层布局
     */
    public static void adaptViewGroup(ViewGroup viewGroup) {
        adaptView(viewGroup);
        // Each child is adapted once. A ViewGroup child is handled by the recursive call, which
        // adapts it before its own children; every other child goes to adaptView.
        if (viewGroup.getChildCount() > 0) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ViewGroup)
                    adaptViewGroup((ViewGroup) viewGroup.getChildAt(i));
                else
                    adaptView(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * 已已知的 size、textsize、padding、margin 等信息进行布局等适配,仅在每个 view 初始化完毕后调用一次，且不可进行多次适配
     */
    public static void adaptView(View view) {
        if (view instanceof TextView) {
            TextView view2 = (TextView) view;
            // getTextSize returns pixels, so the current pixel size is treated as the design size
            // and scaled.
            adaptTextViewSize(view2, view2.getTextSize());
        }
        android.view.ViewGroup.LayoutParams para = view.getLayoutParams();
        int width;
        int height;
        // WRAP_CONTENT and MATCH_PARENT become UNSPECIFIED, so adaptSize leaves them alone; fixed
        // values are scaled. UNSPECIFIED is -(1<<31), which overflows back to Integer.MIN_VALUE.
        if (view.getLayoutParams() != null) {
            //如果使用WRAP_CONTENT或者MATCH_PARENT，不做处理
            if (para.width != ViewGroup.LayoutParams.WRAP_CONTENT && para.width != ViewGroup.LayoutParams.MATCH_PARENT)
                width = para.width;
            else
                width = UNSPECIFIED;
            if (para.height != ViewGroup.LayoutParams.WRAP_CONTENT && para.height != ViewGroup.LayoutParams.MATCH_PARENT)
                height = para.height;
            else
                height = UNSPECIFIED;
            adaptSize(view,width, height);
            // Padding is adapted only when the view has layout params, and all four sides are
            // always scaled.
            adaptPadding(view, view.getPaddingLeft(), view.getPaddingTop()
                    , view.getPaddingRight(), view.getPaddingBottom());
        }
        // Only MarginLayoutParams carry margins. A view without layout params fails this check and
        // keeps its margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (null != params) {
                adaptMargins(view, params.leftMargin, params.topMargin
                        , params.rightMargin, params.bottomMargin);
            }
        }
    }

    /**
     * 为ListView/GridView动态设置高度
     */
    public static void setListViewHeight(AbsListView listView, int columns, int verticalSpacing) {
        // The layout params must be non-null and a MarginLayoutParams, or the field write or the
        // cast throws. All margins are set to 0 along with the new height.
        int totalheight = calculateListHeight(listView, columns, verticalSpacing);
        // 获取listView的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置正在获取所有item的总高度
        params.height = totalheight;
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        marginParams.setMargins(0, 0, 0, 0);
        // 为listView设置布局参数
        listView.setLayoutParams(params);
    }

    /**
     * 设置margin适配，传入UNSPECIFIED的边不做适配
     **/
    public static void adaptMargins(View view, int left, int top, int right,
                                    int bottom) {
        // All four sides are computed first, even UNSPECIFIED ones, whose results the checks below
        // then discard.
        int adaptedLeft = adaptDimen(view.getContext(), left);
        int adaptedTop = adaptDimen(view.getContext(), top);
        int adaptedRight = adaptDimen(view.getContext(), right);
        int adaptedBottom = adaptDimen(view.getContext(), bottom);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view
                    .getLayoutParams();
            if (null != params) {
                if (left != UNSPECIFIED)
                    params.leftMargin = adaptedLeft;
                if (right != UNSPECIFIED)
                    params.rightMargin = adaptedRight;
                if (top != UNSPECIFIED)
                    params.topMargin = adaptedTop;
                if (bottom != UNSPECIFIED)
                    params.bottomMargin = adaptedBottom;
                // setLayoutParams reapplies the changed params so the new margins take effect.
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置padding适配
     **/
    public static void adaptPadding(View view, int paddingLeft,
                                    int paddingTop, int paddingRight,
                                    int paddingBottom) {
        // Unlike adaptMargins, there is no UNSPECIFIED check here; every side is scaled.
        view.setPadding(adaptDimen(view.getContext(), paddingLeft),
                adaptDimen(view.getContext(), paddingTop),
                adaptDimen(view.getContext(), paddingRight),
                adaptDimen(view.getContext(), paddingBottom));
    }

    /**
     * 设置字体大小适配
     **/
    public static void setAdaptedTextSize(TextView view, float size) {
        // The adapted value is set in pixels, as adaptTextViewSize does.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptDimen(view.getContext(), size));
    }

    /**
     * 设置画笔字体大小适配
     **/
    public static void adaptPaintTextSize(Context context, Paint paint, float size) {
        // Paint text size is in pixels, so the adapted value is used directly.
        paint.setTextSize(adaptDimen(context, size));
    }

    public static void adaptTextPaintSize(Context context, TextPaint paint, float size) {
        paint.setTextSize(adaptDimen(context, size));
    }
    /**
     * 设置字体大小适配
     **/
    public static void adaptTextViewSize(TextView textView, float size) {
        // COMPLEX_UNIT_PX stops the TextView from multiplying the already scaled value by the
        // display density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                adaptDimen(textView.getContext(), size));
    }

    /**
     * 尺寸适配，传入UNSPECIFIED的宽高不做适配
     **/
    public static void adaptSize(View view, int width, int height) {
        // Both dimensions are scaled up front, and only those that are not UNSPECIFIED are
        // written. A view without layout params is left unchanged.
        int adaptedWidth = adaptDimen(view.getContext(), width);
        int adaptedHeight = adaptDimen(view.getContext(), height);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null != params) {
            if (width != UNSPECIFIED)
                params.width = adaptedWidth;
            if (height != UNSPECIFIED)
                params.height = adaptedHeight;
            view.setLayoutParams(params);
        }
    }

}
