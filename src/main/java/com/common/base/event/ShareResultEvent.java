/*
 * Event carrying one integer result code, set at construction.
 */
package com.common.base.event;

public class ShareResultEvent {

    public int resultCode;

    public ShareResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
