package com.common.base.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Kept empty; the annotation is what makes Glide's processor generate the app's Glide API.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
