/*
 * Wraps a payload of any type T with a string code and message.
 */
package com.common.base.model;

/**
 * 泛型响应
 */
public class BaseResponse<T> {
    public String code;
    public String message;
    public T data;
}
