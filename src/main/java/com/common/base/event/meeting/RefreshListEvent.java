/*
 * Field-less event with an empty constructor; only its type matters.
 */
package com.common.base.event.meeting;

public class RefreshListEvent {
    public RefreshListEvent() {

    }
}
