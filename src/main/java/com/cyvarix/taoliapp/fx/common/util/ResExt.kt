package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils

// Resource, size, context and log helpers under the names their callers use; each one hands
// over to the helper of this package that does the work.

fun @receiver:StringRes Int.getResStr(vararg args: Any): String =
    if (args.isEmpty()) getStringResource() else getFormattedString(this, *args)

@JvmName("getResStrOf")
fun getResStr(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)

fun getResString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)

fun resString(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)

fun stringOf(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)

fun resStr(@StringRes id: Int, vararg args: Any): String = id.getResStr(*args)

fun getResStrList(@ArrayRes id: Int): List<String> = id.getStringArrayResource()

fun getResColor(@ColorRes id: Int): Int = ColorUtils.getColor(id)

@JvmName("getDpOf")
fun getDp(dp: Int): Int = SizeUtils.dp2px(dp.toFloat())

fun Int.getDp(): Int = getDp(this)

@JvmName("getDpfOf")
fun getDpf(dp: Int): Float = SizeUtils.dp2px(dp.toFloat()).toFloat()

fun Int.getDpf(): Float = getDpf(this)

val Float.dpFloat: Float get() = SizeUtils.dp2px(this).toFloat()

fun getTopActivity(): Activity? = topActivity

fun getTopFragmentActivity(): FragmentActivity? = topActivity as? FragmentActivity

fun getApplicationContext2(): Context = applicationContext2

fun getAppContext(): Context = appContext

fun getMainHandler(): Handler = mainHandler

fun Any?.logD(tag: String = "", showToast: Boolean = false) = logDebug(this, tag, showToast)

fun Any?.logI(tag: String = "", showToast: Boolean = false) = logInfo(this, tag, showToast)

fun Any?.logW(tag: String = "", showToast: Boolean = false) = logWarning(this?.toString(), tag, showToast)

fun Any?.logE(tag: String = "", showToast: Boolean = false) = logMessage(this?.toString(), tag, showToast)

fun Any?.printLog(tag: String = "") = logDebug(this, tag)

@JvmName("printLogOf")
fun printLog(message: Any?, tag: String = "") = logDebug(message, tag)

fun <T> tryOrDefault(default: T, block: () -> T): T = executeCatchableOrDef(default, block)

/**
 * Receiver form ("text".logDebug("TAG")); [loggable] false logs nothing. On String only, so a bare
 * logDebug(message) inside a class still means the top-level function.
 */
fun String?.logDebug(tag: String = "", loggable: Boolean = true) = logDebug(this, tag, isEnableLog = loggable)

/** The same receiver form for the other levels ("text".logInfo(TAG), 16 callers in several parts). */
fun String?.logInfo(tag: String = "") = logInfo(this, tag)

fun String?.logWarning(tag: String = "") = logWarning(this, tag)

fun String?.logMessage(tag: String = "") = logMessage(this, tag)

/** The frame that holds the activity's content view. */
fun getContentView(activity: Activity): android.view.ViewGroup = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
