/*
 * Stand-in for the youth banner library (see com.youth.banner.Banner): a tap on a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
