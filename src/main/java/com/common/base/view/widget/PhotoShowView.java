/*
 * Shows a list of image paths as a three-column grid and reports taps on a cell. setPhotos fills a
 * reused list, skipping empty entries, and points the shared BigImgBean at it. display or
 * displayWithFlag then builds the adapter once on that list, and later calls only refresh it. Each
 * tap writes the tapped position into the same BigImgBean and hands it to the caller's consumer,
 * so the bean carries both the list and the index.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.BigImgBean;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Consumer;
import com.common.base.view.adapter.PhotoShowAdapter;
import com.common.base.view.base.recyclerview.itemdecoration.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowView extends RecyclerView {

    /**
     * Created by the first display call that finds photos set; while it is null, display decides
     * visibility instead of refreshing.
     */
    private PhotoShowAdapter adapter;
    private List<String> photos;
    /**
     * One bean is reused for every tap, so a consumer that keeps it sees its position change on
     * the next tap.
     */
    private BigImgBean bigImgBean = new BigImgBean();

    public PhotoShowView(Context context) {
        super(context);
        init();
    }

    public PhotoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoShowView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        addItemDecoration(new DividerGridItemDecoration());
        setNestedScrollingEnabled(false);//关闭嵌套滑动
    }

    public void display(final Consumer<BigImgBean> bigImgClick){
        // The consumer is captured only when the adapter is first built; once the adapter exists,
        // a call only refreshes and ignores the consumer passed in.
        if(adapter==null){
            if(photos!=null){
                setVisibility(VISIBLE);
                adapter = new PhotoShowAdapter(getContext(), photos);

                adapter.setOnItemClickListener((position, v)->{
                    bigImgBean.position = position;
                    bigImgClick.accept(bigImgBean);
                });

                setAdapter(adapter);
            }else{
                // If this is called before setPhotos, the view hides and the adapter stays null,
                // so a later call after setPhotos still builds it.
                setVisibility(GONE);
            }
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    public void displayWithFlag(final Consumer<BigImgBean> bigImgClick, boolean flag){
        if(adapter==null){
            if(photos!=null){
                setVisibility(VISIBLE);
                adapter = new PhotoShowAdapter(getContext(), photos, flag);

                adapter.setOnItemClickListener((position, v)->{
                    bigImgBean.position = position;
                    bigImgClick.accept(bigImgBean);
                });

                setAdapter(adapter);
            }else{
                setVisibility(GONE);
            }
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    public PhotoShowView setPhotos(List<String> photos){
        // The list object is kept and refilled rather than replaced, so the reference handed to
        // the adapter stays the one that changes.
        if(this.photos==null){
            this.photos = new ArrayList<>();
        }
        this.photos.clear();
        if(photos!=null && photos.size()!=0){
            for(String photo : photos){
                if(StringFormatUtils.isEmpty(photo)){
                    continue;
                }
                this.photos.add(photo);
            }
            // Only non-empty input updates the bean's list; null or empty input just leaves the
            // grid's list cleared.
            bigImgBean.absolutelyImgList = this.photos;
        }
        return this;
    }

    public void clearPhotos(){
        if(photos!=null){
            photos.clear();
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
