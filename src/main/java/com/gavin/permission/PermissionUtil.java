/*
 * Runtime permission helper built on RxPermissions, MMKV and app-ops. The request methods funnel
 * into requestPermissionsInternal. It first requires the stored privacy flag; without it, it only
 * sends a broadcast. Otherwise it asks through RxPermissions and reports to the listener. On a
 * denial it calls the listener's request hook and stores false under the MD5 of the joined
 * permission names. requestPermissions reads that flag and, once it is false, shows a dialog of
 * ungranted permissions with settings and cancel buttons. Record-audio grants are also checked
 * against the app-op.
 */
package com.gavin.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PermissionUtil {

    /**
     * This extra and EXTRA_PERMISSIONS are the intent keys that
     * LocationPermissionBroadcastReceiver reads.
     */
    public static final String EXTRA_PERMISSION_RESULT = "PERMISSION_RESULT";
    public static final int RESULT_GRANTED = 0;
    public static final int RESULT_DENIED = -1;
    public static final String RESULT_DIALOG_TAG = "result_permission_dialog";
    public static final String EXTRA_PERMISSIONS = "PERMISSIONS";
    /**
     * MMKV key of the privacy-agreement flag; an absent key counts as not agreed.
     */
    private static final String KEY_PRIVACY_AGREEMENT = "SIGN_PRIVACY_AGREEMENT";

    /**
     * Returns the app-op mode of the given op, falling back to noteOp on failure, or {@code -1} if unavailable.
     *
     * @param context    The application context.
     * @param op         The op code to check.
     * @param permission The op name used for the fallback.
     * @return The mode of the op or {@code -1}.
     */
    public static int checkAppOp(Context context, int op, String permission) {
        // Below API 19 there is no app-ops service, so the result is -1.
        if (Build.VERSION.SDK_INT >= 19) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();

            try {
                Class[] cArg = new Class[3];
                cArg[0] = int.class;
                cArg[1] = int.class;
                cArg[2] = String.class;
                // checkOp taking a numeric op code is a hidden API, so it is looked up and invoked
                // by reflection.
                Method lMethod = c.getDeclaredMethod("checkOp", cArg);
                return (Integer) lMethod.invoke(object, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The fallback passes the op by its string name; noteOp also records the
                    // access, unlike a plain check.
                    return AppOpsManagerCompat.noteOp(context, permission, context.getApplicationInfo().uid, context.getPackageName());
                } else {
                    return -1;
                }
            }
        } else {
            return -1;
        }
    }

    /**
     * Writes to the default MMKV instance; context is not used.
     */
    public static void saveFlag(Context context, String key, boolean shouldReq) {
        MMKV.defaultMMKV().encode(key, shouldReq);
    }


    /**
     * 返回尚未授予的权限，如被拒绝或勾选了不再询问的情况
     */
    @SuppressWarnings("WeakerAccess")
    public static List<String> getNeverAskAgainPermissions(Activity activity, String... permissions) {
        // Checks only the current grant state, keeping input order and any duplicates.
        List<String> askAgainList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                askAgainList.add(permission);
            }
        }
        return askAgainList;
    }


    /**
     * 拼接字符串
     */
    private static String joinPermissions(String... permissions) {
        // No separator is used, so the result depends on order: CAMERA then RECORD_AUDIO yields a
        // different key from the reverse.
        StringBuffer buffer = new StringBuffer("");
        for (String s : permissions) {
            buffer.append(s);
        }
        return buffer.toString();
    }

    /**
     * 是否需要向用户请求
     */
    public static boolean shouldRequest(Context context, String PERMISSION_SHP_KEY) {
        // An absent key reads as true, so a permission set that has never been denied is requested
        // normally.
        return MMKV.defaultMMKV().decodeBool(PERMISSION_SHP_KEY, true);
    }

    //进行MD5摘要处理，返回十六进制字符串
    public static String md5(String string) {
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10 so each byte gives two hex digits (0x0a gives 0a, not a),
            // making the result always 32 characters.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Returns true and shows the settings dialog only when this exact, ordered permission list was
     * stored as denied; otherwise it returns false and does nothing else.
     */
    public static boolean requestPermissions(Activity activity, PermissionListener listener, String... permissions) {
        Log.d("PermissionUtil", joinPermissions(permissions) + "===" + md5(joinPermissions(permissions)));
        if (!shouldRequest(activity, md5(joinPermissions(permissions)))) {
            showPermissionDialogForList(activity, getNeverAskAgainPermissions(activity, permissions), listener);
            return true;
        }

        return false;
    }

    public static boolean isPrivacyAgreed() {
        return MMKV.defaultMMKV().decodeBool(KEY_PRIVACY_AGREEMENT, false);
    }

    public static void requestAudioAndCamera(Activity activity, PermissionListener listener) {
        // RECORD_AUDIO is placed first, which turns on the app-op check after a grant.
        requestPermissionsInternal(activity, listener, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    public static void requestLocationPermissions(Activity activity, PermissionListener listener) {
        requestPermissionsInternal(activity, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestPermissionsInternal(Activity activity, PermissionListener listener, String... permissions) {
        // Returns silently for a null activity or permission array, without calling the listener.
        if (activity == null || permissions == null) {
            return;
        }
        // Before the privacy agreement, only the broadcast is sent; the listener gets no callback.
        if (!isPrivacyAgreed()) {
            sendPermissionDialogBroadcast(activity);
            return;
        }

        // activity must be a FragmentActivity, or this cast throws.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) activity);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // With a null listener the result is ignored, and no flag is saved either.
                        if (listener == null) {
                            return;
                        }
                        // RxPermissions emits true only when every requested permission is
                        // granted.
                        if (!granted) {
                            // The hook runs before the flag is saved. With the default adapter,
                            // the first denial finds no stored flag, so no dialog appears; from
                            // the next denial on, the dialog shows.
                            listener.request(activity, listener, permissions);
                            // The user has denied at least one of the requested permissions, save flag
                            saveFlag(activity, md5(joinPermissions(permissions)), false);
                        } else {
                            // Only lists that start with RECORD_AUDIO get this check, because
                            // app-ops can still ignore a granted runtime permission.
                            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                                // 27: OP_RECORD_AUDIO
                                if (checkAppOp(activity, 27, "android:record_audio") == AppOpsManager.MODE_IGNORED) {
                                    // An ignored op is handled exactly like a denial.
                                    listener.request(activity, listener, permissions);
                                    saveFlag(activity, md5(joinPermissions(permissions)), false);
                                } else {
                                    listener.onGranted();
                                }
                            } else {
                                listener.onGranted();
                            }
                        }
                    }
                });
    }

    public static void requestAudioPermission(Activity activity, PermissionListener listener) {
        requestPermissionsInternal(activity, listener, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestStorageAndCameraPermissions(Activity activity, PermissionListener listener) {
        requestPermissionsInternal(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void requestStoragePermissions(Activity activity, PermissionListener listener) {
        requestPermissionsInternal(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestWriteSettingsPermission(Activity activity, PermissionListener listener) {
        // Below API 23 the permission counts as granted. After the settings screen is opened, the
        // listener receives no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                // Not granted at runtime: the system's own screen grants it. Before the privacy
                // agreement only the broadcast is sent, as requestPermissionsInternal does.
                if (isPrivacyAgreed()) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                } else {
                    sendPermissionDialogBroadcast(activity);
                }
            } else if (listener != null) {
                listener.onGranted();
            }
        } else {
            if (listener != null) {
                listener.onGranted();
            }
        }
    }

    //发广播
    private static void sendPermissionDialogBroadcast(Activity activity) {
        // Targets one fixed package with the action show_permission_dialog and carries no extras.
        Intent intent = new Intent();
        intent.setPackage("com.lorvario.dcloud");
        intent.setAction("show_permission_dialog");
        activity.sendBroadcast(intent);
    }

    /**
     * 在回调中处理ListPermission dialog授权问题
     */
    public static void showPermissionDialogForList(Activity activity, List<String> list, PermissionListener listener) {
        // A null list shows nothing; an empty list still shows the dialog, with no labels.
        if (list == null) {
            return;
        }
        String[] permissions = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            permissions[i] = list.get(i);
        }
        showPermissionDialog(activity, permissions, listener);
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it. Each button calls the
     * listener before dismissing, so listener must not be null.
     */
    public static void showPermissionDialog(Activity activity, String[] permissions, PermissionListener listener) {

        String message = buildDeniedMessage(activity, permissions);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_alert_dialog_layout, null);
        TextView messageText = view.findViewById(R.id.tv_message);
        TextView toSetting = view.findViewById(R.id.tv_to_setting);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        messageText.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 3);
        builder.setView(view);
        builder.setCancelable(false);

        // The dialog is created before the listeners are set, so the click handlers can dismiss
        // it.
        final AlertDialog dialog = builder.create();

        //去设置
        toSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openSettings(activity);
                dialog.dismiss();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Maps each permission to a label, then sorts and deduplicates the labels through a TreeSet
     * and joins them with 、 between the opening and closing strings. Example:
     * READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA give the save and camera labels
     * once each.
     */
    private static String buildDeniedMessage(Context context, String[] permissions) {
        if (permissions == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            String permissionLabel = getPermissionLabel(context, permission);
            list.add(permissionLabel);
        }
        Set set = new TreeSet(list);
        List arrayList = new ArrayList(set);
        boolean first = true;
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            String label = (String) iterator.next();
            if (!first) {
                stringBuilder.append("、");
            } else {
                first = false;
            }
            stringBuilder.append(label);
        }
        return context.getString(R.string.showOpen) + stringBuilder.toString() + context.getString(R.string.endShowMessage);
    }


    /**
     * Several permissions share one label; any permission not listed gets an empty label.
     */
    private static String getPermissionLabel(Context context, String permission) {
        if (permission == null) {
            return "";
        }
        String name = "";
        if (TextUtils.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)
                || TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            name = context.getString(R.string.save);
        } else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
            name = context.getString(R.string.camera);
        } else if (TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)
                || TextUtils.equals(permission, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            name = context.getString(R.string.location);
        } else if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE)
                || TextUtils.equals(permission, Manifest.permission.READ_CALL_LOG)
                || TextUtils.equals(permission, Manifest.permission.CALL_PHONE)
                || TextUtils.equals(permission, Manifest.permission.WRITE_CALL_LOG)) {
            name = context.getString(R.string.phone);
        } else if (TextUtils.equals(permission, Manifest.permission.WRITE_SETTINGS)) {
            name = context.getString(R.string.change_system_setting);
        } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            name = context.getString(R.string.audio);
        }
        return name;
    }

    /**
     * Opens this app's system details page. Before API 9 it starts the installed-app-details
     * activity by class name instead, with an extra key that depends on the SDK level.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else {
            String extraKey = Build.VERSION.SDK_INT == 8 ? "pkg" : "com.android.settings.ApplicationPkgName";
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(extraKey, context.getPackageName());
        }
        // NEW_TASK lets a non-Activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
