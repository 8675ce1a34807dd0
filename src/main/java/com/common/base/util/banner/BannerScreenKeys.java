/*
 * Limits the screen key strings that BannerUtils accepts to two constants, checked at source level
 * only and not kept at runtime.
 */
package com.common.base.util.banner;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * BannerScreenKeys 设置 banner 屏幕 Keys
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({BannerScreenKeys.SMALL_SCREEN_KEY, BannerScreenKeys.SMALL_SCREEN_V1_KEY})
public @interface BannerScreenKeys {

	String SMALL_SCREEN_KEY = "SMALL_SCREEN";

	String SMALL_SCREEN_V1_KEY = "SMALL_SCREEN_V1";
}
