/*
 * Describes a menu button with a badge count, a badge type from Type, URLs and a title.
 */
package com.common.base.model.web;

public class WebMenuBtnWithNotice {
    public int number;
    public String type;
    public String url;
    public String nativeUrl;
    public String title;

    public interface Type {
        String NUMBER_BADGE = "numberBadge";
        String POINT_BADGE = "pointBadge";
    }
}
