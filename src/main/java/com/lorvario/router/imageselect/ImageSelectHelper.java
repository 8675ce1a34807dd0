/*
 * Connects a SelectImageView to the multi-image picker and to the image pager.
 * startSelectWithLimit keeps the view and the total cap, then installs a listener. Tapping add
 * opens the picker for as many images as still fit. Tapping an image opens the pager so it can be
 * edited. The host activity must pass its results to onSelectResult, which uses the two request
 * codes to append picked images or replace edited ones. The listener reads editable and
 * selectRequestCode when the user taps, so setter changes apply to later taps as well.
 */
package com.lorvario.router.imageselect;

import android.app.Activity;
import android.content.Intent;

import com.common.base.view.widget.SelectImageView;
import com.galbetra.android.lib.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.nereo.multi_image_selector.ImageSelectorBuilder;
import me.nereo.multi_image_selector.photoview.ImagePagerActivity;

/**
 * 选择图片处理
 *
 */
public class ImageSelectHelper {
    /**
     * Passing this value as limitCount turns off the per-pick cap, so only maxCount minus the
     * images already shown limits a pick.
     */
    public static int UNLIMITED_COUNT = -1;

    /**
     * Set by startSelectWithLimit and read later by the listener and by onSelectResult, so
     * onSelectResult depends on startSelectWithLimit having run first.
     */
    private SelectImageView selectImageView;
    private Callback callback;

    /**
     * Both request codes must match what the host passes to onSelectResult. A result carrying any
     * other code is ignored.
     */
    private int selectRequestCode = 9993;
    private int editRequestCode = 1003;
    /**
     * Passed to setMosaic each time the picker opens.
     */
    private boolean editable = true;
    private int maxCount;

    /**
     * 使用默认的限制上限
     */
    public void startSelect(Activity activity, SelectImageView selectImageView, int maxCount) {
        // Uses 20 as the cap for a single pick.
        startSelectWithLimit(activity, selectImageView, maxCount, 20);
    }

    /**
     * 带限制上限
     *
     * @param selectImageView 实现选择的组件
     * @param maxCount        选择的总数
     * @param limitCount      限制选择的总数
     */
    public void startSelectWithLimit(Activity activity, SelectImageView selectImageView, int maxCount, int limitCount) {
        // Both references are required. A null throws NullPointerException before any state is
        // stored.
        Objects.requireNonNull(activity, "selectImageView not allow null");
        Objects.requireNonNull(selectImageView, "context not allow null");

        // A total below 1 is rejected by throwing before the view or the fields are touched.
        if (maxCount < 1) {
            throw new NullPointerException("maxCount must more than 0");
        }
        this.selectImageView = selectImageView;
        this.maxCount = maxCount;
        selectImageView.setLimit(maxCount);
        selectImageView.setSelectImageListener(new SelectImageView.OnSelectListener() {
            @Override
            public void onAddClicked() {
                KeyboardUtils.hideKeyboard(activity);
                // Remaining room is the total minus the images already in the view, capped by
                // limitCount. With maxCount 9 and 3 images the room is 6. With maxCount 30, 2
                // images and limitCount 20 it is 28, cut to 20, and with UNLIMITED_COUNT it stays
                // 28.
                int remainingCount = ImageSelectHelper.this.maxCount - ImageSelectHelper.this.selectImageView.getImageCount();
                if (limitCount != UNLIMITED_COUNT && remainingCount > limitCount) {
                    remainingCount = limitCount;
                }

                // The picker's answer comes back to the host activity under selectRequestCode and
                // must then be passed to onSelectResult.
                ImageSelectorBuilder.getInstance()
                        .setMosaic(editable)
                        .setMaxSelectCount(remainingCount)
                        .setSelectCountMode(1)
                        .startIfPermitted(activity, selectRequestCode);
                // The callback fires right after the picker is launched, before any image has been
                // chosen.
                if (callback != null) {
                    callback.onSelect();
                }
            }

            @Override
            public void onImageClicked(List<String> images, int index) {
                // A null list means there is nothing to show, so the pager is not opened.
                if (images == null) {
                    return;
                }
                Intent imgIntent = new Intent(activity, ImagePagerActivity.class);
                // 图片索引
                imgIntent.putExtra("image_index", index);
                //选择的图片信息
                imgIntent.putStringArrayListExtra("image_urls", (ArrayList) images);

                imgIntent.putExtra("type", "SelectImage");

                // The pager's answer comes back under editRequestCode and is handled by
                // onSelectResult.
                activity.startActivityForResult(imgIntent, editRequestCode);
            }
        });
    }

    /**
     * 处理选择图片结果
     */
    public void onSelectResult(int requestCode, Intent data) {

        // data is used without a null check, so the host must pass a non-null Intent for either of
        // these codes.
        if (requestCode == selectRequestCode) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Picked paths are appended to the images already in the view.
            selectImageView.addImages(images, false);
        } else if (requestCode == editRequestCode) {

            // The pager's list replaces the view's images only when isEdit is true, so closing the
            // pager without editing leaves the view as it was.
            ArrayList images = data.getParcelableArrayListExtra("selectImage");

            boolean isEdit = data.getBooleanExtra("isEdit", false);
            if (isEdit) {
                selectImageView.updateImages(images);
            }
        }
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes effect at the next add tap and must match the code the host checks when it calls
     * onSelectResult.
     */
    public void setSelectRequestCode(int selectRequestCode) {
        this.selectRequestCode = selectRequestCode;

    }

    public void setEditRequestCode(int editRequestCode) {
        this.editRequestCode = editRequestCode;
    }

    /**
     * Notified each time the picker is launched from the add button.
     */
    public interface Callback {
        void onSelect();
    }
}
