/*
 * Server body status codes as Strings, with a check that matches either token-expired code.
 */
package com.cyvarix.taoliapp.fx.protocol

/**
 * 数据状态码
 */
object IxrotorDataCode {
    const val OK = "200" // 成功
    const val ACCESS_TOKEN_EXPIRED = "0230"
    const val REFRESH_TOKEN_EXPIRED = "0232"

    /**
     * A null code equals neither constant, so the check returns false.
     */
    fun isTokenExpired(code: String?): Boolean {
        return code == ACCESS_TOKEN_EXPIRED || code == REFRESH_TOKEN_EXPIRED
    }

}
