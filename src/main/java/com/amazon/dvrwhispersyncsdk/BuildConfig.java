package com.amazon.dvrwhispersyncsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.amazon.dvrwhispersyncsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fireos";
  public static final int VERSION_CODE = 152510;
  public static final String VERSION_NAME = "";
}
