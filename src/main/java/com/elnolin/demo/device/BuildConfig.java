package com.elnolin.demo.device;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.elnolin.demo.device";
  public static final String LIBRARY_PACKAGE_NAME = "com.elnolin.demo.device";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ralsalor";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
