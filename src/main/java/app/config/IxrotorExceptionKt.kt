/*
 * Gives IxrotorException fixed negative codes for local failure kinds, with a factory and a check
 * for each kind and a mapping from code to a message key. hasServerCode separates all other codes
 * by numeric range, and createFromResponse turns a response into an exception, defaulting to the
 * same code createServerException uses.
 */
package app.config

import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.protocol.ProtocolErrors
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/** 按错误码判断异常类型 */
val IxrotorException.isNullDataException: Boolean get() = errorCode == "-1000001"
val IxrotorException.isEmptyDataException: Boolean get() = errorCode == "-1000002"
val IxrotorException.isUnknownException: Boolean get() = errorCode == "-1000003"
val IxrotorException.isNetworkException: Boolean get() = errorCode == "-1000004"
val IxrotorException.isServerException: Boolean get() = errorCode == "-1000005"
val IxrotorException.isBusinessException: Boolean get() = errorCode == "-1000006"
val IxrotorException.isUnexpectedException: Boolean get() = errorCode == "-1000007"
val IxrotorException.isDataParseException: Boolean get() = errorCode == "-1000008"
// 有错误码从 -1000999 到 -1000000 用于分类自定义的异常规则，因此超过这个范围均认为有服务端错误码，
val IxrotorException.hasServerCode: Boolean get() = StringParser.parseIntOrDefault(errorCode, 0) > -999999
/**
 * Matches only codes that pass hasServerCode: -1000006 is below -999999 and fails it, while a code
 * such as 0230, parsed as 230, passes, so local codes never match here.
 */
fun IxrotorException.hasErrorCode(code: String): Boolean = hasServerCode && errorCode == code

/**
 * 创建数据为空异常
 */
fun createEmptyDataException(errorMessage: String = "", cause: Throwable? = null) =
    IxrotorException("-1000002", errorMessage, cause)

/**
 * 创建数据为 null 异常
 */
fun createNullDataException(errorMessage: String = "", cause: Throwable? = null) =
    IxrotorException("-1000001", errorMessage, cause)

/**
 * 创建未知异常
 */
fun createUnknownException(cause: Throwable? = null) =
    IxrotorException("-1000003", ProtocolErrors.unknownErrorMessage, cause)

/**
 * 创建网络异常
 */
fun createNetworkException(cause: Throwable? = null) =
    IxrotorException("-1000004", ProtocolErrors.networkErrorMessage, cause)

/**
 * 创建服务器异常
 */
fun createServerException(cause: Throwable? = null) =
    IxrotorException("-1000005", ProtocolErrors.serverErrorMessage, cause)

/**
 * 创建后台业务异常
 */
fun createBusinessException(cause: Throwable? = null) =
    IxrotorException("-1000006", ProtocolErrors.timeoutErrorMessage, cause)

/**
 * 创建非预期请求异常
 */
fun createUnexpectedException(cause: Throwable? = null) =
    IxrotorException("-1000007", ProtocolErrors.emptyString, cause)

/**
 * 创建数据解析异常
 */
fun createDataParseException(cause: Throwable? = null) =
    IxrotorException("-1000008", ProtocolErrors.connectionErrorMessage, cause)

/**
 * 根据错误码获取对应的错误信息 Key
 */
fun IxrotorException.toErrorKey(): String {
    // Each check compares against a distinct code, so their order does not matter; business,
    // unexpected and data-parse codes, and every other code, fall to the else key.
    return when {
        isNullDataException -> "unknown_data_null"
        isEmptyDataException -> "unknown_data_content_empty"
        isUnknownException -> "error_unknown"
        isNetworkException -> "error_network"
        isServerException -> "error_server"
        else -> "error_http_business"
    }
}

/**
 * 根据响应创建对应的异常实例
 */
fun createFromResponse(resp: IxrotorResp<*>? = null, cause: Throwable? = null): IxrotorException {
    // A missing or blank code becomes -1000005, the server-error code, so a null resp yields a
    // server exception.
    val code = resp?.code?.takeIf { it.isNotBlank() } ?: "-1000005"
    // The message falls back from the response message to the cause message to the default server
    // message; a blank msg with a cause message of timeout gives timeout.
    val msg = resp?.msg?.takeIf { it.isNotBlank() }
        ?: cause?.message?.takeIf { it.isNotBlank() }
        ?: ProtocolErrors.serverErrorMessage
    return IxrotorException(code, msg, cause)
}
