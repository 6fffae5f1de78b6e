/*
 * Process-wide switches and helpers for debug logging in the MVI layer. setup sets two flags, and
 * each helper hands its message to logDebug under a tag made of TAG_PREFIX plus the caller kind
 * (Activity, Fragment, CustomView or ViewModel). enableLogs decides whether anything is emitted.
 * enableStackTrack only decides whether value-update messages also carry call-site frames.
 */
package com.cyvarix.taoliapp.fx.mvi

import com.cyvarix.taoliapp.fx.common.util.logDebug
import kotlin.jvm.JvmStatic

object MviConfig {

    private var enableLogs = true

    private var enableStackTrack = true

    /**
     * When enableStackTrack is omitted it takes the value of enableLogs, so setup(false) turns
     * both off.
     */
    @JvmStatic
    @JvmOverloads
    fun setup(enableLogs: Boolean, enableStackTrack: Boolean = enableLogs) {
        this.enableLogs = enableLogs
        this.enableStackTrack = enableStackTrack
    }

    fun logAtAty(message: String) {
        logDebug(
            message = message,
            tag = "$TAG_PREFIX Activity",
            isEnableLog = enableLogs
        )
    }

    fun logAtFrag(message: String) {
        logDebug(
            message = message,
            tag = "$TAG_PREFIX Fragment",
            isEnableLog = enableLogs
        )
    }

    fun logAtView(message: String) {
        logDebug(
            message = message,
            tag = "$TAG_PREFIX CustomView",
            isEnableLog = enableLogs
        )
    }

    fun logAtVm(message: String) {
        logDebug(
            message = message,
            tag = "$TAG_PREFIX ViewModel",
            isEnableLog = enableLogs
        )
    }

    fun <T> logValueUpdate(name: String, value: T) {
        // Entries 3 to 5 of the current thread's stack trace are printed above the value. Both
        // branches still pass enableLogs, so nothing appears while logs are off.
        if (enableStackTrack) {
            val stackTrace = Thread.currentThread().stackTrace
            logDebug(
                tag = "$TAG_PREFIX ViewModel",
                message = """
                    setting $name from
                        ${stackTrace[3]}    
                        ${stackTrace[4]}    
                        ${stackTrace[5]}    
                        : $value
                """.trimIndent(),
                isEnableLog = enableLogs
            )
        } else {
            logDebug(
                tag = "$TAG_PREFIX ViewModel",
                message = "setting $name: $value",
                isEnableLog = enableLogs
            )
        }
    }

}
