/*
 * Stand-in for the meeting SDK's com.belrozo.videobox.view.IMAddrBookItem (see us.zoom.sdk.ZoomSDK):
 * a contact in the address book, sorted by its shown name.
 */
package com.belrozo.videobox.view;

public class IMAddrBookItem {

    private final String screenName;

    public IMAddrBookItem(String screenName) {
        this.screenName = screenName;
    }

    /** The key the address book sorts by: the shown name without surrounding blanks; null if none. */
    public String getSortKey() {
        return screenName == null ? null : screenName.trim();
    }
}
