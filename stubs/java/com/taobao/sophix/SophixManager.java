/*
 * Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not served): the
 * vendor's patch service can't be had here, so the patches it holds are files left in the app's
 * files dir, sophix/<app version>.patch. A query runs off the caller's thread, as the SDK's does:
 * a patch for the app version is loaded once (kept as sophix/<app version>.loaded) and the status
 * listener hears CODE_LOAD_RELAUNCH, as for a patch that takes effect on the next start; with none,
 * or once it is loaded, CODE_REQ_NOUPDATE. killProcessSafely ends the app's process, as the SDK
 * does to apply a patch.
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
        if (!initialized || listener == null) {
            return;
        }
        PatchLoadStatusListener told = listener;
        new Thread(() -> {
            java.io.File dir = new java.io.File(application.getFilesDir(), "sophix");
            java.io.File patch = new java.io.File(dir, appVersion + ".patch");
            if (patch.isFile() && patch.renameTo(new java.io.File(dir, appVersion + ".loaded"))) {
                told.onLoad(MODE_QUERY, PatchStatus.CODE_LOAD_RELAUNCH, "patch loaded for version " + appVersion
                        + ", takes effect on the next start", 1);
            } else {
                told.onLoad(MODE_QUERY, PatchStatus.CODE_REQ_NOUPDATE, "no new patch for version " + appVersion, 0);
            }
        }, "sophix-query").start();
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
