/*
 * Shows an image (a local path or an http/https URL from the "path" extra) in a MosaicView for
 * editing, saves the edited bitmap as a PNG and returns the saved path as the "path" result extra.
 * Loading starts from a one-shot global-layout listener and saving starts from the commit button.
 * Both run on the RxJava io scheduler and report back on the main thread through LoadObserver and
 * SaveObserver, which share one ProgressDialog. The loaded bitmap is kept in backgroundBitmap
 * until back, a successful save or onDestroy recycles it. Which save route is taken depends on the
 * API level and the storage mode.
 */
package me.nereo.multi_image_selector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import cn.jarlen.photoedit.mosaic.MosaicView;
import cn.jarlen.photoedit.operate.OperateUtils;

import com.common.base.event.cases.RefreshEvent;
import com.common.base.url.UrlConstants;
import com.common.base.util.GlideUtils;
import com.common.base.util.MediaStoreUtils;
import com.galbetra.android.lib.util.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageEditAct extends FragmentActivity {

    private TextView backView;
    private ImageView showCodeView;
    private ImageView resetView;
    private Button commitButton;
    private LinearLayout drawLayout;
    private MosaicView mosaicView;
    private ProgressDialog progressDialog;
    private File tempFile;
    private String imagePath;
    private Bitmap backgroundBitmap = null;
    private ImageView bottomView;
    /**
     * Builds the load source but does not run it; the caller subscribes on the io scheduler
     * because both branches block. The branch is chosen by the imagePath field while the loading
     * uses the parameter; onCreate passes the field, so both hold the same value. A null path is
     * not a network URL, so it takes the local branch.
     */
    private ObservableOnSubscribe<Bitmap> createBitmapObservable(final String imagePath) {
        ObservableOnSubscribe<Bitmap> observable = null;
        if (isNetworkUrl(this.imagePath)) {
            final int width = ScreenUtils.getScreenWidth(this);
            final int height = ScreenUtils.getScreenHeight(this);
            observable = new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        OperateUtils operate = new OperateUtils(ImageEditAct.this);
                        // submit(width, height).get() blocks until Glide delivers a bitmap bounded
                        // by the screen size, which is why this must stay off the main thread.
                        Bitmap origin = GlideUtils.withFragmentActivity(ImageEditAct.this).asBitmap().load(imagePath).submit(width, height).get();
                        // drawLayout is only handed over after it has been laid out, because this
                        // observable is created from the global layout listener.
                        Bitmap temp = operate.compressionFiller(origin, drawLayout);
                        emitter.onNext(temp);
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } catch (OutOfMemoryError e) {
                        emitter.onError(e);
                    }
                }
            };
        } else {
            observable = new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    try {
                        OperateUtils operate = new OperateUtils(ImageEditAct.this);
                        emitter.onNext(operate.compressionFiller(imagePath, drawLayout));
                        emitter.onComplete();
                    } catch (Exception e) {
                        emitter.onError(e);
                    } catch (OutOfMemoryError e) {
                        emitter.onError(e);
                    }
                }
            };
        }
        return observable;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_image_edit);
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        backView = (TextView) findViewById(R.id.iv_back);
        showCodeView = (ImageView) findViewById(R.id.iv_show_code);
        bottomView = (ImageView) findViewById(R.id.iv_bottom);
        commitButton = (Button) findViewById(R.id.btn_commit);
        resetView = (ImageView) findViewById(R.id.btn_reset);
        drawLayout = (LinearLayout) findViewById(R.id.drawLayout);
        mosaicView = (MosaicView) findViewById(R.id.drawView);
        // This value picks the load branch and is overwritten by SaveObserver with the saved path.
        imagePath = getIntent().getStringExtra("path");

        // Loading waits for the first layout pass so that drawLayout has its final size.
        drawLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the load runs once; LoadObserver later changes
                // mosaicView's layout params, which triggers further layout passes.
                drawLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Observable.create(createBitmapObservable(imagePath)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new LoadObserver());
            }
        });

        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
                recycleBackground();
                finish();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mosaicView.a();
                // The reset button follows getGridCount: above 0 it is white and enabled, at 0 it
                // is gray and disabled. show() below applies the same rule.
                if (mosaicView.getGridCount() > 0) {
                    resetView.setImageResource(R.drawable.common_cancel_white);
                    resetView.setEnabled(true);
                }else {
                    resetView.setImageResource(R.drawable.common_cancel_gray);
                    resetView.setEnabled(false);
                }
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {

                            // Save route: Q or later with legacy external storage writes a file
                            // under IMAGE_EDIT_CACHE_DIR; Q or later otherwise writes a MediaStore
                            // entry; below Q writes a file and returns its path once MediaStore has it.
                            Bitmap bitmap = mosaicView.getMosaicBitmap();
                            String path = null;
                            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy()){
                                path = saveBitmapToExternal( bitmap);
                            }else if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                                path = saveBitmapToMediaStore( bitmap);
                            }else {
                                path = saveBitmapToFile( bitmap);
                                // Below Q, a null path means the lookup did not find the new file
                                // yet. The code waits one second on this io thread and queries
                                // again for tempFile.
                                if(path == null) {
                                    SystemClock.sleep(1000);
                                    path = getTempFileUri();
                                }
                            }
                            emitter.onNext(path);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SaveObserver());
            }
        });

        // hide() removes the three overlay controls and show() restores them and recomputes the
        // reset button state.
        mosaicView.setonShowAndHideListener(new MosaicView.c_2() {
            @Override
            public void hide() {
                showCodeView.setVisibility(View.GONE);
                resetView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void show() {
                showCodeView.setVisibility(View.VISIBLE);
                resetView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                if (mosaicView.getGridCount() > 0) {
                    resetView.setImageResource(R.drawable.common_cancel_white);
                    resetView.setEnabled(true);
                }else {
                    resetView.setImageResource(R.drawable.common_cancel_gray);
                    resetView.setEnabled(false);
                }
            }
        });
    }

    /**
     * Turns the load result into the MosaicView background; the "opening" dialog is shown on
     * subscribe and dismissed on either completion or error.
     */
    private class LoadObserver implements Observer<Bitmap> {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            showProgressDialog(getString(R.string.opening));
        }

        @Override
        public void onNext(Bitmap bitmap) {
            // A null bitmap is only logged, and the dialog then closes in onComplete.
            if (bitmap == null) {
                Log.i("ImageEditAct", "bitmap is null");
                return;
            }
            // The bitmap is kept here so recycleBackground can free it later.
            backgroundBitmap = bitmap;
            // The view is sized to the bitmap's height and spans the parent's width.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, backgroundBitmap.getHeight());
            mosaicView.setLayoutParams(params);
            mosaicView.setMosaicBackgroundResource(backgroundBitmap);
            mosaicView.setEffect(MosaicView.a.GRID);
            mosaicView.setPathWidth(10);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            dismissProgressDialog();
        }

        @Override
        public void onComplete() {
            dismissProgressDialog();
        }
    }

    /**
     * Handles the save result. On success it finishes the activity itself, so onComplete has
     * nothing left to do. On error the activity stays open with a toast so the user can commit
     * again.
     */
    private class SaveObserver implements Observer<String> {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            showProgressDialog(getString(R.string.saving));
        }

        @Override
        public void onNext(String imagePath) {
            ImageEditAct.this.imagePath = imagePath;
            // RESULT_OK and the "path" extra are set only for a non-null path; otherwise the
            // activity still finishes with the default result.
            if (imagePath != null) {
                Intent intent = new Intent();
                intent.putExtra("path", imagePath);
                setResult(RESULT_OK, intent);
            }
            dismissProgressDialog();

            // The bitmap is recycled before finishing. The later call from onDestroy then finds
            // null and does nothing.
            recycleBackground();
            System.gc();
            ImageEditAct.this.finish();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            dismissProgressDialog();
            Toast.makeText(ImageEditAct.this, R.string.saveFailed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }



    @Override
    protected void onDestroy() {
        // Dismissing here stops a dialog from outliving its window when the activity is destroyed
        // mid-load or mid-save.
        dismissProgressDialog();
        recycleBackground();
        System.gc();
        super.onDestroy();
    }

    private void showProgressDialog(String text) {
        // isDestroyed exists from API 17, hence the version check; a dialog cannot be shown on a
        // destroyed activity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && isDestroyed()) {
            return;
        }
        // A dialog that is already showing is reused without changing its text: if "opening" is
        // still up when a save starts, it keeps saying "opening".
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(this );
            progressDialog.setMessage(text);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Used from Q onward with legacy storage. It returns null when external storage is not mounted
     * or the write throws, and otherwise the file's absolute path.
     */
    public String saveBitmapToExternal(Bitmap bitmap ) {
        String imagePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is the current time in milliseconds plus ".png", appended to the directory
            // constant with no separator inserted.
            File file = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR + System.currentTimeMillis() + ".png");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 does not affect the output.
                boolean flag = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                if (flag) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The scanner broadcast asks for the file to be indexed so MediaStore lookups
                    // can find it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
                imagePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return imagePath;
    }

    /**
     * Returns the file's path once MediaStore has indexed it, or null when the file is not indexed
     * yet. tempFile keeps the file for the later retry.
     */
    public  String saveBitmapToFile(Bitmap bitmap  ) {
        String imagePath = null;
        File dir = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(UrlConstants.IMAGE_EDIT_CACHE_DIR + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean flag = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            if (flag) {
                fileOutputStream.flush();
                fileOutputStream.close();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
           // tempFile is set before the lookup so getTempFileUri can query the same file on the
           // retry.
           tempFile = file;
            // This query runs right after the broadcast, which is delivered asynchronously, so it
            // can miss a file that is not indexed yet.
            Uri uri = MediaStoreUtils.findImageUriByName(this, file.getPath());
            if (uri == null) {
                imagePath = null;
            }else {
                imagePath = file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imagePath;
    }
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public  String saveBitmapToMediaStore(Bitmap bitmap  ) {
        // The new MediaStore entry is named with the current time in milliseconds, and whatever
        // writeBitmap returns becomes the saved path.
        return MediaStoreUtils.writeBitmap(this, MediaStoreUtils.insertImageUri(this, System.currentTimeMillis() + ""),
                bitmap, Bitmap.CompressFormat.PNG);
    }

    /**
     * 根据最近保存的文件查找图片的 Uri
     */
    private String getTempFileUri() {
        String imagePath;
        // This returns the file's absolute path, not the Uri, and only once the lookup succeeds.
        // It relies on tempFile having been set by saveBitmapToFile.
        Uri uri = MediaStoreUtils.findImageUriByName( this, tempFile.getPath());
        if (uri == null) {
            imagePath = null;
        } else {
            imagePath = tempFile.getAbsolutePath();
        }
        return imagePath;
    }

    public static boolean isNetworkUrl(String path) {
        if (path == null) {
            return false;
        }
        if (path.startsWith("http://")
                || path.startsWith("https://")) {
            return true;
        }
        return false;
    }

    /**
     * Setting the field to null makes repeated calls from back, save and onDestroy harmless.
     */
    private void recycleBackground() {
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }
}
