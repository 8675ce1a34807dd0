/*
 * Hosts a TabLayout over a ViewPager of fragments and keeps the two in step: choosing a tab moves
 * the pager and calls onTabChanged, and swiping the pager selects the matching tab. initData first
 * lets the subclass prepare through initData2, then builds one tab per title and a pager adapter
 * over the fragment list, and finally selects getDefaultTabIndex. Titles and fragments are paired
 * by index.
 */
package com.lorvario.router.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomViewPager;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带Tab的ViewPager页面基类
 */
public abstract class BaseTabPagerActivity<T extends Presenter> extends BaseActivity<T> {
    public TabLayout tabLayout;
    CustomViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.router_activity_tab_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData2(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp);
        fragments = getFragments2();
        titles = getTabTitles();
        // If CollectionUtils reports either list empty, nothing is wired: no tabs, no adapter and
        // no listeners.
        if (CollectionUtils.isEmpty(fragments) || CollectionUtils.isEmpty(titles)) {
            return;
        }
        addTabs();
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the fragment list while the tab count comes from
                // titles, so page i pairs with title i.
                return BaseTabPagerActivity.this.fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        };

        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                onTabChanged(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab on swipe fires onTabSelected, which calls onTabChanged for the
                // new page.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An index with no tab yields null and is skipped. Selecting an existing tab fires
        // onTabSelected, which moves the pager to that tab.
        TabLayout.Tab defaultTab = tabLayout.getTabAt(getDefaultTabIndex());
        if (defaultTab != null) {
            defaultTab.select();
        }
    }

    public abstract void initData2(Bundle savedInstanceState);

    public int getDefaultTabIndex() {
        return 0;
    }


    public abstract List<Fragment> getFragments2();

    public abstract List<String> getTabTitles();

    private void addTabs() {
        for (int i = 0; i < titles.size(); i++) {
            String tabTitle = titles.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            // A nonzero layout id gives each tab a custom view whose tv_tab shows the title. Only
            // the first tab's text gets the common_doctor color when the tabs are built.
            if (getTabItemLayoutId() != 0) {
                View view = LayoutInflater.from(getContext()).inflate(getTabItemLayoutId(), null, false);
                TextView textView = view.findViewById(R.id.tv_tab);
                textView.setText(tabTitle);
                if (i == 0) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.common_doctor));
                }
                tab.setCustomView(view);
            }
            tabLayout.addTab(tab);
        }
    }

    public int getTabItemLayoutId() {
        return 0;
    }

    public void onTabChanged(int pos) {

    }

}
