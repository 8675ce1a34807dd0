/*
 * Generic callback delivering a typed result, with a separate completion signal.
 */
package com.common.base.util.callback2;

public interface ResultCallback<T> {
    void onResult(T o);
    void onComplete();
}
