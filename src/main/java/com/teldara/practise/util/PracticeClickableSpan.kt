/*
 * A clickable text span that runs the given callback and draws without an underline.
 */
package com.teldara.practise.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * @description 点击时执行回调、不显示下划线的文字样式
 */
class PracticeClickableSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 去下划线
    }
}
