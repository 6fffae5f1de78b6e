package tiktok.open.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.bytedance.sdk.open.tiktok";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "overseaexternal";
  public static final String CHANNEL = "opensdk-oversea-external";
  public static final String VERSION_NAME = "0.2.0.2";
}
