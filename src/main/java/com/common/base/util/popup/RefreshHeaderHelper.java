/*
 * Sets up a FlexibleLayout for pull to refresh, using a fixed image as the refresh view. Pulls
 * stop at 90 dp and the refresh area is 30 dp tall. setupRefreshLayout is built from the other two
 * helpers, so changing getHeaderHeight also changes the refresh size set there.
 */
package com.common.base.util.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.common.base.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.view.flexible.FlexibleLayout;
import com.gavin.view.flexible.callback.OnRefreshListener;

public class RefreshHeaderHelper {
    public static int getHeaderHeight(Context context) {
        // The conversion runs on every call, so the pixel count follows the density of the given
        // context.
        return DensityUtil.dp2px(context, 30);
    }

    public static View createRefreshView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.common_pull_refresh);
        return imageView;
    }

    public static void setupRefreshLayout(Context context, FlexibleLayout flexibleLayout, OnRefreshListener flexibleHeaderViewCreator) {
        flexibleLayout.setRefreshable(true)
                .setMaxRefreshPullHeight(DensityUtil.dp2px(context, 90))
                .setRefreshView(createRefreshView(context), flexibleHeaderViewCreator)
                .setRefreshSize(getHeaderHeight(context));
    }
}
