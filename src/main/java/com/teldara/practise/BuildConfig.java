package com.teldara.practise;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String IS_BUILD_PRACTISE_MODULE = "false";

  public static final String LIBRARY_PACKAGE_NAME = "com.teldara.practise";

  public static final String BUILD_TYPE = "release";

  public static final String ENV = "preview";
}
