/*
 * Stand-in for FlexibleLayout (Gavin-ZYX/FlexibleLayout, JitPack only; see FlexibleLayout): the
 * pull-to-refresh callback.
 */
package com.gavin.view.flexible.callback;

public interface OnRefreshListener {
    void onRefreshing();
}
