package com.cyvarix.taoliapp.fx.protocol

import app.strings.ResourceStrings

/**
 * Client-side codes are negative strings so they never collide with server codes such as "200" in
 * IxrotorResp.code.
 */
object ProtocolErrors {

    val emptyString: String = ""

    // 以下是扩展的错误代码

    // 连不通服务器
    const val CODE_CONNECTION: String = "-1000000"

    // 网络或请求不对
    const val CODE_NETWORK: String = "-1000001"

    // 服务器报错
    const val CODE_SERVER: String = "-1000002"

    // 连接超时
    const val CODE_TIMEOUT: String = "-1000003"

    // 其他未知错误
    const val CODE_UNKNOWN: String = "-1000004"

    // 请求失败（取消）
    const val CODE_CANCELLED: String = "-1000005"

    // 认证过期
    const val CODE_AUTH_EXPIRED: String = "-1000006"

    // 解析错误
    const val CODE_PARSE: String = "-1000007"

    // 无数据错误
    const val CODE_NO_DATA: String = "-1000008"

    /**
     * Messages are getters, so they are read from resources on every access rather than fixed when
     * this object loads.
     */
    val connectionErrorMessage: String get() = ResourceStrings.getString(R.string.error_connection)

    val networkErrorMessage: String get() = ResourceStrings.getString(R.string.error_network)

    val serverErrorMessage: String get() = ResourceStrings.getString(R.string.error_server)

    val timeoutErrorMessage: String get() = ResourceStrings.getString(R.string.error_timeout)

    val unknownErrorMessage: String get() = ResourceStrings.getString(R.string.error_unknown)

    // Local
    const val CODE_LOCAL_ERROR: Int = -999999
}
