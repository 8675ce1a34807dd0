/*
 * Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not served): the
 * vendor's patch service can't be had here, so a query finds no new patch for the app version and
 * says so to the status listener, as the service does when it has none. killProcessSafely ends the
 * app's process, as the SDK does to apply a patch.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();
    private static final int MODE_QUERY = 0;

    private Application application;
    private String appVersion;
    private PatchLoadStatusListener listener;
    private boolean initialized;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        this.application = application;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        if (application == null || appVersion == null) {
            throw new IllegalStateException("setContext and setAppVersion come before initialize");
        }
        initialized = true;
    }

    public void queryAndLoadNewPatch() {
        if (initialized && listener != null) {
            listener.onLoad(MODE_QUERY, PatchStatus.CODE_REQ_NOUPDATE, "no new patch for version " + appVersion, 0);
        }
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
