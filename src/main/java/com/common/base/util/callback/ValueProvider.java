/*
 * A no-argument call() that returns a value of type T.
 */
package com.common.base.util.callback;

//这个类和supplier一样
public interface ValueProvider<T> {
    T call();
}
