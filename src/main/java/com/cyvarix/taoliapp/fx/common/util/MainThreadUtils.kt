package com.cyvarix.taoliapp.fx.common.util

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.doOnLayout

/**
 * Main-thread helpers: the run/post family hands a block to the main looper; the default family
 * runs a block where it is called and answers the default when the block throws (see
 * [executeCatchableOrDef]).
 */
object MainThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs the block at once on the main thread, otherwise posts it there. */
    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun runOnMain(block: () -> Unit) = runOnMainThread(block)

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) = runOnMainThread(block)

    /** Always queues the block behind what the main looper is doing now. */
    @JvmStatic
    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    @JvmStatic
    fun delayed(block: () -> Unit) = post(block)

    @JvmStatic
    fun runWhenLaidOut(view: View, block: () -> Unit) {
        view.doOnLayout { block() }
    }

    @JvmStatic
    fun execute(block: () -> Unit) = executeCatchable(block)

    @JvmStatic
    fun runBlock(block: () -> Unit) = executeCatchable(block)

    @JvmStatic
    fun <T> runOrDefault(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> tryOrDefault(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> orDefault(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> executeOrDefault(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> getOrCompute(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> computeOnMainThread(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

    @JvmStatic
    fun <T> callOnMainThreadOr(default: T, callable: () -> T): T = executeCatchableOrDef(default, callable)

    @JvmStatic
    fun <T> callOnMainThread(callable: () -> T?): T? = executeCatchableOrNull(callable)
}
