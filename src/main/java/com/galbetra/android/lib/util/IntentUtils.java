/*
 * Builds file uris that other apps can open: FileProvider content uris from Android 7.0, plain
 * file uris before that, plus the grant flags a content uri needs.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtils {

    /**
     * Same authority as MediaStoreUtils.getFileProviderUri: the package name plus ".FileProvider".
     */
    private static final String FILE_PROVIDER_SUFFIX = ".FileProvider";

    /**
     * From Android 7.0 a content:// uri from the app's FileProvider, before that a file:// uri.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Throws IllegalArgumentException when the file lies outside the paths the provider
            // declares.
            return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Sets the file's uri and the type on the intent, and grants the receiving app read access
     * (and write access when writeAble) to a content:// uri.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        intent.setDataAndType(getUriForFile(context, file), type);
        // Grant flags are added only where getUriForFile gave a content uri; file uris need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }
}
