/*
 * Event carrying one page tag string, set at construction.
 */
package com.common.base.event;

public class CloseWebPageByTagEvent {

    public String pageTag;

    public CloseWebPageByTagEvent(String pageTag) {
        this.pageTag = pageTag;
    }
}
