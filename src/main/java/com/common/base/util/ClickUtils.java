/*
 * Debounces taps with one shared timestamp: isFastClick returns true within 500 ms of the previous
 * call, and every call restarts that window.
 */
package com.common.base.util;

/**
 * 防止连续点击
 */
public class ClickUtils {

    private static long lastClickTime;
    private static final int DEBOUNCE_MS = 500;

    public static void resetClickTime() {
        lastClickTime = 0;
    }

    public static synchronized boolean isFastClick() {
        if (System.currentTimeMillis() - lastClickTime <= DEBOUNCE_MS) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }
}
