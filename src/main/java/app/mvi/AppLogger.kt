/*
 * Debug logger for the MVI layer: each public log method adds a label and hands the message to
 * LogHelper together with two global flags, verbose (logging enabled) and traceStack (stack trace
 * shown). setFlags is the only writer of these flags, and withLoggingPaused switches both off
 * around a block and restores them afterwards.
 */
package app.mvi

import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper

object AppLogger {
    var verbose: Boolean = true
        private set
    var traceStack: Boolean = true
        private set

    /**
     * 在代码块执行期间暂停日志记录
     * @param dsl 要执行的代码块
     */
    fun withLoggingPaused(dsl: () -> Unit) {
        val curVerbose = verbose
        val curTraceStack = traceStack

        // Flags change only if logging was on; if verbose was already false the block runs with
        // the flags untouched.
        if (curVerbose) setFlags(false, false)
        try {
            dsl()
        } finally {
            // Runs in finally, so the flags come back even when dsl throws; verbose returns to
            // true and traceStack to its saved value.
            if (curVerbose) setFlags(true, curTraceStack)
        }
    }

    /**
     * 记录Activity相关日志
     * @param msg 日志消息
     */
    fun logActivity(msg: String) {
        log(msg, "MVI > Activity")
    }

    /**
     * 记录Fragment相关日志
     * @param msg 日志消息
     */
    fun logFragment(msg: String) {
        log(msg, "MVI > Fragment")
    }

    /**
     * 记录CustomView相关日志
     * @param msg 日志消息
     */
    fun logCustomView(msg: String) {
        log(msg, "MVI > CustomView")
    }

    /**
     * 记录ViewModel相关日志
     * @param msg 日志消息
     */
    fun logViewModel(msg: String) {
        log(msg, "MVI > ViewModel")
    }

    /**
     * 记录设置相关的日志
     * @param name 设置名称
     * @param value 设置值
     */
    fun <T> logSetting(name: String, value: T) {
        if (traceStack) {
            // The fixed indices 3 to 5 pick three frames above this method's own, showing the
            // chain of callers that changed the setting.
            val trace = Thread.currentThread().stackTrace
            log(
                """
                    setting $name from
                        ${trace[3]}    
                        ${trace[4]}    
                        ${trace[5]}    
                        : $value
                """.trimIndent(),
                "MVI > ViewModel"
            )
        } else {
            log("setting $name: $value", "MVI > ViewModel")
        }
    }

    /**
     * 记录日志的基础方法
     * @param msg 日志消息
     * @param label 日志标签
     */
    private fun log(msg: String, label: String) {
        // 输出前后临时调整日志过滤级别
        LogUtils.getConfig().setStackOffset(5)
        // Stack offset 5 applies only to this call and is put back to 2 afterwards, so LogUtils
        // attributes the line to a frame further up the stack than the default.
        LogHelper.logDebug(msg, label, showStackTrace = traceStack, isEnableLog = verbose)
        LogUtils.getConfig().setStackOffset(2)
    }

    /**
     * 设置日志标记
     * @param verbose 是否开启详细日志
     * @param traceStack 是否追踪堆栈
     */
    fun setFlags(verbose: Boolean, traceStack: Boolean = verbose) {
        // traceStack defaults to verbose, so setFlags(false) turns both off.
        this.verbose = verbose
        this.traceStack = traceStack
    }
}
