package com.common.base.util.popup;

import android.view.View;

/**
 * View的狀態變更監聽
 */
public interface ViewStateListener {

    /**
     * 状态变更监听
     *
     * @param view
     * @param expanded 是否展开
     */
    void onStateChanged(View view, boolean expanded);
}
