/*
 * Shows a row of picked images, plus an add button, a count label and a tip, inside a FlowLayout.
 * Each image view carries an UploadImageBean as its tag, and every query reads state from those
 * tags. The bean's nativeUrl is what is displayed; interNetUrl is set once an upload reports back.
 * Adding or removing an image calls refreshState to sync the count, the add button and the tip,
 * then notifies the OnChangeListener. The host supplies paths through addImages, replaceImages or
 * setImageBeans after the add button calls back through OnSelectListener.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.common.base.model.ChangeImageBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.UploadImageBean;
import com.common.base.util.ImageFileUtil;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewHelper;
import com.common.base.util.callback.Consumer;
import com.common.base.view.widget.upload.UploadImage;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectImageView extends FrameLayout {

    private OnSelectListener selectListener;

    private OnChangeListener changeListener;

    private FlowLayout flowLayout;

    private TextView tipText;

    private ImageView addButton;

    private TextView countText;

    /**
     * With the default of -1 the image count never equals the limit, so the add button stays
     * visible until setLimit is called.
     */
    private int limit = -1;

    /**
     * Read by refreshState, which shows the tip only while this is true and no images remain.
     */
    private boolean showTip = false;

    private Boolean bottomShow = true;

    public SelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public SelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_select_image, this);
        flowLayout = view.findViewById(R.id.ll_image_group);
        tipText = view.findViewById(R.id.tv_right_tip);
        addButton = view.findViewById(R.id.iv_add_image);
        countText = view.findViewById(R.id.tv_count_and_limit);
        addButton.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View view) {
        if (selectListener != null) {
            selectListener.onAddClicked();
        }
    }


    /**
     * New images go at positions after the current images: with 2 images and 3 paths, they take
     * indices 2, 3 and 4.
     */
    public void addImages(List<String> paths, boolean isNet) {
        if (paths == null) {
            return;
        }
        int count = paths.size();
        int currentCount = getImageCount();
        for (int i = 0; i < count; i++) {
            addImage(currentCount + i, paths.get(i), isNet);
        }
    }

    private void addImage(int index, String url, boolean isNet) {
        UploadImageBean imageBean = new UploadImageBean();
        UploadImage image = new UploadImage(getContext());
        // A local file keeps interNetUrl empty until onUploaded fills it, so it counts as not yet
        // uploaded. A network image gets interNetUrl at once and is marked done.
        if (!isNet) {
            imageBean.nativeUrl = url;
            image.setUploadPath(url);
        } else {
            imageBean.interNetUrl = url;
            imageBean.nativeUrl = ImageFileUtil.getUrl(url);
            image.markDone(true);
        }
        // The bean tag is how every getter, removeImage and findViewWithTag find this image later.
        image.setTag(imageBean);
        ImageLoader2.loadImageNoPlaceholder(getContext(), imageBean.nativeUrl, image.getImg());
        // The position is the one at adding; a click reads the image's current place in the row.
        ImageItemListener imageItemListener = new ImageItemListener(image, index);
        image.setOnClickListener(imageItemListener);
        // The view is inserted only when the row already has more than index children.
        // refreshState and onImageAdded run either way.
        if (flowLayout.getChildCount() > index) {
            flowLayout.addView(image, index);
        }
        refreshState();
        if (null != changeListener) {
            changeListener.onImageAdded();
        }
    }


    /**
     * The count covers only children tagged with a bean, so untagged children in the row do not
     * affect the label or the limit check.
     */
    private void refreshState() {
        int count = getImageCount();
        if (bottomShow) {
            if (countText != null) {
                countText.setText(count + "/" + limit);
            }
        }
        if (count == limit) {
            addButton.setVisibility(GONE);
        } else {
            addButton.setVisibility(VISIBLE);
        }
        if (showTip && count == 0) {
            tipText.setVisibility(VISIBLE);
        } else {
            tipText.setVisibility(GONE);
        }
    }


    private void removeImage(UploadImageBean bean) {
        if (bean == null) {
            return;
        }
        // Found by tag, so a bean that is not attached to any child returns quietly and no
        // listener is called.
        View view = flowLayout.findViewWithTag(bean);
        if (view == null) {
            return;
        }
        flowLayout.removeView(view);
        refreshState();
        if (changeListener != null) {
            changeListener.onImageRemoved();
        }
    }

    /**
     * Uploaded means every tagged image has a non-empty interNetUrl. With 3 images of which 2 are
     * uploaded, 3 != 2, so it toasts and returns false.
     */
    public boolean isUploadComplete() {
        if (getImageCount() == getList().size()) {
            return true;
        }
        ToastUtils.showToast(getContext(), AppPreferences.getInstance().getStringById(R.string.please_wait_photo_upload));
        return false;
    }

    /**
     * Returns display paths in row order, skipping beans whose nativeUrl is empty.
     */
    public List<String> getAllImageBeanList() {
        List<String> tempList = new ArrayList<>();
        int count = flowLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean bean = (UploadImageBean) flowLayout.getChildAt(index).getTag();
            if (bean == null) {
                continue;
            }
            if (!StringFormatUtils.isEmpty(bean.nativeUrl)) {
                tempList.add(bean.nativeUrl);
            }
        }
        return tempList;
    }

    public int getImageCount() {
        int count = 0;
        int childCount = flowLayout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            UploadImageBean bean = (UploadImageBean) flowLayout.getChildAt(index).getTag();
            if (bean == null) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Only images whose upload has finished, or that were added as network images, contribute
     * here.
     */
    public List<String> getList() {
        List<String> tempList = new ArrayList<>();
        int count = flowLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean bean = (UploadImageBean) flowLayout.getChildAt(index).getTag();
            if (bean == null) {
                continue;
            }
            if (!StringFormatUtils.isEmpty(bean.interNetUrl)) {
                tempList.add(bean.interNetUrl);
            }
        }
        return tempList;
    }

    public List<UploadImageBean> getUploadImageBeanList() {
        List<UploadImageBean> tempList = new ArrayList<>();
        int count = flowLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            UploadImageBean bean = (UploadImageBean) flowLayout.getChildAt(index).getTag();
            if (bean == null) {
                continue;
            }
            if (!StringFormatUtils.isEmpty(bean.interNetUrl)) {
                tempList.add(bean);
            }
        }
        return tempList;
    }

    /**
     * Same test as isUploadComplete, but the message goes to the caller's callback instead of a
     * toast. A null callback just yields false.
     */
    public boolean checkUploadComplete(Consumer<String> errorCallback) {
        if (getImageCount() == getList().size()) {
            return true;
        }
        if (null != errorCallback) {
            errorCallback.accept(AppPreferences.getInstance().getStringById(R.string.please_wait_photo_upload));
        }
        return false;
    }

    /**
     * Each change position is a child index in the row. The bean's nativeUrl and the view's upload
     * path are replaced, and interNetUrl is left as it was.
     */
    public void updateImages(List<ChangeImageBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            UploadImage view = (UploadImage) flowLayout.getChildAt(list.get(i).getChangePosition());
            UploadImageBean bean = (UploadImageBean) flowLayout.getChildAt(list.get(i).getChangePosition()).getTag();
            bean.nativeUrl = list.get(i).getChangeUrl();
            view.setUploadPath(list.get(i).getChangeUrl());
            ImageLoader2.loadImageNoPlaceholder(getContext(), bean.nativeUrl, view.getImg());
        }
    }

    public void clearImages() {
        int count = flowLayout.getChildCount();
        // always removes the first child; the last child is left in place
        for (int index = 0; index < count - 1; index++) {
            Object tag = flowLayout.getChildAt(0).getTag();
            if (tag == null || !(tag instanceof UploadImageBean)) {
                continue;
            }
            removeImage((UploadImageBean) tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Images added after clearing are placed from the index equal to the image count that remains.
     */
    public void replaceImages(List<String> paths, boolean isNet) {
        clearImages();
        addImages(paths, isNet);
    }

    /**
     * A later refreshState hides the tip again whenever images exist, whatever was set here.
     */
    public void setRightTip(String text, boolean visible) {
        showTip = visible;
        if (visible) {
            tipText.setVisibility(VISIBLE);
        } else {
            tipText.setVisibility(GONE);
        }
        TextViewHelper.setObjectTextSafe(tipText, text);
    }

    /**
     * Only beans that already have a network URL are passed on; the rest are dropped before
     * adding.
     */
    public void setImageBeans(List<UploadImageBean> imageBeans, boolean isNet) {
        clearImages();
        List<String> tempList = new ArrayList<>();
        for (UploadImageBean imageBean : imageBeans) {
            String path = imageBean.interNetUrl;
            if (StringFormatUtils.isEmpty(path)) {
                continue;
            }
            tempList.add(path);
        }
        addImages(tempList, isNet);
    }

    public interface OnSelectListener {

        void onAddClicked();

        void onImageClicked(List<String> paths, int position);
    }

    /**
     * Also decides whether refreshState writes the "count/limit" text.
     */
    public void setBottomShow(Boolean bottomShow) {
        this.bottomShow = bottomShow;
        if (bottomShow) {
            countText.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(GONE);
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
        refreshState();
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSelectImageListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Ties one image view to the row's callbacks. Its upload result, deletion and clicks act on
     * the bean stored in the view's tag.
     */
    private class ImageItemListener implements UploadImage.OnImageActionListener {

        private UploadImage image;

        private int position;

        ImageItemListener(UploadImage image, int position) {
            this.image = image;
            this.position = position;
        }

        @Override
        public void onUploaded(List<UploadInfo> infoList) {
            if (image == null) {
                return;
            }
            // The first upload result's key becomes the network URL. The bean is changed in place,
            // so the getters see it at once.
            UploadImageBean bean = (UploadImageBean) image.getTag();
            bean.interNetUrl = infoList.get(0).key;
            image.setTag(bean);
        }

        @Override
        public void onDelete(View caller, boolean success) {
            // onEmptyChanged gets true while at least one image remains and false once the row has
            // none.
            removeImage((UploadImageBean) image.getTag());
            if (null != changeListener) {
                if (getImageCount() != 0) {
                    changeListener.onEmptyChanged(true);
                } else {
                    changeListener.onEmptyChanged(false);
                }
            }
        }

        @Override
        public void onClick(View caller) {
            if (selectListener != null) {
                UploadImageBean b = (UploadImageBean) image.getTag();
                // The list holds the nativeUrl of each image, and the position is the caller's
                // current child index.
                int position = flowLayout.indexOfChild(caller);
                selectListener.onImageClicked(getAllImageBeanList(), position);
            }

        }
    }

    public interface OnChangeListener {

        void onImageRemoved();

        void onImageAdded();

        void onEmptyChanged(boolean isShow);
    }

}
