/*
 * Contract for display-cutout handling on an Activity. Implementations detect a cutout, adjust the
 * layout around it, and deliver the cutout rectangles asynchronously through RectsCallback.
 */
package com.common.base.util.display.cutout;

import android.app.Activity;
import android.graphics.Rect;

import java.util.List;

public interface CutoutHelper {

    /**
     * 异步获取刘海宽度回调接口
     */
    interface RectsCallback {

        void onCutoutRects(List<Rect> rectList);
    }

    /**
     * 判断是否有刘海
     */
    boolean hasCutout(Activity activity);

    /**
     * 适配刘海
     */
    void adjustForCutout(Activity activity);

    /**
     * 获取刘海区域，通过回调返回
     */
    void fetchCutoutRects(final Activity activity, RectsCallback callback);

}
