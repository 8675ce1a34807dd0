package com.common.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class AppConfig {
  public static final String APPLICATION_ID = "com.common.base";

  public static final String BUILD_TYPE = "release";

  /**
   * Release build values; DEBUG stays false, matching BUILD_TYPE.
   */
  public static final boolean DEBUG = false;
}
