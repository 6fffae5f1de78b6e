/*
 * Kotlin extensions that treat an Int as a dimension resource id and resolve it through the
 * application's Resources.
 */
@file:JvmName("DimensionUtilsKt")

package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.Utils

fun Int.resDm(): Float = Utils.getApp().resources.getDimension(this)

/**
 * toInt() truncates the Float toward zero, so 12.7px becomes 12.
 */
@Suppress("unused")
fun Int.resDmInt(): Int = Utils.getApp().resources.getDimension(this).toInt()

fun Int.resDmOffset(): Int = Utils.getApp().resources.getDimensionPixelOffset(this)

/**
 * 以 Float 返回像素偏移值
 */
@Suppress("unused")
fun Int.resDmOffsetF(): Float = Utils.getApp().resources.getDimensionPixelOffset(this).toFloat()
