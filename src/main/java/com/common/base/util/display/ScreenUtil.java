/*
 * Reads the screen's size and orientation and builds a rectangle from them. getRealScreenSize
 * supplies pixel dimensions, preferring the full physical display size over the app-usable
 * metrics. createCenteredRect combines that size with isPortrait to place a rectangle of the
 * requested dimensions against one screen edge.
 */
package com.common.base.util.display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    /**
     * 是否竖屏
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 创建一个垂直水平居中的Rect
     *
     * @param width      矩形宽
     * @param height     矩形高
     */
    public static Rect createCenteredRect(Context context, int width, int height) {

        //屏幕尺寸
        int[] screenSize = getRealScreenSize(context);
        int screenWidth = screenSize[0];
        int screenHeight = screenSize[1];

        int left, top, right, bottom;

        // Portrait centres the rect horizontally against the top edge; e.g. screen width 1080,
        // width 600 and height 200 give left 240, right 840, top 0, bottom 200.
        if (isPortrait(context)) {
            left = (screenWidth - width) / 2;
            right = left + width;

            top = 0;
            bottom = height;
        } else {
            // In landscape, width runs vertically and height horizontally from the left edge:
            // screen height 1080, width 600 and height 200 give top 240, bottom 840, left 0, right
            // 200.
            top = (screenHeight - width) / 2;
            bottom = top + width;

            left = 0;
            right = height;
        }

        return new Rect(left, top, right, bottom);
    }

    /**
     * 获取屏幕的宽高
     */
    public static int[] getRealScreenSize(Context context) {
        int screenWidth;
        int screenHeight;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        //先用普通方法获取屏幕尺寸
        display.getMetrics(dm);
        // These metrics leave out system decoration such as the navigation bar, and they remain
        // the result when the real size cannot be read.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //API 17以上使用带Real开头的方法获取全面屏包括虚拟按键部分的尺寸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            //重新获取尺寸
            try {
                Point point = new Point();
                // Called through reflection; any failure, including a missing method, is swallowed
                // and leaves the metrics values in place.
                Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
                screenWidth = point.x;
                screenHeight = point.y;

            } catch (Throwable ignored) {
            }
        }

        return new int[]{
                screenWidth, screenHeight
        };
    }
}
