@file:JvmName("DpExt")

package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.SizeUtils

/*
 * dpToPx / dpToPxFloat in the receiver forms their callers write (16.dpToPx, size.dpToPx(),
 * 12f.dpToPxFloat): the same conversion as the top-level functions in AppContextKt.kt.
 */

val Int.dpToPx: Int get() = SizeUtils.dp2px(toFloat())

val Float.dpToPx: Int get() = SizeUtils.dp2px(this)

fun Int.dpToPx(): Int = SizeUtils.dp2px(toFloat())

fun Float.dpToPx(): Int = SizeUtils.dp2px(this)

val Int.dpToPxFloat: Float get() = SizeUtils.dp2px(toFloat()).toFloat()

val Float.dpToPxFloat: Float get() = SizeUtils.dp2px(this).toFloat()

fun Int.dpToPxFloat(): Float = SizeUtils.dp2px(toFloat()).toFloat()

fun Float.dpToPxFloat(): Float = SizeUtils.dp2px(this).toFloat()
