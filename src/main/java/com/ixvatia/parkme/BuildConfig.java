package com.ixvatia.parkme;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvatia.parkme";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22000;
  public static final String VERSION_NAME = "2.2.0";
  public static final boolean ENABLE_PUSH = true;
  public static final String CHANNEL_NAME = "Yingyongbao";
  public static final String BUILD_TIME = "2015-03-15T19:24CST";
  public static final String GIT_COMMIT = "98a141e";
  public static final boolean ENABLE_ANALYTICS = true;
  public static final String CHANNEL = "Yingyongbao";
}
