/*
 * Single action with no input and no result, run through call().
 */
package com.common.base.util.callback;

public interface Task {
    void call();
}
