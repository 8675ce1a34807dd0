/*
 * Event carrying an auth code string and an integer error code.
 */
package com.common.base.event;

public class WXEntryEvent {

    public String authCode;
    public int errorCode;

    public WXEntryEvent(String authCode, int errorCode) {
        this.authCode = authCode;
        this.errorCode = errorCode;
    }
}
