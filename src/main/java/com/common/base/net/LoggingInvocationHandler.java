/*
 * Proxy handler that forwards each call to the wrapped target by reflection, printing lines to
 * standard output before and after the call.
 */
package com.common.base.net;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LoggingInvocationHandler implements InvocationHandler {

    private Object target;

    public LoggingInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        System.out.println("before Method invoke");
        System.out.println("Method:" + method);
        // If the target throws, Method.invoke wraps the exception in InvocationTargetException and
        // the after line is not printed.
        Object result = method.invoke(target, args);
        System.out.println("after Method invoke");
        return result;
    }
}
