/*
 * Toasts a String or a string resource id; ids are resolved through resStr, and empty results are
 * dropped by ToastTextUtils.
 */
@file:JvmName("ToastTextUtilsKt")

package com.cyvarix.taoliapp.fx.common.util

import androidx.annotation.StringRes

fun @receiver:StringRes Int.resToastShort() {
    ToastTextUtils.showShort(resStr)
}

fun String.toastShort() {
    ToastTextUtils.showShort(this)
}

fun @receiver:StringRes Int.resToastLong() {
    ToastTextUtils.showLong(resStr)
}

fun String.toastLong() {
    ToastTextUtils.showLong(this)
}
