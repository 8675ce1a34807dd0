/*
 * Callback that reports scroll progress as an integer and then signals the end of the scroll.
 */
package com.gavin.view.flexible.callback;

public interface ScrollProgressListener {
    void onScrollProgress(int progress);

    void onScrollEnd();
}
