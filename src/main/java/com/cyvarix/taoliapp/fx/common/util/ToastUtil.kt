package com.cyvarix.taoliapp.fx.common.util

import androidx.annotation.StringRes

/** Short and long toasts of a text or a string resource; an empty text shows nothing. */
object ToastUtil {
    @JvmStatic fun show(text: CharSequence?) = ToastTextUtils.showShort(text)
    @JvmStatic fun show(@StringRes id: Int) = show(id.getStringResource())
    @JvmStatic fun showShort(text: CharSequence?) = ToastTextUtils.showShort(text)
    @JvmStatic fun showShort(@StringRes id: Int) = show(id)
    @JvmStatic fun showToast(text: CharSequence?) = ToastTextUtils.showShort(text)
    @JvmStatic fun showToast(@StringRes id: Int) = show(id)
    @JvmStatic fun showLong(text: CharSequence?) = ToastTextUtils.showLong(text)
    @JvmStatic fun showLong(@StringRes id: Int) = showLong(id.getStringResource())
}

/** The same toasts for callers that go through ToastUtils2. */
typealias ToastUtils2 = ToastUtil
