/*
 * Single-method callback that runs a scroll-related task.
 */
package com.gavin.view.flexible.callback;

public interface ScrollAction {
    void run();
}
