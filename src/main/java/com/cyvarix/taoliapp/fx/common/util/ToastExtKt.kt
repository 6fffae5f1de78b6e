package com.cyvarix.taoliapp.fx.common.util

/**
 * 通过资源 ID 显示 Toast 的扩展函数
 */
fun Int.showToastFromResource() {
    // Resource-based toasts are long, while the plain String variant is short.
    ToastUtil.showLong(this.getStringResource())
}

/**
 * 通过资源 ID 显示 Toast 的扩展函数
 */
fun Int.showToastFromResourceId() {
    ToastUtil.showLong(this.getStringResource())
}

/**
 * 扩展函数形式的 showToastMessage()
 */
fun String.showToastMessage() {
    ToastUtil.showShort(this)
}

fun String.showToastMessageLong() {
    ToastUtil.showLong(this)
}
