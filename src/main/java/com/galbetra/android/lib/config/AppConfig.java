package com.galbetra.android.lib.config;

/**
 * Build flags of the app module.
 */
public class AppConfig {

    /** Debug build: the stored server address is used (ApiManager) and debug logging is on. */
    public static boolean DEBUG = true;

    /** Error toasts for failed requests (NetUtils). */
    public static boolean toastEnabled = true;
}
