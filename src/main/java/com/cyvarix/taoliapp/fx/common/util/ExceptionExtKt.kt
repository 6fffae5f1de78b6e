/*
 * Prints the receiver's stack trace only in develop builds, ignoring null.
 */
@file:JvmName("ExceptionExtKt")

package com.cyvarix.taoliapp.fx.common.util

import com.cyvarix.taoliapp.fx.common.EnvConfig

fun Exception?.printStackTraceIfDevelop() {
    if (EnvConfig.isDevelop() && this != null) {
        printStackTrace()
    }
}
