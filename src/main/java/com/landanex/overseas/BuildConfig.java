package com.landanex.overseas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.king.skg.overseaaaa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "onPrd";
  public static final int VERSION_CODE = 325;
  public static final String VERSION_NAME = "1.4.10.3";
  public static final String API_BASE_URL = "https://app.example:9999/";
  public static final String WEB_BASE_URL = "https://app.example/";
}
