package com.cyvarix.taoliapp.fx.widget

import android.widget.TextView
import com.cyvarix.taoliapp.fx.common.util.TextWidthUtils

/**
 * 设置最大字符长度
 *
 * @receiver TextView?
 * @param text String?
 * @param maxCount Int
 */
fun TextView?.setMaxText(text: String?, maxCount: Int) {
    // A null receiver does nothing; the text is trimmed by TextWidthUtils to maxCount.
    this?.text = TextWidthUtils.truncateSafely(text, maxCount)
}
