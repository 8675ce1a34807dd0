/*
 * A single hook through which implementations receive a context to set themselves up.
 */
package com.galbetra.android.lib.mvp;

import android.content.Context;

/**
 * A view-like service that is set up with the application context.
 */
public interface BaseView {

    void init(Context context);
}
