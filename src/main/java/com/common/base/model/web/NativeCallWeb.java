/*
 * Holds one callback string as a public field.
 */
package com.common.base.model.web;

public class NativeCallWeb {

    public String callback;
}
