/*
 * Empty event whose type is the whole signal; it carries nothing.
 */
package com.common.base.event;

public class WebReloadEvent {
    public WebReloadEvent() {

    }
}
