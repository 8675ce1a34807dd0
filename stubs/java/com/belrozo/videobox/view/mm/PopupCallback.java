/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.mm.PopupCallback (see
 * us.zoom.sdk.ZoomSDK): the type a popup's DialogConfig carries for its callback and listener.
 */
package com.belrozo.videobox.view.mm;

public interface PopupCallback {

    interface PopupListener {
    }
}
