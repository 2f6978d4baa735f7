package com.talnevia.masxl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talnevia.masxl";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 52;
  public static final String VERSION_NAME = "2.0.7";
  public static final boolean FLAG_ENABLED = true;
  public static final boolean FLAG_DISABLED = false;
}
