package com.zenmelio.steller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zenmelio.steller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.0.6";
  public static final boolean SHOW_ADVANCED_SETTINGS = false;
  public static final boolean DEBUG = false;
  public static final String BUILD_TIME = "2019-05-27T19:50Z";
  public static final String GIT_SHA = "89aaca46";
}
