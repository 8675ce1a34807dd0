package me.nereo.multi_image_selector;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.nereo.multi_image_selector";
  public static final String BUILD_TYPE = "release";
}
