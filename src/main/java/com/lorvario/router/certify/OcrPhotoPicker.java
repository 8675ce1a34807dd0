/*
 * Lets a fragment or an activity capture a photo, have its text recognized, and merge that text
 * into an EditText. takePhoto creates a temp file, asks for storage and camera permissions, and
 * launches either the system camera or a routed in-app camera. The host forwards onActivityResult:
 * camera results go to an ImageCrop screen, and the cropped image is base64-encoded and handed,
 * with the OCR endpoint URL, to OcrTextListener. The host then passes recognized text to
 * openOcrResultEdit; the edited result either retakes the photo, fills an empty field, or offers
 * append/replace, with the choice reported to AppendOrReplaceListener.
 */
package com.lorvario.router.certify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.common.base.app.AppPreferences;
import com.common.base.net.ApiManager;
import com.common.base.util.PermissionHintUtils;
import com.common.base.util.upload.ImageUtil;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.BaseFragment;
import com.galbetra.android.lib.util.DeviceFeatures;
import com.galbetra.android.lib.util.IntentUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionListener;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.io.File;

public class OcrPhotoPicker {
    /**
     * Codes that tell the handled results apart in onActivityResult. REQUEST_PICK_IMAGE is also
     * used to launch the crop screen, so the cropped image returns through the pick branch.
     */
    private static final int REQUEST_PICK_IMAGE = 18;
    private static final int REQUEST_CAMERA_PHOTO = 19;
    private static final int REQUEST_EDIT_OCR = 20;
    private static final int REQUEST_CAMERA_URI = 21;

    /**
     * Only one of fragment and activity is non-null, depending on the constructor used; every
     * launch and inflate step branches on which one it is.
     */
    private BaseFragment fragment;
    private BaseActivity activity;
    private Context context;

    /**
     * Resolved once at class initialization because it is static final; later changes to the
     * string resource source are not picked up.
     */
    private static final String sdCardEmptyHint = AppPreferences.getInstance().getStringById(R.string.sd_card_empty_hint);

    /**
     * The camera writes into photoFile through a content URI from IntentUtils. The read/write
     * grant flags let the camera app access that URI.
     */
    @NonNull
    private Intent createCaptureIntent(File photoFile) {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, IntentUtils.getUriForFile(context, photoFile));
        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return captureIntent;
    }

    /**
     * No request is made here: the endpoint is the API base URL plus "ocr/common", and the
     * listener gets it together with the image. A null encoding, or no listener, drops the image.
     */
    private void recognizeText(String base64String) throws Exception {
        if (base64String == null) {
            return;
        }
        if (textListener != null) {
            String ocrCommonCa = ApiManager.getApiProvider().getBaseUrl() + "ocr/common";
            textListener.onTextRecognized(ocrCommonCa, base64String);
        }
    }

    /**
     * Append keeps the existing text and adds the recognized text after it, puts the cursor at the
     * end, and reports false.
     */
    private void onAppendClicked(PopupWindow popupWindow, EditText editText, String text, View v2) {
        popupWindow.dismiss();
        editText.append(text);
        editText.setSelection(editText.getText().length());
        if (resultListener != null) resultListener.onResult(false);
    }

    /**
     * Replace overwrites the field with the recognized text, moves the cursor to the end, and
     * reports true.
     */
    private void onReplaceClicked(PopupWindow popupWindow, EditText editText, String text, View v2) {
        popupWindow.dismiss();
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        if (resultListener != null) resultListener.onResult(true);
    }

    /**
     * The layout is inflated from whichever host exists; with neither host, nothing is shown. The
     * popup fills the screen, is focusable, and does not close on outside touches, so it stays
     * until a button handler dismisses it.
     */
    private void showOcrResultPopup(EditText editText, String originalText) {
        if (editText == null) return;

        View v;
        if (fragment != null) {
            v = fragment.getActivity().getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
        } else if (activity != null) {
            v = activity.getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
        } else {
            return;
        }
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        v.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        v.findViewById(R.id.tv_append).setOnClickListener(v2 -> onAppendClicked(popupWindow, editText, originalText, v2));
        v.findViewById(R.id.tv_replace).setOnClickListener(v2 -> onReplaceClicked(popupWindow, editText, originalText, v2));
        popupWindow.showAtLocation(editText, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Always the same temp.jpg inside one folder at the external storage root, so each capture
     * overwrites the last. When storage isn't mounted, it logs, shows the SD-card toast, and
     * returns null; the result of mkdirs is not checked.
     */
    public File createTempImageFile() {
        File file = null;
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            // We can read and write the media
            String dirName = Environment.getExternalStorageDirectory() + "/dzj";
            File dir = new File(dirName);
            if (!dir.exists()) dir.mkdirs();
            file = new File(dirName + "/temp.jpg");
        } else {
            LogUtils.log("External storage is not mounted READ/WRITE.");
        }
        if (file == null) {
            ToastUtils.showToast(context, sdCardEmptyHint);
        }
        return file;
    }

    /**
     * photoFile should be the file given to the camera. If it is null it is rebuilt with
     * createTempImageFile, which returns the same fixed path, so it still points at the captured
     * image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, File photoFile, View refreshView, EditText editText) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // With no URI, refreshView's click listener runs instead, and the host decides
                    // what that does.
                    if (uri == null) {
                        refreshView.callOnClick();
                        break;
                    }
                    if (fragment != null) {
                        fragment.showLoading();
                    } else if (activity != null) {
                        activity.showLoading();
                    } else {
                        break;
                    }
                    // The loading indicator was shown just above. The encoded string is passed to
                    // recognizeText, which hands it to the listener.
                    ImageUtil.encodeImageToBase64(uri, bitmapStr -> {
                        recognizeText(bitmapStr);
                    });
                }
                break;
            case REQUEST_CAMERA_URI:
            // Both camera paths meet here: the crop screen gets the photo as a file URI and is
            // started with REQUEST_PICK_IMAGE, so its output is then encoded for OCR.
            case REQUEST_CAMERA_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    if (photoFile == null) {
                        photoFile = createTempImageFile();
                        if (photoFile == null) return;
                    }
                    Intent cropIntent = AppRouter.resolveIntent(context, "ImageCrop");
                    cropIntent.setData(Uri.fromFile(photoFile));
                    if (fragment != null) {
                        fragment.startActivityForResult(cropIntent, REQUEST_PICK_IMAGE);
                    } else if (activity != null) {
                        activity.startActivityForResult(cropIntent, REQUEST_PICK_IMAGE);
                    }
                }
                break;
            case REQUEST_EDIT_OCR:
                if (resultCode == Activity.RESULT_OK) {
                    // The edit screen returns text under KEY_CONTENT. "RETAKE_PHOTO" re-triggers
                    // refreshView, and an empty string leaves the field alone. For example, with
                    // the field holding "abc" and a result of "def", the popup opens: append gives
                    // "abcdef", replace gives "def". An empty field is simply set to "def".
                    String result = data.getStringExtra("KEY_CONTENT");
                    if (result == null) return;

                    if (result.equals("RETAKE_PHOTO")) {
                        refreshView.callOnClick();
                    } else if (result.isEmpty()) {
                        // Nothing recognized, keep the current text
                    } else if (editText != null) {
                        Editable editable = editText.getText();
                        String originalText = editable != null ? editable.toString() : null;
                        if (TextUtils.isEmpty(originalText)) {
                            editText.setText(result);
                            editText.setSelection(editText.getText().length());
                        } else {
                            showOcrResultPopup(editText, result);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Optional; when null, the append/replace choice is applied but not reported.
     */
    private AppendOrReplaceListener resultListener;

    public void setResultListener(AppendOrReplaceListener resultListener) {
        this.resultListener = resultListener;
    }

    private OcrTextListener textListener;

    public void setTextListener(OcrTextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * The temp file is created before asking for permissions, so a null file stops here without a
     * prompt. After permissions are granted, PermissionHintUtils.check can still abort.
     * useSystemCamera chooses between the system capture intent (REQUEST_CAMERA_URI) and the
     * routed camera, which gets the file under KEY_PHOTO_PATH (REQUEST_CAMERA_PHOTO). The fragment
     * and activity blocks mirror each other.
     */
    public void takePhoto() {
        File photoFile = createTempImageFile();
        if (photoFile == null) return;
        if (fragment != null) {
            PermissionUtil.requestStorageAndCameraPermissions(fragment.getActivity(), new PermissionListenerAdapter() {
                @Override
                public void request(Activity activity, PermissionListener listener, String... permissions) {
                    super.request(activity, listener, permissions);
                }

                @Override
                public void onGranted() {
                    if (!PermissionHintUtils.check(context, AppPreferences.getInstance().getStringById(R.string.ocr_permission_hint))) return;
                    if (DeviceFeatures.useSystemCamera()) {
                        Intent captureIntent = createCaptureIntent(photoFile);
                        fragment.startActivityForResult(captureIntent, REQUEST_CAMERA_URI);
                    } else {
                        Intent captureIntent = AppRouter.resolveIntent(context, "CAMERA");
                        captureIntent.putExtra("KEY_PHOTO_PATH", photoFile);
                        fragment.startActivityForResult(captureIntent, REQUEST_CAMERA_PHOTO);
                    }
                }

                @Override
                public void openSettings(Activity activity) {
                    super.openSettings(activity);
                }
            });
        } else if (activity != null) {
            PermissionUtil.requestStorageAndCameraPermissions(activity, new PermissionListenerAdapter() {
                @Override
                public void request(Activity activity, PermissionListener listener, String... permissions) {
                    super.request(activity, listener, permissions);
                }

                @Override
                public void onGranted() {
                    if (!PermissionHintUtils.check(context, AppPreferences.getInstance().getStringById(R.string.ocr_permission_hint))) return;
                    if (DeviceFeatures.useSystemCamera()) {
                        Intent captureIntent = createCaptureIntent(photoFile);
                        activity.startActivityForResult(captureIntent, REQUEST_CAMERA_URI);
                    } else {
                        Intent captureIntent = AppRouter.resolveIntent(context, "CAMERA");
                        captureIntent.putExtra("KEY_PHOTO_PATH", photoFile);
                        activity.startActivityForResult(captureIntent, REQUEST_CAMERA_PHOTO);
                    }
                }

                @Override
                public void openSettings(Activity activity) {
                    super.openSettings(activity);
                }
            });
        }
    }

    /**
     * A null text is ignored. The editor gets the text under KEY_CONTENT and its result comes back
     * to onActivityResult as REQUEST_EDIT_OCR.
     */
    public void openOcrResultEdit(String text) {
        if (text == null) return;

        Intent intent = AppRouter.resolveIntent(context, "OCRResultEdit");
        intent.putExtra("KEY_CONTENT", text);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_EDIT_OCR);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_EDIT_OCR);
        }
    }

    public OcrPhotoPicker(BaseFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    public OcrPhotoPicker(BaseActivity activity) {
        this.activity = activity;
        this.context = activity.getContext();
    }

    /**
     * Receives the OCR endpoint URL and the base64 image; sending the request and calling
     * openOcrResultEdit with its text is left to the implementer.
     */
    public interface OcrTextListener {
        void onTextRecognized(String url, String imageBase64);
    }

    /**
     * isReplace is true when the field was overwritten and false when text was appended.
     */
    public interface AppendOrReplaceListener {
        void onResult(boolean isReplace);
    }
}
