/*
 * Shows a full-screen update prompt with the current version, the new version and the release
 * note, and runs the install or download flow from its action button. A tap checks the stored APK
 * for the new version. A valid APK is installed; otherwise storage permission is requested and the
 * checksum file is fetched. After that, a non-forced update downloads in the background, while a
 * forced one downloads inside the popup with a progress bar. When the download finishes the check
 * runs again, so every install goes through the same integrity test.
 */
package com.common.base.view.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.Update;
import com.common.base.util.FileUtils2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.util.download.ApkDownloader;
import com.common.base.util.download.FileDownloader;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.io.File;

public class VersionUpdatePopup extends PopupWindow {

    private Context context;
    private Update update;
    private TextView oldVersionView;
    private TextView newVersionView;
    private TextView progressView;
    private RelativeLayout forceUpdateLayout;
    private TextView contentView;
    private Button actionButton;
    private ImageView deleteButton;
    private TextView versionCodeView;
    /**
     * Counts checksum download attempts in the current flow. downloadChecksum resets it, and
     * downloadWithRetry raises it before each try.
     */
    private int retryCount = 0;
    private Activity activity;
    /**
     * Posts the failure UI updates to the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public VersionUpdatePopup(Context context, Update update, Activity activity) {
        this.context = context;
        this.update = update;
        this.activity = activity;
        // With a null update nothing is inflated or set, and every view field, including the one
        // getActionButton returns, stays null.
        if (update == null) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_pop_version, null);
        deleteButton = contentView.findViewById(R.id.version_delete);
        versionCodeView = contentView.findViewById(R.id.tv_version_code);
        this.contentView = contentView.findViewById(R.id.version_content);
        actionButton = contentView.findViewById(R.id.version_btn);
        forceUpdateLayout = contentView.findViewById(R.id.rl_force_update);
        oldVersionView = contentView.findViewById(R.id.tv_old_version);
        newVersionView = contentView.findViewById(R.id.tv_new_version);
        progressView = contentView.findViewById(R.id.tv_progress);

        // isUpdate true means a forced update, which hides the close button and, below, leaves the
        // popup unfocusable.
        deleteButton.setVisibility(update.isUpdate() ? View.GONE : View.VISIBLE);
        versionCodeView.setText("V" + StringFormatUtils.blankIfInvalid(update.getVersion()));
        TextViewHelper.setTextWithLineSpacers(context, this.contentView, update.getNote(), 16, 3);
        this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());  // 让 textView 可以滚动
        oldVersionView.setText(AppUtils.getVersionName(context));
        newVersionView.setText(update.getVersion());
        // Sets the button label as soon as the stored APK has been checked, before the user taps
        // anything.
        FileUtils2.checkApkIntegrityAsync(update.getVersion(), this::updateButtonText);
        deleteButton.setOnClickListener(this::onCloseClick);
        actionButton.setOnClickListener(this::onActionClick);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(!update.isUpdate());//非强制更新时可取消此弹窗
        setBackgroundDrawable(new ColorDrawable(0x00B00000));
        // The root view consumes every touch, so taps on empty areas do nothing.
        contentView.setOnTouchListener((v, event) -> true);
    }

    private void sendPermissionBroadcast(Activity activity) {

        Intent intent = new Intent();
        intent.setPackage("com.lorvario.dcloud");
        intent.setAction("show_permission_dialog");
        activity.sendBroadcast(intent);

    }

    private void downloadChecksum() {
        retryCount = 0;
        // The checksum URL is the APK link with .apk replaced by .md5. The APK itself is fetched
        // only after this file arrives.
        downloadWithRetry(update.getLink().replace(".apk", ".md5"), update.getVersion());
        // This runs right after the checksum request starts. A non-forced popup closes at once,
        // while a forced one swaps the button for the progress layout.
        if (!update.isUpdate()) {
            dismiss();
        } else {
            forceUpdateLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * needFail is true only after a finished download, so a failed integrity check at that point
     * shows an error before the flow restarts.
     */
    private void checkApkInstalled(boolean needFail) {
        FileUtils2.checkApkIntegrityAsync(update.getVersion(), status -> handleInstallCheck(needFail, status));
    }

    private void downloadInBackground() {
        new ApkDownloader(context, update.getLink(), update.getVersion(), activity);
        ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.background_downloading_app));
    }

    private void downloadApk() {
        File apkFile = FileUtils2.getApkFile(update.getVersion());
        // The button width is measured once at the start, and the progress bar grows from 26dp up
        // to this width.
        int parentWidth = actionButton.getMeasuredWidth();
        int dValue = DensityUtil.dp2px(context, 26);
        FileDownloader.downloadFile(update.getLink(), apkFile, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(long current, long total, boolean done) {
                if (!done) {
                    int progress = total > 0 ? (int) (current * 100 / total) : 0;
                    // Example with a 600px button and 26dp = 78px: at 50% the bar is 78 +
                    // 522*50/100 = 339px wide.
                    int progressWidth = dValue + ((parentWidth - dValue) * progress / 100);
                    progressView.getLayoutParams().width = progressWidth;
                    progressView.setWidth(progressWidth);
                    progressView.setText(progress + "%");
                } else {
                    forceUpdateLayout.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(R.string.app_already_download_click_install);
                    // Rechecks the downloaded file, so it is installed only if it passes the
                    // integrity test.
                    checkApkInstalled(true);
                }
            }

            @Override
            public void onFailure2() {
                handler.post(() -> {
                    ToastUtils.showErrorToast(context, AppPreferences.getInstance().getStringById(R.string.download_app_fail_please_try_again));
                    progressView.setWidth(dValue);
                    forceUpdateLayout.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                });
                // The partial file is removed so the next integrity check does not find it.
                if (apkFile.exists()) {
                    apkFile.delete();
                }
            }
        });
    }

    private void downloadWithRetry(String link, String version) {
        retryCount++;
        FileDownloader.downloadFile(link, FileUtils2.getMd5File(version), new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onProgress(long current, long total, boolean done) {
                if (done) {
                    if (!update.isUpdate()) {
                        downloadInBackground();
                    } else {
                        downloadApk();
                    }
                }
            }

            @Override
            public void onFailure2() {
                // retryCount is already 1 at the first failure, so exactly one retry is made: the
                // first try sets 1, the retry sets 2, then 2 < 2 fails and the error shows.
                if (retryCount < 2) {
                    downloadWithRetry(link, version);
                } else {
                    handler.post(() -> {
                        ToastUtils.showErrorToast(context, AppPreferences.getInstance().getStringById(R.string.download_app_fail_please_try_again));
                        // Only a forced popup is still showing its progress layout, so only a
                        // forced popup restores the button.
                        if (update.isUpdate()) {
                            forceUpdateLayout.setVisibility(View.GONE);
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * status true means the stored APK passed the integrity check.
     */
    private void handleInstallCheck(boolean needFaild, Boolean status) throws Exception {
        if (status) {
            AppUtils.installApk(context, FileUtils2.getApkFile(update.getVersion()));
        } else {
            if (needFaild) {
                ToastUtils.showErrorToast(context, AppPreferences.getInstance().getStringById(R.string.download_app_fail_please_try_again));
            }
            // Until the privacy agreement is signed, no permission is requested. Instead, a
            // broadcast with action show_permission_dialog goes to a fixed package and the flow
            // stops.
            if (!AppPreferences.getInstance().isSignPrivacyAgreed()) {
                sendPermissionBroadcast(activity);
                return;
            }
            PermissionUtil.requestStoragePermissions(activity, new PermissionListenerAdapter() {
                @Override
                public void onGranted() {
                    // Only a granted permission starts the download. Cancel and settings keep the
                    // adapter's default behaviour.
                    downloadChecksum();
                }

                @Override
                public void openSettings(Activity activity) {
                    super.openSettings(activity);
                }

                @Override
                public void onCancel() {
                    super.onCancel();

                }
            });
        }
    }

    /**
     * The label says install when a valid APK is already stored, and upgrade otherwise.
     */
    private void updateButtonText(Boolean status) throws Exception {
        if (status) {
            actionButton.setText(AppPreferences.getInstance().getStringById(R.string.app_already_download_click_install));
        } else {
            actionButton.setText(AppPreferences.getInstance().getStringById(R.string.common_immedinately_upgrade));
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The action always starts with the integrity check, never directly with a download.
     */
    private void onActionClick(View v) {
        checkApkInstalled(false);
    }

    public Button getActionButton() {
        return actionButton;
    }
}
