package com.landanex.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "onPrd";

  public static final String API_URL = "https://app.vendor.example:9999/";

  public static final String H5_URL = "https://app.vendor.example/";

  public static final String LIBRARY_PACKAGE_NAME = "com.landanex.user";
}
