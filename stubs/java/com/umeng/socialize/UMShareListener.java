/*
 * Stand-in for UMeng Share (com.umeng.socialize), a vendor SDK no public registry serves: how a
 * share to a platform turned out.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    /**
     * ShareAction in this stub never calls onCancel.
     */
    void onCancel(SHARE_MEDIA platform);
}
