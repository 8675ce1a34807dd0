/*
 * Stand-in for the Sophix hot-fix SDK (not served; see SophixManager.java): the result codes a
 * PatchLoadStatusListener is told.
 */
package com.taobao.sophix;

public final class PatchStatus {
    /** A patch is loaded and takes effect now. */
    public static final int CODE_LOAD_SUCCESS = 1;
    /** The hot-fix service has no new patch for this app version. */
    public static final int CODE_REQ_NOUPDATE = 6;
    /** A patch is loaded and takes effect after the app is restarted. */
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
