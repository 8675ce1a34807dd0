/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves: the
 * per-screen share state, here the share board a screen left open.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    /**
     * Builds a new object on every call, unlike the SDK, which hands back one shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Closes the share board the screen opened; called when the screen goes away. */
    public void release() {
        ShareAction.dismissBoard(context);
    }
}
