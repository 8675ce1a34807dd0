/*
 * Binds the response type to List<T> and sends each delivered page to setListData.
 */
package com.lorvario.router.base.simple;

import java.util.List;

/**
 * 简单的列表fragment，自行实现createPageRequest方法
 */
public abstract class SimpleRecycleAdapterListFragment<T> extends BaseSimpleRecycleAdapterListFragment<T, List<T>>{

    @Override
    public void showData(List<T> data, int page, int pageSize) {
        setListData(data, page, pageSize);
    }
}
