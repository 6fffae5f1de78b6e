/*
 * Factory functions create IxrotorException values tagged with a fixed IxrotorCode or a
 * server-supplied code. Matching predicates classify an exception by comparing its errorCode.
 * Client-side failures use the negative codes and take their messages from IxrotorCode.
 * IxrotorHttpBusinessException instead carries the response's own code and message. The Int bound
 * MAX separates those server codes from the custom ones, and typeName turns a code into a
 * lowercase label.
 */
package com.cyvarix.taoliapp.fx.protocol

import com.cyvarix.taoliapp.fx.common.util.toIntOrDef

/**
 * 自定义接口状态
 * [String] type
 */
val IxrotorException.typeName: String
    get() = when (errorCode) {
        // Server body codes such as "0230" match none of these branches, so they fall to else and
        // get the business label.
        IxrotorCode.ERROR_UNKNOWN -> "error_unknown"
        IxrotorCode.UNKNOWN_DATA_NULL -> "unknown_data_null"
        IxrotorCode.UNKNOWN_DATA_CONTENT_EMPTY -> "unknown_data_content_empty"
        IxrotorCode.ERROR_NETWORK -> "error_network"
        IxrotorCode.ERROR_SERVER -> "error_server"
        else -> "error_http_business"
    }

/**
 * 数据为空异常
 */
fun IxrotorDataNullException(errorMessage: String = "", srcException: Throwable? = null): IxrotorException {
    // Here the message defaults to empty, whereas the network, server, timeout and unknown
    // factories read their text from IxrotorCode.
    return IxrotorException(IxrotorCode.UNKNOWN_DATA_NULL, errorMessage, srcException)
}

/**
 * 判断该异常是否为数据为空异常 -> [IxrotorDataNullException]
 */
fun IxrotorException.isDataNullException(): Boolean {
    return this.errorCode == IxrotorCode.UNKNOWN_DATA_NULL
}

/**
 * 数据内容为空异常
 */
fun IxrotorDataContentEmptyException(errorMessage: String = "", srcException: Throwable? = null): IxrotorException {
    return IxrotorException(IxrotorCode.UNKNOWN_DATA_CONTENT_EMPTY, errorMessage, srcException)
}

/**
 * 判断该异常是否为数据内容为空异常 -> [IxrotorDataContentEmptyException]
 */
fun IxrotorException.isDataContentEmptyException(): Boolean {
    return this.errorCode == IxrotorCode.UNKNOWN_DATA_CONTENT_EMPTY
}

/**
 * 未知异常
 */
fun IxrotorUnknownException(srcException: Throwable? = null): IxrotorException {
    return IxrotorException(
        IxrotorCode.ERROR_UNKNOWN,
        IxrotorCode.ERROR_UNKNOWN_MESSAGE,
        srcException
    )
}

/**
 * 判断该异常是否为未知异常 -> [IxrotorUnknownException]
 */
fun IxrotorException.isUnknownException(): Boolean {
    return this.errorCode == IxrotorCode.ERROR_UNKNOWN
}

/**
 * 网络异常
 */
fun IxrotorNetworkException(srcException: Throwable? = null): IxrotorException {
    return IxrotorException(IxrotorCode.ERROR_NETWORK, IxrotorCode.ERROR_NETWORK_MESSAGE, srcException)
}

/**
 * 判断该异常是否为网络异常 ->[IxrotorNetworkException]
 */
fun IxrotorException.isNetworkException(): Boolean {
    return this.errorCode == IxrotorCode.ERROR_NETWORK
}

/**
 * 后台服务异常
 */
fun IxrotorServerException(srcException: Throwable? = null): IxrotorException {
    return IxrotorException(IxrotorCode.ERROR_SERVER, IxrotorCode.ERROR_SERVER_MESSAGE, srcException)
}

/**
 * 判断该异常是否为后台服务异常 -> [IxrotorServerException]
 */
fun IxrotorException.isServerException(): Boolean {
    return this.errorCode == IxrotorCode.ERROR_SERVER
}

/**
 * 请求超时
 */
fun IxrotorTimeoutException(srcException: Throwable? = null): IxrotorException {
    return IxrotorException(IxrotorCode.ERROR_TIMEOUT, IxrotorCode.ERROR_TIMEOUT_MESSAGE, srcException)
}

/**
 * 判断该异常是否为请求超时异常 -> [IxrotorTimeoutException]
 */
fun IxrotorException.isTimeoutException(): Boolean {
    return this.errorCode == IxrotorCode.ERROR_TIMEOUT
}

/**
 * 请求取消
 */
fun IxrotorCancelException(srcException: Throwable? = null): IxrotorException {
    return IxrotorException(IxrotorCode.ERROR_CANCEL, IxrotorCode.ERROR_CANCEL_MESSAGE, srcException)
}

/**
 * 判断该异常是否为请求取消异常 -> [IxrotorCancelException]
 */
fun IxrotorException.isCancelException(): Boolean {
    return this.errorCode == IxrotorCode.ERROR_CANCEL
}

/**
 * 业务异常
 *  -> errorCode 为[String]->[IxrotorResp] 的"code"
 * @param resp [IxrotorResp]
 */
fun IxrotorHttpBusinessException(
    resp: IxrotorResp<*>? = null,
    srcException: Throwable? = null
): IxrotorException {
    // ifBlank { null } turns an empty or whitespace code into null, so the elvis falls back to the
    // server code. For example, code "" with msg "Busy" gives code "-1000005" and message "Busy".
    val code = resp?.code?.ifBlank { null } ?: IxrotorCode.ERROR_SERVER
    // The message is taken in this order: the response msg, then the cause's message, then the
    // server-error resource text. Any blank value is skipped.
    val message = resp?.msg?.ifBlank { null } ?: srcException?.message?.ifBlank { null }
    ?: IxrotorCode.ERROR_SERVER_MESSAGE
    return IxrotorException(code, message, srcException)
}

/**
 * 判断该异常是否为业务异常 -> [IxrotorHttpBusinessException]
 */
fun IxrotorException.isHttpBusinessException(): Boolean {
    // If toIntOrDef returns the parsed number, "0230" gives 230, which is above -999999, so it
    // counts as business. A custom code such as "-1000005" stays below MAX and does not. A code
    // that falls back to the default 0 also counts.
    return this.errorCode.toIntOrDef(0) > IxrotorCode.MAX
}

/**
 * 判断该异常是否为网络业务异常 -> code
 */
fun IxrotorException.isSpecialHttpBusinessException(code: String): Boolean {
    // Both the range test and an exact String match are required, so "0230" and "230" are treated
    // as different codes even though both parse to 230.
    return this.isHttpBusinessException() && this.errorCode == code
}
