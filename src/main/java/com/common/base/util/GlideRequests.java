/*
 * Glide request manager whose builders are all typed as GlideRequest, so callers can chain
 * GlideRequest options without casting. as() is the one place that constructs a GlideRequest. The
 * inherited asBitmap, asGif, asDrawable, asFile, download and load methods of Glide's
 * RequestManager all build through as(), which is why each downcast here holds. Default options
 * handed in are converted to GlideOptions in setRequestOptions before the base class stores them.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager
{

    /**
     * Adds no state of its own; all four arguments are passed unchanged to RequestManager.
     */
    public GlideRequests(@NonNull
                                 Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    // Default request options for loads of this manager, returned as GlideRequests.
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions)
    {
        return  (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * The listener joins the defaults used by every later request from this manager; the override
     * only narrows the return type for chaining.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener)
    {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    // Default request options for loads of this manager, returned as GlideRequests.
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions)
    {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    // Options are always applied as GlideOptions.
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions)
    {
        // Options that are already GlideOptions are stored as they are; any other RequestOptions
        // are copied onto a fresh GlideOptions through apply(), so the stored defaults keep the
        // subclass type.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

    /**
     * Every typed builder starts here: returning GlideRequest instead of RequestBuilder is what
     * lets the casts in the methods below succeed.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass)
    {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * RequestManager.asBitmap calls as(Bitmap.class) and then applies bitmap decoding, so the
     * object it returns is the GlideRequest created above.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Same pattern as asBitmap, with animated GIF decoding applied.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif()
    {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload delegates to asDrawable().load(model) in the base class, so the request
     * decodes to a Drawable whatever the model type.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string)
    {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Deprecated like the RequestManager method it overrides; a URL model otherwise loads the same
     * way as the other overloads.
     */
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url)
    {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * The Integer must name a drawable or raw resource, as the annotations state; null is accepted
     * as with the other overloads.
     */
    @NonNull
    @CheckResult

    @Override
    public GlideRequest<Drawable> load(
            @DrawableRes @RawRes @Nullable Integer resourceId)
    {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Catch-all for model types that have no dedicated overload.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object o)
    {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] bytes)
    {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    /**
     * Builds a File request for the model, so the caller receives the cached file holding the
     * fetched data instead of a decoded image.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model)
    {
        return (GlideRequest<File>) super.download(model);
    }

    // File request builder, returned as GlideRequest.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly()
    {
        return (GlideRequest<File>) super.downloadOnly();
    }

    // File request builder, returned as GlideRequest.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile()
    {
        return (GlideRequest<File>) super.asFile();
    }

}
