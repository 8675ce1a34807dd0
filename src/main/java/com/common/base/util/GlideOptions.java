package com.common.base.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, as {@link GlideRequests} stores them.
 */
public final class GlideOptions extends RequestOptions {
}
