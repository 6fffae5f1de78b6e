/*
 * Builds log text from an optional tag prefix, the message and an optional stack trace, writes it
 * through LogUtils, and may also show the message as a short toast depending on a build-type
 * check. Debug, info and verbose share one private routine. Warning and error-level calls go to
 * LogUtils directly and use a different build-type check for the toast. The LogHelper object
 * exposes the same calls as static methods that take a nullable tag, plus short aliases that
 * forward to them.
 */
package com.cyvarix.taoliapp.fx.common.util

import app.common.BuildTypeManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

// 日志助手

/**
 * 将任意对象安全地转换为字符串
 *
 * @return 转换后的字符串，如果为 null 则返回 "[NULL]"，如果为空白字符串则返回 "[BLANK]"
 */
private fun Any?.toSafeString(): String {
    return when {
        this == null -> "[NULL]"
        this is String && isBlank() -> "[BLANK]"
        else -> toString()
    }
}

/**
 * 将任意对象安全地转换为字符串，默认值为空字符串
 *
 * @return 转换后的字符串
 */
fun Any?.toSafeStringOrEmpty(): String {
    // The conversion runs inside executeCatchableOrDef with an empty-string default.
    return executeCatchableOrDef(def = "") {
        toSafeString()
    }
}

/**
 * 格式化堆栈跟踪元素数组
 *
 * @param elements 堆栈元素数组
 * @param skipCount 跳过的元素数量
 * @param stopAtAndroidSdk 是否在遇到Android SDK时停止
 * @return 格式化后的堆栈跟踪字符串
 */
private fun formatStackTrace(
    elements: Array<StackTraceElement>,
    skipCount: Int = 0,
    stopAtAndroidSdk: Boolean = true
): String {
    val sb = StringBuilder()

    for ((index, element) in elements.withIndex()) {
        // The first skipCount frames are dropped; with skipCount 3, frames 0 to 2 are skipped.
        if (index > skipCount - 1) {
            val elementString = element.toString()
            // When enabled, printing stops at the first frame whose text begins with android., and
            // nothing below it is written.
            if (stopAtAndroidSdk && elementString.startsWith("android.")) {
                break
            }
            sb.append("\tat ").append(element).append("\n")
        }
    }

    return sb.toString()
}

/**
 * 格式化线程堆栈跟踪
 *
 * @param thread 线程实例
 * @param skipCount 跳过的堆栈帧数量
 * @param stopAtAndroidSdk 是否在遇到Android SDK时停止
 * @return 格式化后的堆栈跟踪字符串
 */
fun formatThreadStack(
    thread: Thread,
    skipCount: Int = 0,
    stopAtAndroidSdk: Boolean = false
): String {
    // By default this prints the whole thread stack, unlike formatThrowableStack, which stops at
    // SDK frames by default.
    return formatStackTrace(thread.stackTrace, skipCount, stopAtAndroidSdk)
}

/**
 * 格式化 Throwable 的堆栈跟踪
 *
 * @param throwable 异常对象
 * @param skipCount 跳过的堆栈帧数量
 * @param stopAtAndroidSdk 是否在遇到Android SDK时停止
 * @return 格式化后的堆栈跟踪字符串
 */
fun formatThrowableStack(
    throwable: Throwable = Throwable(),
    skipCount: Int = 0,
    stopAtAndroidSdk: Boolean = true
): String {
    // The trace is taken where the default Throwable is created, so its first frames belong to the
    // logging helpers themselves. Callers pass skipCount to drop those frames.
    return formatStackTrace(throwable.stackTrace, skipCount, stopAtAndroidSdk)
}

/**
 * 统一的日志输出方法
 *
 * @param level 日志级别 (2=verbose, 3=debug, 4=info)
 * @param message 日志消息
 * @param prefix 消息前缀
 * @param showToast 是否显示 Toast
 * @param showStackTrace 是否显示堆栈跟踪
 * @param isEnableLog 是否启用日志
 */
private fun logWithLevel(
    message: Any?,
    prefix: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true,
    level: Int = LogUtils.D
) {
    if (isEnableLog) {
        // The text is an optional "prefix > " head, then the message (a null message prints as
        // null), then, when asked, a newline and the stack with its first three frames dropped.
        LogUtils.log(
            level,
            LogUtils.getConfig().getGlobalTag(),
            (if (prefix.isNotBlank()) "$prefix > " else "") +
                    message +
                    if (showStackTrace) "\n${formatThrowableStack(skipCount = 3)}" else ""
        )
    }

    // The toast needs both showToast and the build-type check. It does not depend on isEnableLog,
    // so a toast can appear even when logging is off.
    if (BuildTypeManager.isRuntimeGrayscaleOrAbove() && showToast) {
        ToastUtils.showShort(message.toString())
    }
}

/**
 * 输出调试日志
 * @param message 日志消息
 * @param tag 消息前缀
 * @param showToast 是否显示 Toast
 * @param showStackTrace 是否显示堆栈跟踪
 * @param isEnableLog 是否启用日志
 */
fun logDebug(
    message: Any?,
    tag: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true
) {
    logWithLevel(message, tag, showToast, showStackTrace, isEnableLog, level = LogUtils.D)
}

/** 输出信息日志 */
fun logInfo(
    message: Any?,
    tag: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true
) {
    logWithLevel(message, tag, showToast, showStackTrace, isEnableLog, level = LogUtils.I)
}

/** 输出警告日志 */
fun logWarning(
    message: String?,
    tag: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true
) {
    // Warning text is built here the same way as in logWithLevel, but sent through LogUtils.w with
    // no explicit tag argument.
    if (isEnableLog) {
        LogUtils.w(
            (if (tag.isNotBlank()) "$tag > " else "") +
                    message +
                    (if (showStackTrace) "\n${formatThrowableStack(skipCount = 3)}" else "")
        )
    }

    // This toast uses a different build-type check from logWithLevel.
    if (BuildTypeManager.isDebugPreviewOrUatGrayscale() && showToast) {
        ToastUtils.showShort(message)
    }
}

/** 输出普通日志 */
fun logMessage(
    message: String?,
    tag: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true
) {
    // Despite its name, logMessage writes at error level through LogUtils.e.
    if (isEnableLog) {
        LogUtils.e(
            (if (tag.isNotBlank()) "$tag > " else "") +
                    message +
                    (if (showStackTrace) "\n${formatThrowableStack(skipCount = 3)}" else "")
        )
    }

    if (BuildTypeManager.isDebugPreviewOrUatGrayscale() && showToast) {
        ToastUtils.showShort(message)
    }
}

/** 输出详细日志 */
fun logVerbose(
    message: Any?,
    tag: String = "",
    showToast: Boolean = false,
    showStackTrace: Boolean = false,
    isEnableLog: Boolean = true,
) {
    // Uses the same shared path as logDebug, at verbose level.
    logWithLevel(message, tag, showToast, showStackTrace, isEnableLog, level = LogUtils.V)
}

/**
 * The same helpers under one name for callers that write LogHelper.logDebug(...) (Java code
 * included); a null tag counts as none.
 */
object LogHelper {
    /**
     * JvmOverloads gives Java callers one overload per trailing default, and orEmpty turns a null
     * tag into no prefix.
     */
    @JvmStatic
    @JvmOverloads
    fun logDebug(
        message: Any?,
        tag: String? = "",
        showToast: Boolean = false,
        showStackTrace: Boolean = false,
        isEnableLog: Boolean = true
    ) = com.cyvarix.taoliapp.fx.common.util.logDebug(message, tag.orEmpty(), showToast, showStackTrace, isEnableLog)

    @JvmStatic
    @JvmOverloads
    fun logInfo(
        message: Any?,
        tag: String? = "",
        showToast: Boolean = false,
        showStackTrace: Boolean = false,
        isEnableLog: Boolean = true
    ) = com.cyvarix.taoliapp.fx.common.util.logInfo(message, tag.orEmpty(), showToast, showStackTrace, isEnableLog)

    /**
     * Only message, tag and showToast are exposed here, so stack traces stay off and logging stays
     * enabled.
     */
    @JvmStatic
    @JvmOverloads
    fun logWarning(message: String?, tag: String? = "", showToast: Boolean = false) =
        com.cyvarix.taoliapp.fx.common.util.logWarning(message, tag.orEmpty(), showToast)

    @JvmStatic
    @JvmOverloads
    fun logMessage(message: String?, tag: String? = "", showToast: Boolean = false) =
        com.cyvarix.taoliapp.fx.common.util.logMessage(message, tag.orEmpty(), showToast)

    /**
     * Only message and tag are exposed here, so verbose logging from this object never toasts.
     */
    @JvmStatic
    @JvmOverloads
    fun logVerbose(message: Any?, tag: String? = "") =
        com.cyvarix.taoliapp.fx.common.util.logVerbose(message, tag.orEmpty())

    /**
     * These short aliases each forward to one of the methods above, with the toast and stack trace
     * off.
     */
    @JvmStatic
    @JvmOverloads
    fun logD(message: Any?, tag: String? = "") = logDebug(message, tag)

    @JvmStatic
    @JvmOverloads
    fun d(message: Any?, tag: String? = "") = logDebug(message, tag)

    @JvmStatic
    @JvmOverloads
    fun debug(message: Any?, tag: String? = "") = logDebug(message, tag)

    @JvmStatic
    @JvmOverloads
    fun log(message: Any?, tag: String? = "") = logDebug(message, tag)

    /**
     * logI forwards to logInfo.
     */
    @JvmStatic
    @JvmOverloads
    fun logI(message: Any?, tag: String? = "") = logInfo(message, tag)

    /**
     * logW and warn both forward to logWarning.
     */
    @JvmStatic
    @JvmOverloads
    fun logW(message: String?, tag: String? = "") = logWarning(message, tag)

    @JvmStatic
    @JvmOverloads
    fun warn(message: String?, tag: String? = "") = logWarning(message, tag)

    /**
     * logE, logError and logException all forward to logMessage, so they all log at error level.
     */
    @JvmStatic
    @JvmOverloads
    fun logE(message: String?, tag: String? = "") = logMessage(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logError(message: String?, tag: String? = "") = logMessage(message, tag)

    @JvmStatic
    @JvmOverloads
    fun logException(message: String?, tag: String? = "") = logMessage(message, tag)
}
