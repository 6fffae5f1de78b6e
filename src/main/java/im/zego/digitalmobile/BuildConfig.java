package im.zego.digitalmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "im.zego.digitalmobile";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION = "1.2.1";
  public static final String BASE_URL = "https://api.example";
}
