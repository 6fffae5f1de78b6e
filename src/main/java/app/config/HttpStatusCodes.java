package app.config;

import org.jetbrains.annotations.NotNull;

/**
 * HTTP状态码常量类
 * <p>
 * 包含常用的HTTP响应状态码，用于API请求的结果判断和错误处理。
 * </p>
 */
public final class HttpStatusCodes {

    /**
     * HTTP 200 OK
     * <p>
     * 表示请求成功，服务器已成功处理客户端的请求。
     * </p>
     */
    public static final int HTTP_OK = 200;

    /**
     * HTTP 401 Unauthorized
     * <p>
     * 表示请求需要进行身份验证，但用户未提供有效的身份凭证。
     * </p>
     */
    public static final int HTTP_UNAUTHORIZED = 401;

    /**
     * Shared instance; the class carries only constants, such as 200 and 401, for comparing
     * response codes.
     */
    @NotNull
    public static final HttpStatusCodes INSTANCE = new HttpStatusCodes();

}
