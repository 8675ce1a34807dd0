/*
 * Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not served; see
 * ../SophixManager.java): told how a patch query or load ended.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
