package com.elnolin.firequeue;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elnolin.firequeue";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ralsalor";
  public static final int VERSION_CODE = 3530;
  public static final String VERSION_NAME = "3.5.30";
  public static final String ENV = "publish";
}
