package com.cyvarix.taoliapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.taoliweilai.ixrotor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mainland";
  public static final int VERSION_CODE = 330;
  public static final String VERSION_NAME = "3.3.0";
  public static final String ENV = "release";
  public static final String DEBUG_USERNAME = "+8613800000000";
  public static final String DEBUG_MAIN_NEXT_URI = "";
  public static final String GIT_REVISION = "f72cd18ec";
}
