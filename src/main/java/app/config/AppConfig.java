package app.config;

/**
 * 应用程序配置常量类
 * <p>
 * 包含应用程序的构建配置信息，包括构建类型、应用程序包名和调试模式标志。
 * 这些配置在编译时确定。
 * </p>
 */
public final class AppConfig {

    /**
     * 构建类型标识
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用程序包名
     */
    public static final String APPLICATION_ID = "com.cyvarix.taoliapp.fx.protocol";

    /**
     * 调试模式标志
     */
    public static final boolean DEBUG = false;
}
