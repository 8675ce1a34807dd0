/*
 * Query that asks whether scrolling is currently allowed.
 */
package com.gavin.view.flexible.callback;

public interface ScrollableChecker {
    boolean canScroll();
}
