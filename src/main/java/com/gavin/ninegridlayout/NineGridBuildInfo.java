/*
 * Holds fixed build constants for this library: the build type, the debug switch and the package
 * name.
 */
package com.gavin.ninegridlayout;

/**
 * library 的 build 信息
 */
public final class NineGridBuildInfo {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.gavin.ninegridlayout";
}
