/*
 * Build-time constants: debug off, a library package name and release build type.
 */
package app.locale;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.example.app.fx.i18n";
    public static final String BUILD_TYPE = "release";
}
