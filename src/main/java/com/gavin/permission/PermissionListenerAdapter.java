/*
 * Default listener. Retrying goes through PermissionUtil.requestPermissions, opening settings
 * shows the app details screen, and cancel does nothing; subclasses still supply onGranted.
 */
package com.gavin.permission;

import android.app.Activity;

public abstract class PermissionListenerAdapter implements PermissionListener {

    @Override
    public void request(Activity activity, PermissionListener listener,String... permissions) {
        PermissionUtil.requestPermissions(activity,listener,permissions);
    }

    @Override
    public void openSettings(Activity activity) {
        PermissionUtil.openAppSettings(activity);
    }

    @Override
    public void onCancel() {

    }

}
