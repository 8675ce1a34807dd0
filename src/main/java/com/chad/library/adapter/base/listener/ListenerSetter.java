package com.chad.library.adapter.base.listener;

import androidx.annotation.Nullable;

/**
 * Item Listener 方法实现
 * <p>
 *     自定义 Adapter 请实现此方法，setOnItemChildClickListener，setOnLoadMoreListener，setOnItemClickListener
 * <p/>
 */
public interface ListenerSetter {

    /**
     * Item点击事件
     */
    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    /**
     * Item长按事件
     */
    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    /**
     * Item子项点击事件
     */
    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);

    /**
     * 构造加载更多
     */
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);

    /**
     * 构造拖拽监听
     */
    void setOnItemDragListener(@Nullable OnItemDragListener listener);
}
