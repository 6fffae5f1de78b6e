@file:JvmName("CatchExtKt")

package com.cyvarix.taoliapp.fx.common.util

import com.cyvarix.taoliapp.fx.common.EnvConfig

/**
 * 发生异常时：
 * 1. 调试版本会打印异常堆栈
 * 2. 生产版本压制异常，不会抛出
 */
fun executeCatchable(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        if (EnvConfig.isDevelop()) e.printStackTrace()
    }
}

/**
 * 发生异常时：
 * 1. def 为 null 时，则行为同 [executeCatchableOrNull]
 * 2. def 不为 null，则返回 def
 */
fun <T> executeCatchableOrDef(def: T, block: () -> T): T {
    // The block's exception is swallowed, and def is returned even in development builds.
    return try {
        block()
    } catch (e: Exception) {
        if (EnvConfig.isDevelop()) e.printStackTrace()
        def
    }
}

/**
 * 发生异常时：
 * 1. 调试版本会打印异常堆栈
 * 2. 返回 null
 */
fun <T> executeCatchableOrNull(block: () -> T?): T? {
    // Only Exception is caught, so Errors still propagate.
    return try {
        block()
    } catch (e: Exception) {
        if (EnvConfig.isDevelop()) e.printStackTrace()
        null
    }
}
