package com.cyvarix.taoliapp.fx.common.util

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.cyvarix.taoliapp.fx.common.EnvConfig

/**
 * 打印 verbose 日志
 * @receiver Any?
 * @param tag String
 * @param toast Boolean   是否打印到Toast （仅非生产环境打印Toast）
 * @param trace Boolean   是否附带调用堆栈
 * @param show Boolean    是否输出到 Logcat，不控制Toast
 */
fun Any?.logv(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true) {
    log(tag, toast, trace, show, Log.VERBOSE)
}

/**
 * 打印 debug 日志
 * @receiver Any?
 * @param tag String
 * @param toast Boolean   是否打印到Toast （仅非生产环境打印Toast）
 * @param trace Boolean   是否附带调用堆栈
 * @param show Boolean    是否输出到 Logcat，不控制Toast
 */
fun Any?.logd(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true) {
    log(tag, toast, trace, show, Log.DEBUG)
}

/**
 * 打印 info 日志
 * @receiver Any?
 * @param tag String
 * @param toast Boolean   是否打印到Toast （仅非生产环境打印Toast）
 * @param trace Boolean   是否附带调用堆栈
 * @param show Boolean    是否输出到 Logcat，不控制Toast
 */
fun Any?.logi(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true) {
    log(tag, toast, trace, show, Log.INFO)
}

/**
 * Shared body of logv/logd/logi. The Logcat line reads "tag > message"; a blank tag drops the
 * prefix. show only gates Logcat, toast only gates the Toast.
 */
private fun Any?.log(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true, priority: Int = Log.DEBUG) {
    if (show) {
        // offset 3 skips the frames of Throwable creation, getThrowableStackTrace and this
        // function, so the trace starts near the logging call site.
        Logger.log(priority, null, "${if (tag.isNotBlank()) "$tag > " else ""}${this}${if (trace) "\n${formatThrowableStack(skipCount = 3)}" else ""}", null)
    }
    // Toasts appear only when EnvConfig.isOffline(true) holds, so production builds never show
    // them even with toast = true.
    if (EnvConfig.isOffline(true) && toast) {
        ToastUtils.showShort(this.toString())
    }
}

/**
 * 打印警告日志
 * @receiver String
 * @param tag String
 * @param toast Boolean
 * @param show Boolean
 */
fun String.logw(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true) {
    if (show) {
        Logger.w("${if (tag.isNotBlank()) "$tag > " else ""}${this}${if (trace) "\n${formatThrowableStack(skipCount = 3)}" else ""}")
    }
    // Unlike log(), warnings and errors gate the Toast on isDebug rather than isOffline.
    if (EnvConfig.isDebug() && toast) {
        ToastUtils.showShort(this)
    }
}

fun String.loge(tag: String = "", toast: Boolean = false, trace: Boolean = false, show: Boolean = true) {
    if (show) {
        Logger.e("${if (tag.isNotBlank()) "$tag > " else ""}${this}${if (trace) "\n${formatThrowableStack(skipCount = 3)}" else ""}")
    }
    if (EnvConfig.isDebug() && toast) {
        ToastUtils.showShort(this)
    }
}

/**
 * The default Throwable is created here, so its first frames are this helper's own; callers pass
 * offset to skip them.
 */
fun getThrowableStackTrace(tr: Throwable = Throwable(), offset: Int = 0, filterAndroid: Boolean = true) = run {
    getFormattedStackTrace(tr.stackTrace, offset, filterAndroid)
}

fun getThreadStacktrace(thread: Thread, offset: Int = 0, filterAndroid: Boolean = false): String {
    return getFormattedStackTrace(thread.stackTrace, offset, filterAndroid)
}

/**
 * Frames before index offset are skipped. With filterAndroid, output stops at the first frame
 * whose text starts with "android.", dropping the framework tail. Example: offset 2 on five app
 * frames gives the last three.
 */
private fun getFormattedStackTrace(trace: Array<StackTraceElement>, offset: Int = 0, filterAndroid: Boolean = true): String {
    val builder = StringBuilder()
    for (i in trace.indices) {
        val element = trace[i]
        if (i > offset - 1) {
            val s = element.toString()
            if (!filterAndroid || !s.startsWith("android.")) {
                builder.append("\tat ").append(element).append("\n")
            } else {
                break
            }
        }
    }
    return builder.toString()
}
