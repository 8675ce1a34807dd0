/*
 * Holds one link string as a public field.
 */
package com.common.base.model;

public class PushBean {

    public String link;
}
