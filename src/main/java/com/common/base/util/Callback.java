/*
 * Single-method callback whose execute takes no arguments and returns nothing.
 */
package com.common.base.util;

public interface Callback {
    void execute();
}
