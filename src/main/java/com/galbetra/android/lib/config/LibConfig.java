/*
 * Copied once from AppConfig.DEBUG when LibConfig is initialized; later changes to AppConfig.DEBUG
 * are not seen.
 */
package com.galbetra.android.lib.config;

/**
 * Build flags of the library module; it is built with the app, so it follows the app's flag.
 */
public class LibConfig {

    public static boolean DEBUG = AppConfig.DEBUG;
}
