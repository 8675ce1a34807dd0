/*
 * Holds a single news id string as a public field.
 */
package com.common.base.model;

public class News {

    public String newsId;
}
