/*
 * Static wrapper around Glide's process-wide instance, giving access to the singleton, photo cache
 * directories, test-time init and teardown, and lifecycle-scoped request managers for each Android
 * host type.
 */
package com.common.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils
{

    private GlideUtils()
    {
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps()
    {
       Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context){
        // Glide.get builds the shared instance on its first call, so later calls return that same
        // instance.
        return Glide.get(context);
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context)
    {
       // Returns null when no cache directory can be resolved, so callers must check before using
       // it.
       return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getDiskCacheDirNamed(@NonNull Context context
            , @NonNull String cacheName){
        return Glide.getPhotoCacheDir(context,cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder options){
        // Puts in place an instance built from the given builder, letting tests control Glide's
        // configuration.
        Glide.init(context,options);
    }

    @SuppressLint("VisibleForTests")
    @Deprecated
    @VisibleForTesting
    public static void setGlideInstance(Glide glide){
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide(){
        // Clears the singleton so the next getGlide call builds a new instance, giving each test a
        // clean start.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity){
        // Each with method casts the request manager to GlideRequests; the cast throws
        // ClassCastException if Glide returns any other RequestManager type.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment){
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context){
        // Requests follow the context's lifecycle, so an application context keeps them running
        // until the process ends.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view){
        // Glide finds the view's enclosing fragment or activity and uses that lifecycle.
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment){
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity){
        return (GlideRequests) Glide.with(activity);
    }


}
