package com.amazon.cloudserviceSDK;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.amazon.cloudserviceSDK";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fireos";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
