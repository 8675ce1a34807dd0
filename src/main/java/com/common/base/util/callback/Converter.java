/*
 * Single-method mapping that turns an input of type T into a result of type R.
 */
package com.common.base.util.callback;

/**
 * 类型装换器.
 */

public interface Converter<R, T> {
    R apply(T t);
}
