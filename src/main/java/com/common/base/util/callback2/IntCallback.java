/*
 * Single-method callback that passes one int value to its listener.
 */
package com.common.base.util.callback2;

/**
 * 描述：integer  回调
 */
public interface IntCallback {

    void onPosition(int position);

}
