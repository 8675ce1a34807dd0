/*
 * Wraps a third-party Banner carousel, inflated from a layout inside a rounded container.
 * Builder-style setters forward to the Banner and return this so calls can be chained. Images are
 * loaded by the inner BannerImageLoader, which chooses a placeholder from getScale(), so the scale
 * in effect when an image is displayed decides its placeholder. Clicks and page selections are
 * forwarded to two small listener interfaces along with the page position.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.common.base.R;
import com.common.base.util.ImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 轮播图封装类
 */

public class BannerView extends UnifiedView {
    private Banner banner;
    private RoundLinearLayout roundLayout;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        // With this as the root, the layout's views are attached to this view and inflate returns
        // this, so both lookups search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_banner, this);
        banner = view.findViewById(R.id.banner);
        roundLayout = view.findViewById(R.id.round_linear_layout);
        // The loader is installed at construction so every later setImages call displays through
        // it.
        banner.setImageLoader(new BannerImageLoader());
    }

    public class BannerImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Scale codes 0 to 3 each select their own placeholder drawable, and any other value
            // loads with no placeholder. path is cast to String, so only String paths, such as the
            // ones setImages passes, are supported.
            int scale = getScale();
            switch (scale) {
                case 0:
                    ImageLoader2.loadImageWithPlaceholder(context, (String) path, imageView, R.drawable.common_ic_empty_sixteen_nine);
                    break;
                case 1:
                    ImageLoader2.loadImageWithPlaceholder(context, (String) path, imageView, R.drawable.common_ic_empty_four_three);
                    break;
                case 2:
                    ImageLoader2.loadImageWithPlaceholder(context, (String) path, imageView, R.drawable.common_ic_empty_five_two);
                    break;
                case 3:
                    ImageLoader2.loadImageWithPlaceholder(context, (String) path, imageView, R.drawable.common_ic_empty_seven_two);
                    break;
                default:
                    ImageLoader2.loadImageNoPlaceholder(context, (String) path, imageView);
                    break;
            }
        }
    }

    public BannerView setImages(List<String> urlList) {
        // Autoplay is switched off before start; startAutoPlay can turn it on afterwards.
        banner.isAutoPlay(false);
        banner.setImages(urlList);
        banner.setIndicatorGravity(6);
        banner.start();
        return this;
    }

    /**
     * Chooses between the library's two style codes: 1 when an indicator is wanted, 0 otherwise.
     */
    public BannerView setBannerStyle(boolean hasIndicator) {
        if (hasIndicator) {
            banner.updateBannerStyle(1);
        } else {
            banner.updateBannerStyle(0);
        }
        return this;
    }

    public BannerView setDelayTime(int delayTime) {
        banner.setDelayTime(delayTime);
        return this;
    }

    /**
     * A null listener is allowed, and clicks are then ignored.
     */
    public BannerView setOnBannerClickListener(final ItemClickListener listener) {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return this;
    }

    public void startAutoPlay() {
        // banner is assigned during construction; this null check turns a missing view into a
        // no-op.
        if(banner != null) {
            banner.startAutoPlay();
        }
    }

    public void stopAutoPlay() {
        if(banner != null) {
            banner.stopAutoPlay();
        }
    }

    public void setAutoScroll(boolean scroll) {
        banner.isAutoPlay(scroll);
    }

    /**
     * Forwards the corner radius to the RoundLinearLayout from the inflated layout.
     */
    public void setRadius(int round) {
        roundLayout.setRound(round);
    }

    @Override
    public void setScale(Scale scale) {
        super.setScale(scale);
    }

    public interface ItemClickListener {
        void onItemClick(int positon);
    }

    public BannerView setOnPageSelectListener(final PageSelectListener listener) {
        // Only page selection is forwarded; the scroll and scroll-state callbacks are left empty.
        // A null listener makes selections ignored.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (listener != null) {
                    listener.onPageSelected(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return this;
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

}
