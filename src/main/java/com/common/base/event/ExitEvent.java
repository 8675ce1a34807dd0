/*
 * Empty event; its type alone is the message, with no data.
 */
package com.common.base.event;

public class ExitEvent {
    public ExitEvent() {

    }
}
