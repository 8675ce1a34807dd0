package com.lorvario.router;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.lorvario.router";
  public static final String buildType = "release";
}
