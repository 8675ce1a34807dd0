/*
 * Login result event; type holds SUCCESS (0) or FAILED (1).
 */
package com.common.base.event.meeting;

public class ZhumuLoginResultEvent {
    public int type;
    public static int SUCCESS = 0;
    public static int FAILED = 1;

    public ZhumuLoginResultEvent(int type) {
        this.type = type;
    }
}
