/*
 * Generic wrapper: typed params plus a callback name string.
 */
package com.common.base.model.web;

public class WebJson<T> {

    public T params;
    public String callback;
}
