/*
 * One-shot receiver for a permission-dialog result. A granted result restarts the request for the
 * permissions carried in the intent; a denied one calls the listener's onCancel. Either way, the
 * receiver then unregisters itself from the stored activity.
 */
package com.gavin.permission;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocationPermissionBroadcastReceiver extends BroadcastReceiver {
    private int result;
    private String[] permissions;
    private PermissionListener callback;
    private Activity activity;

    public LocationPermissionBroadcastReceiver(Activity activity, PermissionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Receiver", "LocationPermissionBroadcastReceiver---->");
        permissions = intent.getStringArrayExtra(PermissionUtil.EXTRA_PERMISSIONS);
        // A missing result extra counts as denied; any value other than the two codes triggers
        // neither branch.
        result = intent.getIntExtra(PermissionUtil.EXTRA_PERMISSION_RESULT, PermissionUtil.RESULT_DENIED);
        if (PermissionUtil.RESULT_GRANTED == result) {
            PermissionUtil.requestPermissionsInternal(activity, callback, permissions);
        } else if (PermissionUtil.RESULT_DENIED == result && callback != null) {
            callback.onCancel();
        }
        // Runs for every result, so each registration handles exactly one broadcast.
        activity.unregisterReceiver(this);
    }
}
