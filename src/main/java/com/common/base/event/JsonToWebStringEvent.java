/*
 * Event carrying one content string, set at construction.
 */
package com.common.base.event;

public class JsonToWebStringEvent {

    public String content;

    public JsonToWebStringEvent(String content) {
        this.content = content;
    }
}
