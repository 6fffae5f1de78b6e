/*
 * Client-side status codes stored as negative numeric strings, the Int bound MAX that sits just
 * above them, and the user-facing messages for the error codes.
 */
package com.cyvarix.taoliapp.fx.protocol

import com.blankj.utilcode.util.StringUtils

/**
 * 自定义接口状态码
 */
object IxrotorCode {
    const val UNKNOWN_DATA_NULL = "-1000001" //自定义返回部分数据空
    const val SUCCESS = "-1000000" //自定义接口状态码

    /**
     * Each String code in this object parses to -1000000 or lower, so the bound -999999 keeps them
     * apart from server body codes, which isHttpBusinessException compares against it.
     */
    const val MAX = -999999 //自定义状态边界

    const val UNKNOWN_DATA_CONTENT_EMPTY = "-1000002" //自定义返回内容空
    const val ERROR_UNKNOWN = "-1000003" //自定义接口状态码-未知错误
    const val ERROR_NETWORK = "-1000004" //自定义接口状态码-网络不给力
    const val ERROR_SERVER = "-1000005" //自定义接口状态码-服务供应商异常
    const val ERROR_TIMEOUT = "-1000006" //自定义接口状态码-请求超时
    const val ERROR_CANCEL = "-1000007" //自定义接口状态码-请求取消

    /**
     * These messages are getters, so every read fetches the string resource again through
     * StringUtils rather than storing it once.
     */
    val ERROR_UNKNOWN_MESSAGE: String
        get() = StringUtils.getString(R.string.error_unknown)
    val ERROR_NETWORK_MESSAGE: String
        get() = StringUtils.getString(R.string.error_network)
    val ERROR_SERVER_MESSAGE: String
        get() = StringUtils.getString(R.string.error_server)
    val ERROR_TIMEOUT_MESSAGE: String
        get() = StringUtils.getString(R.string.error_timeout)
    val ERROR_CANCEL_MESSAGE: String = ""
}
