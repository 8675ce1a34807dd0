/*
 * Single-method source that produces a value of type R from no input.
 */
package com.common.base.util.callback;

public interface Supplier<R> {
    R call();
}
