/*
 * Single reload flag, false unless it is set.
 */
package com.common.base.model.web;

public class NeedReload {

    public boolean reload;
}
