/*
 * Callback contract that AppPreferences forwards page, parameterised-page and web-link navigation
 * requests to.
 */
package com.common.base.app;

import android.content.Context;

public interface AppNavigator {

    void openPage(Context context, String pageName);

    void openPageWithParams(Context context, String pageName, String params, int requestCode);

    void openLink(Context context, String H5link);
}
