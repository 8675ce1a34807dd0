/*
 * A fluent builder that stores selector options as extras on one Intent and launches
 * MultiImageSelectorActivity for a result. getInstance replaces a static instance, and every
 * setter writes to that instance's intent, so a chain must begin with getInstance.
 * startIfPermitted and startFromFragment launch only after the privacy agreement is signed;
 * otherwise they send a broadcast. startForResult launches unconditionally after forcing two of
 * the options.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.common.base.app.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorBuilder {

    /**
     * Setters update this shared instance rather than the receiver, and each getInstance call
     * replaces it.
     */
    private static ImageSelectorBuilder instance;

    private Intent intent = new Intent();


    /**
     * 发送显示权限对话框的广播
     */
    private void sendPermissionDialogBroadcast(Activity activity) {
        // The broadcast is limited to a single package by setPackage, and its action names the
        // dialog to show.
        Intent intent = new Intent();
        intent.setPackage("com.lorvario.dcloud");
        intent.setAction("show_permission_dialog");
        activity.sendBroadcast(intent);
    }

    public static ImageSelectorBuilder getInstance() {
        // A new builder is created on every call, so options set in an earlier chain are lost.
        instance = new ImageSelectorBuilder();
        return instance;
    }

    private ImageSelectorBuilder() {
    }

    /**
     * start MultiImageSelectorActivity
     */
    public void startForResult(Activity activity, int requestCode) {
        // This overrides any earlier showCamera or setSelectCountMode call with true and 0.
        showCamera(true)
                .setSelectCountMode(0);
        intent.setClass(activity, MultiImageSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Whether show camera
     *
     * @param show whether to show the camera
     */
    public ImageSelectorBuilder showCamera(boolean show) {
        instance.intent.putExtra("show_camera", show);
        return instance;
    }


    public ImageSelectorBuilder setMosaic(boolean mosaic) {
        instance.intent.putExtra("mosaic", mosaic);
        return instance;
    }

    /**
     * Max selected count
     *
     * @param count how much photo can selected at most
     */
    public ImageSelectorBuilder setMaxSelectCount(int count) {
        // Counts below 1 are raised to 1: 0 or -3 both store 1.
        int maxSelectedNumber = count < 1 ? 1 : count;
        instance.intent.putExtra("max_select_count", maxSelectedNumber);
        return instance;
    }

    public ImageSelectorBuilder setDefaultList(List<String> defaultList) {
        // Intent extras need an ArrayList, so other List types are copied; an ArrayList or null is
        // passed through as is.
        instance.intent.putStringArrayListExtra(
                "default_list", defaultList == null || defaultList instanceof ArrayList
                        ? (ArrayList<String>) defaultList : new ArrayList<>(defaultList));
        return instance;
    }

    /**
     * 设置选图模式
     * @param mode 设置模式
     */
    public ImageSelectorBuilder setSelectCountMode(int mode) {
        instance.intent.putExtra("select_count_mode", mode);
        return instance;
    }

    public void startIfPermitted(Activity activity, int requestCode) {
        // Without the privacy agreement no activity starts and the caller gets no result for
        // requestCode.
        if (AppPreferences.getInstance().isSignPrivacyAgreed()) {
            this.intent.setClass(activity, MultiImageSelectorActivity.class);
            activity.startActivityForResult(this.intent, requestCode);
        } else {
            sendPermissionDialogBroadcast(activity);
        }
    }


    public void startFromFragment(Fragment fragment, int requestCode) {
       if (AppPreferences.getInstance().isSignPrivacyAgreed()) {
           this.intent.setClass(fragment.getActivity(), MultiImageSelectorActivity.class);
           fragment.startActivityForResult(this.intent, requestCode);
       } else {
           sendPermissionDialogBroadcast(fragment.getActivity());
       }
    }

}
