package com.lorvario.meeting.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.lorvario.meeting.login";
    public static final String BUILD_TYPE = "release";

}
