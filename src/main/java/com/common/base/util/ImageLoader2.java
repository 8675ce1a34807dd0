/*
 * Wraps Glide image loads behind fixed recipes, each a chain on the request object that
 * GlideUtils.withContext returns. A path is first resolved through ImageFileUtil.getUrl, or
 * through getUrlWithSuffix with a resize query suffix. The chain may then add a CircleTransform or
 * CornersTransform, a placeholder, a listener and a cross-fade before loading into the ImageView.
 * Most loaders attach LoggingRequestListener, which passes failures to reportImageError and on to
 * AnalyseReporter. loadBackground and loadBitmap call Glide.with directly and decode Bitmaps into
 * SimpleTarget callbacks instead.
 */
package com.common.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.app.AppPreferences;
import com.common.base.util.analyse.AnalyseReporter;
import com.common.base.util.user.UserInfoManager;
import com.common.base.view.widget.transformation.CircleTransform;
import com.common.base.view.widget.transformation.CornersTransform;

import java.io.File;

/**
 * 图片加载基础类，封装了Glide一些操作，对外仅提供一些方法，不支持传入自定义的options
 * 例如，如果只能传入确定的占位图或不传占位图，不能传动态的占位图等
 * 所以，如果有自定义options的需求，直接使用 {@link GlideUtils} 获得Glide对象调用就行
 */
public class ImageLoader2 {
    /**
     * Public, non-final static field, so any caller can replace the options instance it holds.
     */
    public static RequestOptions defaultOptions = RequestOptions.noTransformation();
    /**
     * Query suffix passed with the path to ImageFileUtil.getUrlWithSuffix for thumbnail loads; its
     * parameters ask for a 200-pixel-high resize and PNG output. The circle suffix below asks for
     * a 240-high resize, a crop to 200 and a radius-100 circle with PNG output; the circle-avatar
     * loaders use it.
     */
    private static final String smallThumbSuffix = "?x-oss-process=image/resize,h_200,limit_0/format,png";

    // 圆形头像参数
    private static final String circleThumbSuffix = "?x-oss-process=image/resize,h_240,limit_0" +
            ",x-oss-process=image/crop,h_200" +
            ",x-oss-process=image/circle,r_100/format,png";

    /**
     * 加载医生头像，使用默认医生头像作为占位图
     */
    public static void loadDefaultAvatar(Context context,
                                         String path,
                                         ImageView imageView) {
        // Delegates to loadThumbnailWithPlaceholder with common_doctor as placeholder, so the
        // small-thumbnail suffix applies.
        loadThumbnailWithPlaceholder(context,
                path,
                imageView,
                com.common.base.R.drawable.common_doctor);
    }

    /**
     * Loads the small-thumbnail URL with the caller's placeholder and the logging listener; no
     * transition is requested here.
     */
    public static void loadThumbnailWithPlaceholder(Context context,
                                                    String path,
                                                    ImageView widget,
                                                    @DrawableRes int resId) {
        // noTransformation leaves the loaded image as it is; Glide shows the placeholder
        // without any transform.
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .apply(RequestOptions.noTransformation())
                .placeholder(resId)
                .listener(new LoggingRequestListener())
                .into(widget);
    }


    /**
     * Loads the full URL with a cross-fade. DiskCacheStrategy.ALL caches both the fetched data and
     * the decoded result; the other loaders leave the strategy at the request default or use
     * AUTOMATIC.
     */
    public static void loadImageWithFade(Context context,
                                         String path,
                                         ImageView imageView,
                                         int placeId) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(placeId)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Full URL with the caller's placeholder, the logging listener and a cross-fade. This is the
     * same chain as loadImageWithPlaceholderAndFade.
     */
    public static void loadImageWithPlaceholder(Context context,
                                                String path,
                                                ImageView widget,
                                                int placeholderRes) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(placeholderRes)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * The resize suffix depends on AppPreferences.isDebug. Debug builds request a 750x750 fit with
     * limit_0 and PNG output, while other builds request a plain w_750,h_750 resize.
     */
    public static void loadLargeImage(Context context,
                                      String path,
                                      ImageView imageView,
                                      int placeRes) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path,
                        AppPreferences.getInstance().isDebug() ?
                                "?x-oss-process=image/resize,m_lfit,h_750,w_750,limit_0/format,png" :
                                "?x-oss-process=image/resize,w_750,h_750"))
                .placeholder(placeRes)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);


    }


    /**
     * The url is loaded exactly as given, with no ImageFileUtil resolution, placeholder or
     * listener, so failures are not reported. frame(4000000L) is Glide's video-frame option, in
     * microseconds, so a video source yields its frame at 4 seconds. It is applied through
     * setDefaultRequestOptions on the object that withContext returns.
     */
    public static void loadImageWithTimeout(Context context, String url, ImageView imageView) {
        GlideUtils.withContext(context)
                .setDefaultRequestOptions(new RequestOptions().frame(4000000L))
                .load(url)
                .into(imageView);
    }

    /**
     * Loads a local File with common_doctor as placeholder; on failure, the listener reports the
     * file's absolute path.
     */
    public static void loadFile(Context context, File file, ImageView imageView) {
        GlideUtils.withContext(context)
                .load(file)
                .placeholder(com.common.base.R.drawable.common_doctor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new LoggingRequestListener())
                .into(imageView);
    }

    /**
     * Full URL with common_doctor as placeholder, the logging listener and a cross-fade.
     */
    public static void loadImageWithDefault(Context context,
                                            String path,
                                            ImageView imageView) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(com.common.base.R.drawable.common_doctor)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads a drawable resource id cropped to a circle by CircleTransform, shown over the
     * common_ic_empty placeholder.
     */
    public static void loadCircleResource(Context context,
                                          int res,
                                          ImageView imageView) {
        GlideUtils.withContext(context)
                .load(res)
                .transform(new CircleTransform(context))
                .listener(new LoggingRequestListener())
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Small-thumbnail URL cropped client-side to a circle by CircleTransform, with the empty-image
     * placeholder and a cross-fade.
     */
    public static void loadCircleThumbnail(Context context,
                                           String path,
                                           ImageView imageView) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .transform(new CircleTransform(context))
                .listener(new LoggingRequestListener())
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Returns false from both callbacks, so Glide still performs its default target handling: it
     * shows the placeholder or error drawable on failure and sets the resource on success. The
     * reported string is the absolute path for File models and toString for other models. When the
     * model is null, it is the fixed text "unknown image path".
     */
    static class LoggingRequestListener implements RequestListener<Drawable> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                    boolean isFirstResource) {
            if (model != null) {
                if (model instanceof File) {
                    File tempFile = (File) model;
                    ImageLoader2.reportImageError(tempFile.getAbsolutePath());
                } else {
                    ImageLoader2.reportImageError(model.toString());
                }
            } else {
                ImageLoader2.reportImageError("unknown image path");
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                dataSource, boolean isFirstResource) {
            return false;
        }
    }

    /**
     * Sends one resource-load event to AnalyseReporter, with code 118003, type IMAGE and the given
     * url.
     */
    public static void reportImageError(String url) {
        AnalyseReporter.getInstance().reportResourceLoad("118003", "IMAGE",
                url);
    }

    /**
     * Full URL with the empty-image placeholder and the logging listener; no transition is
     * requested.
     */
    public static void loadImageWithEmptyPlaceholder(Context context,
                                                     String path,
                                                     ImageView widget) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .listener(new LoggingRequestListener())
                .into(widget);
    }

    /**
     * Full URL with the caller's placeholder, the logging listener and a cross-fade.
     */
    public static void loadImageWithPlaceholderAndFade(Context context,
                                                       String path,
                                                       ImageView widget,
                                                       int placeholderRes) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(placeholderRes)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * Loads path exactly as given, not through ImageFileUtil.getUrl, and decodes it as a Bitmap. A
     * SimpleTarget built without a size requests the original image dimensions. No listener is
     * attached, so failures are not reported.
     */
    public static void loadBackground(Context context, String path, final View view) {
        Glide.with(context).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(resource);
                // View.setBackground exists only from API 16; below that level, the loaded bitmap
                // is discarded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(drawable);  //设置背景
                }
            }
        });
    }

    /**
     * Decodes the resolved URL as a Bitmap into the caller's target, which decides the requested
     * size and what happens with the result. No error reporting is attached.
     */
    public static void loadBitmap(final Context context, String path, SimpleTarget<Bitmap> target) {
        Glide.with(context)
                .asBitmap()
                .load(ImageFileUtil.getUrl(path))
                .into(target);
    }

    /**
     * override(width, height) makes Glide decode for that size, and centerCrop scales the image to
     * fill it, cropping the overflow. Example: a 400x300 source into 100x100 scales to about
     * 133x100, and about 33 pixels of width are cropped.
     */
    public static void loadImageResized(Context context,
                                        String path,
                                        ImageView widget,
                                        int width,
                                        int height) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .listener(new LoggingRequestListener())
                .override(width, height)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * Full URL with no circle suffix, cropped client-side by CircleTransform, with common_doctor
     * as placeholder and a cross-fade.
     */
    public static void loadCircleImage(Context context, String path, ImageView widget) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .transform(new CircleTransform(context))
                .placeholder(com.common.base.R.drawable.common_doctor)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * Circle-suffixed URL with CircleTransform and common_doctor as the placeholder passed to
     * Glide; no transition is requested.
     */
    public static void loadCircleAvatarByGender(Context context, String url, ImageView imageView) {
        int placeId = com.common.base.R.drawable.common_doctor;
        if (UserInfoManager.getInstance().getDoctorInfo() != null) {
            "FEMALE".equalsIgnoreCase(UserInfoManager.getInstance().getDoctorInfo().gender);
        }
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(url, circleThumbSuffix))
                .transform(new CircleTransform(context))
                .placeholder(placeId)
                .listener(new LoggingRequestListener())
                .into(imageView);
    }

    /**
     * Circle-suffixed URL with CircleTransform, the caller's placeholder and a cross-fade.
     */
    public static void loadCircleImageWithPlaceholder(Context context,
                                                      String path,
                                                      ImageView widget,
                                                      int placeholderRes) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, circleThumbSuffix))
                .transform(new CircleTransform(context))
                .placeholder(placeholderRes)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * The placeholder is common_doctor_female when gender matches "female" in any case, such as
     * FEMALE or Female. Any other value, including null, for which equalsIgnoreCase returns false,
     * keeps common_doctor.
     */
    public static void loadGenderAvatar(Context context, String url, ImageView imageView, String gender) {
        int placeId = com.common.base.R.drawable.common_doctor;
        if ("female".equalsIgnoreCase(gender)) {
            placeId = com.common.base.R.drawable.common_doctor_female;
        }
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(url, circleThumbSuffix))
                .transform(new CircleTransform(context))
                .placeholder(placeId)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Uses its own listener instead of LoggingRequestListener. Success makes the view VISIBLE;
     * failure sets it GONE and reports the original path rather than the suffixed model. Both
     * callbacks return false, so Glide still delivers the result or fallback drawable to the
     * target.
     */
    public static void loadCircleImageWithCallback(Context context,
                                                   String path,
                                                   final ImageView imageView,
                                                   int placeholderResource) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, circleThumbSuffix))
                .transform(new CircleTransform(context))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model, Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        imageView.setVisibility(View.VISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        reportImageError(path);
                        return false;
                    }
                })
                .placeholder(placeholderResource)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Circle-suffixed URL with CircleTransform and the caller's placeholder; no transition is
     * requested.
     */
    public static void loadCircleImageSimple(Context context,
                                             String path,
                                             int placeholderResId,
                                             ImageView widget) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, circleThumbSuffix))
                .transform(new CircleTransform(context))
                .placeholder(placeholderResId)
                .listener(new LoggingRequestListener())
                .into(widget);
    }


    /**
     * Full URL with corners rounded by CornersTransform at the given radius, over the
     * common_ic_empty_radius placeholder, with a cross-fade.
     */
    public static void loadRoundedCornersWithPlaceholder(Context context,
                                                         String url,
                                                         ImageView imageView,
                                                         int radius) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(url))
                .transform(new CornersTransform(context, radius))
                .listener(new LoggingRequestListener())
                .placeholder(com.common.base.R.drawable.common_ic_empty_radius)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same chain as loadRoundedCornersWithPlaceholder, but no placeholder is set.
     */
    public static void loadRoundedCorners(Context context,
                                          String url,
                                          ImageView imageView,
                                          int radius) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(url))
                .transform(new CornersTransform(context, radius))
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Small-thumbnail URL with rounded corners and the caller's placeholder; no transition is
     * requested.
     */
    public static void loadRoundedCornersWithResource(Context context,
                                                      String path,
                                                      ImageView widget,
                                                      int radius,
                                                      @DrawableRes int placeholderRes) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .transform(new CornersTransform(context, radius))
                .listener(new LoggingRequestListener())
                .placeholder(placeholderRes)
                .into(widget);
    }

    /**
     * Loads a drawable resource id with a cross-fade and no placeholder.
     */
    public static void loadResourceImage(Context context, int drawableId, ImageView widget) {
        GlideUtils.withContext(context)
                .load(drawableId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new LoggingRequestListener())
                .into(widget);
    }

    /**
     * Drawable resource with the empty-image placeholder. DiskCacheStrategy.AUTOMATIC lets Glide
     * choose what to cache on disk from the data source.
     */
    public static void loadResourceImageWithPlaceholder(Context context, int drawableId, ImageView widget) {
        GlideUtils.withContext(context)
                .load(drawableId)
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .listener(new LoggingRequestListener())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(widget);
    }

    /**
     * Full URL with no placeholder and AUTOMATIC disk caching; no transition is requested.
     */
    public static void loadImageNoPlaceholder(Context context, String path, ImageView widget) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrl(path))
                .listener(new LoggingRequestListener())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(widget);
    }

    /**
     * Loads the Uri directly, without ImageFileUtil, with the empty-image placeholder and a
     * cross-fade; on failure, its toString is reported.
     */
    public static void loadUri(Context context, Uri uri, ImageView widget) {
        GlideUtils.withContext(context)
                .load(uri)
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * Small-thumbnail URL with the empty-image placeholder and a cross-fade.
     */
    public static void loadThumbnailWithEmptyPlaceholder(Context context,
                                                         String path,
                                                         ImageView widget) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .placeholder(com.common.base.R.drawable.common_ic_empty)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }

    /**
     * Small-thumbnail URL with the caller's placeholder and no transition; loadThumbnailFade is
     * the cross-fade variant.
     */
    public static void loadThumbnail(Context context,
                                     String path,
                                     ImageView widget,
                                     int placeholder) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .listener(new LoggingRequestListener())
                .placeholder(placeholder)
                .into(widget);
    }


    public static void loadThumbnailFade(Context context,
                                         String path,
                                         ImageView widget,
                                         int placeholder) {
        GlideUtils.withContext(context)
                .load(ImageFileUtil.getUrlWithSuffix(path, smallThumbSuffix))
                .placeholder(placeholder)
                .listener(new LoggingRequestListener())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(widget);
    }


}
