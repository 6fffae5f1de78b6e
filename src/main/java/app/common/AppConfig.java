/*
 * Fixed build-time values: the package name, the build type and a debug flag set to false.
 */
package app.common;

public final class AppConfig {
  public static final String PACKAGE_NAME = "com.example.taoliapp.fx.common";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}
