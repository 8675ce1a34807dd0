/*
 * Binds the response type to List<T> and passes each page straight to setListData.
 */
package com.lorvario.router.base.simple;

import java.util.List;

/**
 * 简单的列表fragment，自行实现createRequest方法
 */
public abstract class SimpleListFragment<T> extends BaseSimpleListFragment<T, List<T>> {

    @Override
    public void showData(List<T> data, int page, int pageSize) {
        setListData(data, page, pageSize);
    }
}
