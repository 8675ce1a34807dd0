/*
 * Uploads a local file as multipart form data and reports each stage to a caller-supplied
 * callback. Each upload resolves the path to a File, builds a fresh client whose
 * ProgressInterceptor forwards byte progress, picks the private or public endpoint, starts the
 * call on an IO thread and delivers results on the main thread. On success the callback gets
 * onStart, progress, onResult and then onSuccess; on failure it gets onError, and analytics events
 * are sent for both outcomes. The key-based variant follows the same path but tags every callback
 * with a caller key. DefaultOnResult is a ready-made callback that drives a progress dialog and
 * toasts.
 */
package com.common.base.util.upload;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.http.HttpClient;
import com.common.base.model.BaseResponse;
import com.common.base.model.UploadInfo;
import com.common.base.net.ApiManager;
import com.common.base.net.ApiService;
import com.common.base.net.ErrorHandler;
import com.common.base.util.FileTypeUtil;
import com.common.base.util.MediaStoreUtils;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.analyse.TimingUtil;
import com.common.base.util.analyse.event.AnalyseParams;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.dialog2.PopupDialogs;
import com.common.base.view.widget.upload.UploadImage;
import com.galbetra.android.lib.net.ServiceRouter;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import okhttp3.MediaType;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadUtil {


    /**
     * Returns false at the first UploadImage child that is not done, after a toast asking the user
     * to wait. Children of other types are ignored, and an empty layout counts as finished.
     */
    public static boolean isUploadFinished(Context context, LinearLayout linearLayout) {
        if (linearLayout.getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof UploadImage) {
                if (((UploadImage) childAt).isDone() == false) {
                    ToastUtils.showToast(context, AppPreferences.getInstance().getStringById(R.string.please_wait_photo_upload_finish));
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Private and public uploads differ only in the endpoint that doUpload calls.
     */
    public static void uploadPrivateImage(String path, UploadCallback callback) {
        doUpload(path, true, callback);
    }

    public static void uploadImage(String path, UploadCallback callback) {
        doUpload(path, false, callback);
    }

    /**
     * 上传文件  可以自定义key
     */
    public static void uploadImageWithKey(String path, final String name, PathUploadCallback callback) {
        doUploadWithKey(path, false, name, callback);
    }

    

    /**
     * Both path and callback are required: an empty path or a null callback makes the call do
     * nothing, and no callback is invoked.
     */
    public static void doUpload(final String path,final boolean isPrivate, final UploadCallback callback) {
        if (!TextUtils.isEmpty(path) && callback != null) {
            // A new client is built for each upload so that its progress listener is bound to this
            // callback; every request body sent through it reports to callback.onProgress.
            OkHttpClient builder = ServiceRouter.getInstance().getService(HttpClient.class).newClient(Level.BASIC, new ProgressInterceptor(new ProgressListener() {
                @Override
                public void onProgress(long bytesReaded, long totalSize, boolean done) {
                    callback.onProgress(bytesReaded, totalSize, done);
                }
            }));
            final ApiService apiService = ServiceRouter.getInstance().getService(HttpClient.class).createService(ApiService.class, builder, ApiManager.getApiProvider().getBaseUrl());
            File tempFile2 = null;
            // From Android Q on, path is read as a content Uri and copied to a cache file. If that
            // copy returns null, the string is used directly as a file path. Below Q, the Uri is
            // resolved to a real file path instead, and the string is used when none is found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                tempFile2 = MediaStoreUtils.copyUriToCacheFile(AppPreferences.getInstance().getContext(), Uri.parse(path));
                if (tempFile2 == null) {
                    tempFile2 = new File(path);
                }
            } else {
                String realpath = MediaStoreUtils.getFilePathFromUri(AppPreferences.getInstance().getContext(), Uri.parse(path));
                tempFile2 = new File(realpath != null ? realpath : path);
            }
            // Final copy, so the observer's callbacks can read the file's name and length for the
            // analytics events.
            final File tempFile = tempFile2;
            final TimingUtil timingUtil = new TimingUtil(AppPreferences.getInstance().getContext(), null);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
            Map<String, RequestBody> uploadData = new HashMap<>();
            // The part key carries quote characters so that a header of the form name="<key>"
            // reads name="file"; filename="IMG_1.jpg" for a file named IMG_1.jpg. Here the name is
            // not URL-encoded, unlike in doUploadWithKey.
            uploadData.put("file\"; filename=\"" + tempFile.getName() , requestBody);

            io.reactivex.Observable<BaseResponse<List<UploadInfo>>> uploadFile = null;
            // isPrivate picks uploadPrivate, otherwise uploadToOss. Both return the same response
            // type, so the one subscriber below serves either endpoint.
            if(isPrivate) {
                uploadFile = apiService.uploadPrivate(uploadData);
            }else{
                uploadFile = apiService.uploadToOss(uploadData);
            }
            // The order matters. The later subscribeOn(mainThread) makes doOnSubscribe, and so
            // onStart, run on the main thread, while the earlier subscribeOn(io) moves the network
            // call itself onto an IO thread. observeOn(mainThread) then delivers onNext, onError
            // and onComplete on the main thread.
            uploadFile.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    callback.onStart();
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<UploadInfo>>>() {
                // Set when the response body reports a failure, so that onComplete, which still
                // follows onNext, skips the success callback and the success event.
                private boolean failed;
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(BaseResponse<List<UploadInfo>> listBaseResponse) {
                    // A non-empty message means the server rejected the upload even though the
                    // call itself succeeded. The error string is the message with the code
                    // appended and no separator, e.g. "denied" and 403 give "denied403". Only an
                    // empty message leads to onResult.
                    if (!TextUtils.isEmpty(listBaseResponse.message)) {
                        LogUtils.log("upload--" + listBaseResponse.message);
                        failed = true;
                        callback.onError( listBaseResponse.message+listBaseResponse.code);
                        return;
                    }else{
                        callback.onResult(listBaseResponse.data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();

                    LogUtils.log("upload--" + e.getMessage());
                    callback.onError(AppPreferences.getInstance().getStringById(R.string.common_upload_failed));

                    AnalyseParams analyseParams = new AnalyseParams();
                    analyseParams.fileType = FileTypeUtil.getFileTypeName(tempFile.getName());
                    analyseParams.size = tempFile.length()+"";
                    analyseParams.success = false;
                    ErrorHandler.ApiException apiException = ErrorHandler.toApiException(e);
                    analyseParams.code = apiException.code + "";
                    analyseParams.message = apiException.message;
                    AnalyseReporter.getInstance().reportSubmitWithReport("118002", "IMAGE", analyseParams);
                }

                @Override
                public void onComplete() {
                    // Runs after onNext. Unless onNext reported a failure, onResult has already been
                    // called with the data, and this sends success event "118001" with file size
                    // and elapsed time.
                    if (failed) {
                        return;
                    }
                    callback.onSuccess();
                    AnalyseParams analyseParams = new AnalyseParams();
                    analyseParams.size = tempFile.length() + "";
                    analyseParams.duration = timingUtil.getDuration() + "";
                    analyseParams.status = "1";
                    AnalyseReporter.getInstance().reportSubmitWithReport("118001", "IMAGE", analyseParams);
                }
            });
        }
    }

    /**
     * 上传文件  可以自定义key
     */
    public static void doUploadWithKey(final String path, final boolean isPrivate, final String key, PathUploadCallback callback) {
        // Same flow as doUpload, except that every callback receives key, the filename is
        // URL-encoded as UTF-8 (e.g. "my photo.jpg" becomes "my+photo.jpg"), and on Android Q and
        // later tempFile is deleted once onResult returns.
        if (!TextUtils.isEmpty(path) && callback != null) {
            OkHttpClient builder = ServiceRouter.getInstance().getService(HttpClient.class).newClient(Level.BASIC, new ProgressInterceptor(new ProgressListener() {
                @Override
                public void onProgress(long bytesReaded, long totalSize, boolean done) {
                    callback.onProgress(key, bytesReaded, totalSize, done);
                }
            }));
            final ApiService apiService = ServiceRouter.getInstance().getService(HttpClient.class).createService(ApiService.class, builder, ApiManager.getApiProvider().getBaseUrl());
            File tempFile2 = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Path resolution mirrors doUpload: a cache copy on Q and later, otherwise the
                // resolved real path, and the raw string when neither is available.
                tempFile2 = MediaStoreUtils.copyUriToCacheFile(AppPreferences.getInstance().getContext(), Uri.parse(path));
                if (tempFile2 == null) {
                    tempFile2 = new File(path);
                }
            } else {
                String realpath = MediaStoreUtils.getFilePathFromUri(AppPreferences.getInstance().getContext(), Uri.parse(path));
                tempFile2 = new File(realpath != null ? realpath : path);
            }
            final File tempFile = tempFile2;
            // URLEncoder.encode declares UnsupportedEncodingException. Any exception thrown while
            // building or starting the request ends in this catch, and no callback is called.
            try {
                String fileName = URLEncoder.encode(tempFile.getName(), "UTF-8");
                final TimingUtil timingUtil = new TimingUtil(AppPreferences.getInstance().getContext(), null);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
                Map<String, RequestBody> uploadData = new HashMap<>();
                uploadData.put("file\"; filename=\"" + fileName, requestBody);

                io.reactivex.Observable<BaseResponse<List<UploadInfo>>> uploadFile = null;
                if(isPrivate) {
                    uploadFile = apiService.uploadPrivate(uploadData);
                }else{
                    uploadFile = apiService.uploadToOss(uploadData);
                }
                uploadFile.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        callback.onStart2(key);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<UploadInfo>>>() {
                    private boolean failed;
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<UploadInfo>> listBaseResponse) {
                        // As in doUpload, a non-empty message is treated as a server-side failure
                        // and is passed to onError2 together with key.
                        if (!TextUtils.isEmpty(listBaseResponse.message)) {
                            LogUtils.log("upload--" + listBaseResponse.message);
                            failed = true;
                            callback.onError2(key, listBaseResponse.message+listBaseResponse.code);
                            return;
                        } else {
                            callback.onResult(key, listBaseResponse.data);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 需要删除缓存文件
                                tempFile.delete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Same failure handling and "118002" event as in doUpload; the only
                        // difference is that key goes to onError2.
                        LogUtils.log("upload--" + e.getMessage());
                        callback.onError2(key, AppPreferences.getInstance().getStringById(R.string.common_upload_failed));

                        AnalyseParams analyseParams = new AnalyseParams();
                        analyseParams.fileType = FileTypeUtil.getFileTypeName(tempFile.getName());
                        analyseParams.size = tempFile.length()+"";
                        analyseParams.success = false;
                        ErrorHandler.ApiException apiException = ErrorHandler.toApiException(e);
                        analyseParams.code = apiException.code + "";
                        analyseParams.message = apiException.message;
                        AnalyseReporter.getInstance().reportSubmitWithReport("118002", "IMAGE", analyseParams);
                    }

                    @Override
                    public void onComplete() {
                        if (failed) {
                            return;
                        }
                        // Reached only after onNext has passed the data to onResult. The duration
                        // comes from the timer created just before the request body was built.
                        callback.onSuccess(key);
                        AnalyseParams analyseParams = new AnalyseParams();
                        analyseParams.size = tempFile.length() + "";
                        analyseParams.duration = timingUtil.getDuration() + "";
                        analyseParams.status = "1";
                        AnalyseReporter.getInstance().reportSubmitWithReport("118001", "IMAGE", analyseParams);
                    }
                });
            }catch (Exception e){
            }
        }
    }

    /**
     * 上传图片回调接口
     */
    public interface UploadCallback {
        /**
         * 上传开始
         */
        void onStart();

        /**
         * 上传进度回调
         */
        void onProgress(long bytesReaded, long totalSize, boolean done);

        /**
         * 上传成功
         */
        void onSuccess();

        /**
         * 上传结果
         */
        void onResult(List<UploadInfo> uploadInfos);

        /**
         * 上传失败
         */
        void onError(String error);


    }

    /**
     * Callback that shows a progress dialog on start and, on success or error, dismisses it and
     * shows a toast. Progress and result data are ignored, so a caller that needs the uploaded
     * info must supply its own callback.
     */
    public static class DefaultOnResult implements UploadCallback {
        private Context context;

        public DefaultOnResult(Context context) {
            this.context = context;
        }

        /**
         * UI is touched only for an Activity that is not finishing. A null context or any
         * non-Activity context, such as the application context, turns every callback into a
         * no-op.
         */
        private boolean isActive() {
            if (this.context == null) {
                return false;
            }
            if (this.context instanceof Activity) {
                return !((Activity) this.context).isFinishing();
            }
            return false;
        }

        @Override
        public void onStart() {
            // The dialog text is the localized uploading message; it appears only while the
            // Activity is still active.
            if (isActive()) {
                DialogProgress.showWithMessage(this.context, AppPreferences.getInstance().getStringById(R.string.uploading_photo_point));
            }
        }

        @Override
        public void onProgress(long bytesReaded, long totalSize, boolean done) {

        }

        @Override
        public void onSuccess() {
            if (isActive()) {
                DialogProgress.dismissProgress();
                PopupDialogs.showToast(this.context, AppPreferences.getInstance().getStringById(R.string.common_upload_success));
            }
        }

        @Override
        public void onResult(List<UploadInfo> uploadInfos) {

        }

        /**
         * error is shown as it arrives: either the server message with its code appended, or the
         * generic upload-failed string from doUpload.
         */
        @Override
        public void onError(String error) {
            if (isActive()) {
                DialogProgress.dismissProgress();
                PopupDialogs.showToast(this.context, error);
            }
        }
    }


    /**
     * 上传图片回调接口
     */
    public interface PathUploadCallback {
        /**
         * 上传开始
         */
        void onStart2(final String key);

        /**
         * 上传进度回调
         */
        void onProgress(final String key, long bytesReaded, long totalSize, boolean done);

        /**
         * 上传成功
         */
        void onSuccess(final String key);

        /**
         * 上传结果
         */
        void onResult(final String key, List<UploadInfo> uploadInfos);

        /**
         * 上传失败
         */
        void onError2(final String key, String error);


    }

}
