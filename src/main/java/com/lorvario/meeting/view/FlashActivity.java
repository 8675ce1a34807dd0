/*
 * Shows a four-page swipeable guide of local images and reveals the start button when the last
 * page is selected. Tapping it writes the first-launch flags and opens MainActivity. The activity
 * is its own page-change listener, registered in initData and removed through releaseViews in
 * onDestroy.
 */
package com.lorvario.meeting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.base.app.AppPreferences;
import com.common.base.util.ImageLoader2;
import com.common.base.view.base.Presenter;
import com.lorvario.meeting.R;
import com.lorvario.router.base.BaseActivity;

public class FlashActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    private ImageView startButton;
    /**
     * Page order follows this array, and onPageSelected's check for index 3 relies on it having
     * four entries.
     */
    private int[] guideImages = new int[]{
            R.mipmap.loadingpage1,
            R.mipmap.loadingpage2,
            R.mipmap.loadingpage3,
            R.mipmap.loadingpage4
    };

    @Override
    public int getLayout() {
        return R.layout.activity_flash;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        this.releaseViews();
        super.onDestroy();
    }

    @Override
    public void initData(Bundle bundle) {
        this.startButton = (ImageView)this.findViewById(R.id.btnGo);
        this.viewPager = (ViewPager)this.findViewById(R.id.viewpager);
        this.pagerAdapter = new GuidePagerAdapter(this, this.guideImages);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(this);
        this.startButton.setOnClickListener(this::onStartClicked);
    }

    private void onStartClicked(View v) {
        // Both first-launch flags in AppPreferences are written before leaving. finish removes the
        // guide from the back stack.
        AppPreferences.getInstance().setNotFirstIn();
        AppPreferences.getInstance().saveFirstInSameVcode();
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    public void releaseViews() {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }

        // Fields are nulled only after the listener is removed. The adapter keeps its own
        // reference to the image array.
        this.viewPager = null;
        this.pagerAdapter = null;
        this.guideImages = null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Index 3 is the fourth and last image. Once shown, the button is never hidden, even after
        // swiping back.
        if (i == 3) {
            this.startButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    private class GuidePagerAdapter extends PagerAdapter {
        /**
         * -2 is WRAP_CONTENT for both width and height.
         */
        private final LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(-2, -2);
        Context context;
        int[] images;

        public GuidePagerAdapter(Context context, int[] images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView that instantiateItem returned for this position.
            container.removeView((ImageView)object);
        }

        @Override
        public int getCount() {
            return this.images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the ImageView itself as the page key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and FIT_CENTER scales the loaded image to fit while
            // keeping its aspect ratio.
            ImageView imageview = new ImageView(this.context);
            imageview.setLayoutParams(this.imageParams);
            ImageLoader2.loadResourceImage(this.context, this.images[position], imageview);
            imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageview, 0);
            return imageview;
        }
    }
}
