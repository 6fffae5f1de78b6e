package com.cyvarix.taoliapp.fx.protocol

/**
 * HTTP错误码常量
 */
object IxrotorHttpCode {
    /**
     * HTTP status numbers as Ints. IxrotorDataCode holds the body codes as Strings.
     */
    const val OK = 200 //成功
    const val TOKEN_EXPIRED = 401 //登录凭证过期
}
