/*
 * Shows one image full screen and lets the user save it to the gallery or act on QR codes found in
 * it. onCreate reads the url and from arguments and creates the presenter. onCreateView loads the
 * image, and only when from is "IM" it passes the loaded bitmap to presenter.a and enables a
 * long-press options sheet. Results arrive through d, which stores them in qrCodes and reveals the
 * analyse button; both that button and the sheet's analyse row go through analyseQrCodes. A single
 * QR text starting with "http", or a string given to onSelect, is returned to the host activity as
 * QRCode_URL and the host finishes; other texts open MoreAnalyseQRCodeResultActivity, whose result
 * onActivityResult passes straight through.
 */
package me.nereo.multi_image_selector.photoview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.util.BitmapUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.widget.dialog2.QrCodeMessagePopup;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.zxing.Result;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;
import com.mylhyl.zxing.scanner.g.a;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MoreAnalyseQRCodeResultActivity;
import me.nereo.multi_image_selector.R;

public class ImageDetailFragment extends Fragment implements a.a_2, QrCodeMessagePopup.QrCodeListener {

    private String imageUrl;
    private ImageView imageView;

    /**
     * Null until d is called; both analyse entry points read it, so tapping analyse before then
     * does nothing.
     */
    private Result[] qrCodes;
    private String from;

    /**
     * Created in onCreate with this fragment as its callback.
     */
    private a presenter;

    /**
     * downloadView is always wired to save; analyseView is made visible only once d reports at
     * least one result.
     */
    private FrameLayout downloadView,analyseView;

    private int position = 0;

    /**
     * Request code for MoreAnalyseQRCodeResultActivity; onActivityResult does not check it.
     */
    private int requestCode = 103;


    /**
     * 显示下载选择页面
     */
    private void showOptionsDialog(){
        // Inflated with a null root, so layout params from the XML root are not applied; the width
        // is set by hand at the end.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image_detail_dialog_layout, null);
        // Assigned exactly once, so it stays effectively final and the listeners below can capture
        // it.
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(getActivity())
                .setView(contentView)
                .create();
        // 分析二维码选项
        LinearLayout llyAnalyse = (LinearLayout) contentView.findViewById(R.id.lly_analyse_qr_code);
        // The analyse row is clickable only with at least one result; otherwise it is removed from
        // the sheet.
        if(qrCodes!=null&&qrCodes.length>0){
            llyAnalyse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analyseQrCodes(qrCodes);
                }
            });
        }else{
            llyAnalyse.setVisibility(View.GONE);
        }
        // 下载图片选项
        LinearLayout llyDownloads = (LinearLayout) contentView.findViewById(R.id.lly_download_img);

        llyDownloads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving waits for storage permission, then loads the bitmap again by url rather
                // than reading it from imageView.
                PermissionUtil.requestStoragePermissions(getActivity(), new PermissionListenerAdapter() {
                    @Override
                    public void onGranted() {
                        ImageLoader2.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                if (bitmap != null) {
                                    // The toast shows whatever path saveAsPngToGallery returns;
                                    // the sheet closes only after a non-null bitmap arrives, so a
                                    // failed load leaves it open.
                                    ToastUtils.showToast("图片已经保存至"+BitmapUtils.saveAsPngToGallery(bitmap));
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void openSettings(Activity activity) {
                        super.openSettings(activity);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                } );
            }
        });
        TextView btnCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also waits for the bitmap load before dismissing; touching outside closes
                // the sheet at once because of setCanceledOnTouchOutside.
                ImageLoader2.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The window is adjusted after show(); bottom gravity, a null background and the full
        // display width make the dialog sit as a full-width bar at the bottom.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(null);

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        attributes = dialog.getWindow().getAttributes();
        attributes.width = display.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Factory method to generate a new instance of the fragment for an image url.
     * 
     * @param imageUrl
     *            The image url to load
     * @return A new instance of ImageDetailFragment with url and from arguments
     */
    public static ImageDetailFragment newInstance(String imageUrl, String from) {
        // Values go into the arguments bundle, which survives fragment recreation; onCreate reads
        // them back from there.
        final ImageDetailFragment f = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        bundle.putString("from", from);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onSelect(String str) {
        // Same result shape as the URL branch of analyseQrCodes: the string goes under QRCode_URL
        // with RESULT_OK and the host activity finishes.
        Intent data = new Intent();
        data.putExtra("QRCode_URL", str);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void d(Result[] qrCodes) {
        // Replaces any earlier array. An empty array leaves analyseView as it was, and no code
        // here hides it again.
        this.qrCodes = qrCodes;
        if(qrCodes.length>0){
            analyseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        this.position = position;
    }

    @Override
    public void onQrCodeEmpty(String reason) {

    }

    @Override
    public int getDisplayMode() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result, whatever its request code, to the host activity's caller and
        // closes the host, so a choice made in MoreAnalyseQRCodeResultActivity travels back
        // unchanged.
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new a(getActivity(), this);
        // Without arguments imageUrl is null and from is ""; with arguments but no "from" key,
        // from is null, which the "IM".equals check in onCreateView tolerates.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        from = getArguments() != null ? getArguments().getString("from") : "";
        if (savedInstanceState != null) {
            savedInstanceState.remove("Android:support:fragments");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        downloadView = v.findViewById(R.id.image_download);
        analyseView = v.findViewById(R.id.image_analyse_qr_Code);
        imageView = (ImageView)v.findViewById(R.id.image);
        // This display load is separate from the bitmap loads below; each request fetches the
        // image by url on its own.
        ImageLoader2.loadImageWithEmptyPlaceholder(getContext(), imageUrl, imageView);
        if("IM".equals(from)){
            ImageLoader2.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    if (bitmap != null) {
                        // Only a non-null bitmap is handed to the presenter; any results come back
                        // later through d.
                        presenter.a(bitmap);
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOptionsDialog();
                    return false;
                }
            });
        }
        // Same save flow as the sheet's download row, but there is no dialog to dismiss and no
        // dependence on from.
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtil.requestStoragePermissions(getActivity(), new PermissionListenerAdapter() {
                    @Override
                    public void onGranted() {
                        ImageLoader2.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                if (bitmap != null) {
                                    ToastUtils.showToast("图片已经保存至"+BitmapUtils.saveAsPngToGallery(bitmap));
                                }
                            }
                        });
                    }

                    @Override
                    public void openSettings(Activity activity) {
                        super.openSettings(activity);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                } );

            }
        });
        analyseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyseQrCodes(qrCodes);
            }
        });
        return v;
    }

    /**
     * 分析二维码
     * @param qrCodes
     */
    public void analyseQrCodes(Result[] qrCodes){
        // Null means no results have arrived yet; an empty array passes this check but matches
        // neither branch below, so nothing happens.
        if(qrCodes==null){
            return;
        }

        if(qrCodes.length>0){
            if(qrCodes.length==1){
                String qrText = qrCodes[0].getText();
                LogUtils.debug("qrdebug","str----->"+qrText);
                // A blank single result ends here without any feedback to the user.
                if(StringFormatUtils.isBlank(qrText)){
                    return;
                }
                // 去除"\ufeff"(byte unicode 为65279)干扰字符
                if(qrText.startsWith("\ufeff")){
                    // replace removes every occurrence of the character, not only the leading one.
                    qrText = qrText.replace("\ufeff","");
                }
                if(qrText.startsWith("http")||qrText.startsWith("https")){
                    Intent data = new Intent();
                    data.putExtra("QRCode_URL", qrText);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }else{
                    Intent intent = new Intent(getActivity(), MoreAnalyseQRCodeResultActivity.class);
                    intent.putExtra("result", qrText);
                    // Started from this fragment, so its result comes back to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, requestCode);
                }
            }else{
                ArrayList<String> qrTexts = new ArrayList<>();
                for(Result r:qrCodes){
                    qrTexts.add(r.getText());
                }
                Intent intent = new Intent(getActivity(), MoreAnalyseQRCodeResultActivity.class);
                intent.putStringArrayListExtra("results", qrTexts);
                startActivityForResult(intent, requestCode);
            }
        }
    }


}
