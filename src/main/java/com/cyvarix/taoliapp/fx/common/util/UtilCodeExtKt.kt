/*
 * Extension helpers that convert dp to pixels, look up strings, string and int arrays and colors
 * by resource id, and post work to the UI thread after a delay. The array lookups read resources
 * from Utils.getApp() directly, while the others go through library helpers.
 */
@file:JvmName("UtilCodeExtKt")

package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.StringRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils


/**
 * Takes the runnable last, unlike the library call, so Kotlin callers can pass it as a trailing
 * lambda.
 */
fun runOnUiThreadDelayed(delayMillis: Long, runnable: Runnable) {
    ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis)
}

val @receiver:Dimension(unit = Dimension.DP) Int.dp: Int
    get() = SizeUtils.dp2px(this.toFloat())

val @receiver:Dimension(unit = Dimension.DP) Float.dp: Int
    get() = SizeUtils.dp2px(this)

/**
 * dpf widens the whole-pixel Int from dp2px, so 1.5.dpf and 1.5.dp give the same pixel count.
 */
val @receiver:Dimension(unit = Dimension.DP) Int.dpf: Float
    get() = SizeUtils.dp2px(this.toFloat()).toFloat()

val @receiver:Dimension(unit = Dimension.DP) Float.dpf: Float
    get() = SizeUtils.dp2px(this).toFloat()

val @receiver:StringRes Int.resStr: String
    get() = StringUtils.getString(this)

/**
 * The spread operator passes each argument as its own format value instead of wrapping them all as
 * one array.
 */
fun @receiver:StringRes Int.resStr(vararg arg: Any?): String {
    return StringUtils.getString(this, *arg)
}

val @receiver:ArrayRes Int.resIntList: List<Int>
    get() {
        // Copied into a new list, so an empty array gives an empty list.
        val intArray = Utils.getApp().resources.getIntArray(this)
        val intList = mutableListOf<Int>()
        for (i in intArray) {
            intList.add(i)
        }
        return intList
    }

val @receiver:ArrayRes Int.resStrList: List<String>
    get() {
        val strArray = Utils.getApp().resources.getStringArray(this)
        val strList = mutableListOf<String>()
        for (i in strArray) {
            strList.add(i)
        }
        return strList
    }

val @receiver:ColorRes
Int.resColor: Int
    get() {
        return ColorUtils.getColor(this)
    }
