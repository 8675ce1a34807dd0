/*
 * Callback pair for an asynchronous load: onSuccess carries the loaded data, and onFailure carries
 * nothing.
 */
package com.common.base.util.callback;

public interface LoadCallback<T> {
    void onSuccess(T data);

    void onFailure();
}
