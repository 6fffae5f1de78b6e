/*
 * Gathers app-wide helpers built on the utilcode library: dp, sp and px conversion, resource
 * lookups, access to the top activity and its lifecycle, a manufacturer check and posting to the
 * main thread. The top-activity getters are evaluated again on every read, so each one reflects
 * whichever activity ActivityUtils reports as top at that moment. The `as?` casts give null rather
 * than throwing when that activity lacks the requested type. appContext falls back to the
 * application context when no activity is on top.
 */
@file:JvmName("AppContextKt")

package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import app.strings.ResourceStrings

/**
 * Created on first access and then cached; the lazy delegate's default synchronized mode means
 * concurrent first reads share one Handler.
 */
val mainHandler: Handler by lazy { createMainHandler() }

val appContext: Context get() = topActivity ?: applicationContext2

val applicationContext2: Context get() = Utils.getApp().applicationContext

inline fun dpToPx(dpValue: Float): Int = SizeUtils.dp2px(dpValue)

/**
 * The Int overloads widen to Float before converting, so they give the same result as the Float
 * overload for the same value.
 */
inline fun dpToPx(dpValue: Int): Int = SizeUtils.dp2px(dpValue.toFloat())

inline fun dpToPxFloat(dpValue: Float): Float = SizeUtils.dp2px(dpValue).toFloat()

inline fun dpToPxFloat(dpValue: Int): Float = SizeUtils.dp2px(dpValue.toFloat()).toFloat()

inline fun Float.spToPx(): Int = SizeUtils.sp2px(this)

inline fun Float.spToPxF(): Float = SizeUtils.sp2px(this).toFloat()

inline fun pxToDp(pxValue: Float): Int = SizeUtils.px2dp(pxValue)

inline fun pxToDp(pxValue: Int): Int = SizeUtils.px2dp(pxValue.toFloat())

inline fun scaleIntValue(value: Int): Int = ColorUtils.getColor(value)

/**
 * The receiver is the array's resource id; values come from the application's resources rather
 * than an activity's and are copied into a new mutable list.
 */
fun Int.getIntArrayResource(): List<Int> {
    val list = ArrayList<Int>()
    val resources = Utils.getApp().resources
    resources.getIntArray(this).forEach { list.add(it) }
    return list
}

fun Int.getStringResource(): String {
    return ResourceStrings.getString(this)
}

fun Int.getStringArrayResource(): List<String> {
    val list = ArrayList<String>()
    val resources = Utils.getApp().resources
    // The !! throws if the array returned by the platform holds a null entry.
    resources.getStringArray(this).forEach { list.add(it!!) }
    return list
}

val topActivity: Activity? get() = ActivityUtils.getTopActivity()

val topLifecycle: Lifecycle?
    get() = topLifecycleOwner?.lifecycle

val topLifecycleOwner: LifecycleOwner? get() = topActivity as? LifecycleOwner

val topLifecycleScope: LifecycleCoroutineScope? get() = topLifecycleOwner?.lifecycleScope

val topAppCompatActivity: AppCompatActivity? get() = topActivity as? AppCompatActivity

val topFragmentActivity: FragmentActivity? get() = topActivity as? FragmentActivity

/**
 * 荣耀 | 华为
 */
fun isHonorOrHuawei(): Boolean {
    val manufacturer = DeviceUtils.getManufacturer()
    // Both comparisons ignore case, so "HUAWEI" and "Huawei" both match.
    return "honor".equals(manufacturer, ignoreCase = true) || "huawei".equals(manufacturer, ignoreCase = true)
}

private fun createMainHandler(): Handler {
    return ThreadUtils.getMainHandler()
}

fun getFormattedString(resId: Int, vararg arg: Any): String {
    return ResourceStrings.formatString(resId, *arg)
}

fun postToMainThreadDelayed(delayMillis: Long, runnable: Runnable) {
    ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis)
}
