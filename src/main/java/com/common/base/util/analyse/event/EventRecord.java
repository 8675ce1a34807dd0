/*
 * Holds one analytics event as four public string fields (category, action, label and value), all
 * set once by the constructor.
 */
package com.common.base.util.analyse.event;

public class EventRecord {
    public String category;

    public String action;

    public String label;

    public String value;

    public EventRecord(String category, String action, String label, String value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }
}
