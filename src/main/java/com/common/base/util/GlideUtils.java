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
import com.bumptech.glide.c_2;

import java.io.File;

public final class GlideUtils
{

    private GlideUtils()
    {
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory()
    {
       Glide.d();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context){
        return Glide.e(context);
    }

    @Nullable
    public static File getDiskCacheDir(@NonNull Context context)
    {
       return Glide.l(context);
    }

    @Nullable
    public static File getDiskCacheDirNamed(@NonNull Context context
            , @NonNull String cacheName){
        return Glide.m(context,cacheName);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull c_2 options){
        Glide.q(context,options);
    }

    @SuppressLint("VisibleForTests")
    @Deprecated
    @VisibleForTesting
    public static void setGlideInstance(Glide glide){
        Glide.r(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide(){
        Glide.y();
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity){
        return (GlideRequests) Glide.C(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment){
        return (GlideRequests) Glide.D(fragment);
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context){
        return (GlideRequests) Glide.E(context);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view){
        return (GlideRequests) Glide.F(view);
    }

    @NonNull
    public static GlideRequests withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment){
        return (GlideRequests) Glide.G(fragment);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity activity){
        return (GlideRequests) Glide.H(activity);
    }


}
