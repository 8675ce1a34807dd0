/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package com.common.base.util.callback;

public interface Consumer<T> {
    void accept(T t);
}
