package com.cyvarix.taoliapp.fx.common.util

import java.util.regex.Pattern

object TextWidthUtils {
    /**
     * Matches the CJK Unified Ideographs range U+4E00 to U+9FA5; full-width punctuation is not
     * counted.
     */
    const val CHINESE_CHAR_REGEX = "[\u4e00-\u9fa5]"

    /**
     * This compares the display width against maxWidth; when it is larger, the text is cut to
     * maxWidth - 1 width units.
     */
    fun truncateSafely(contentText: String?, maxWidth: Int): String? {
        var text = contentText
        if (!text.isNullOrEmpty()) {
            // make sure safely
            if (getDisplayWidth(text) > maxWidth) {
                text = truncateToWidth(text, maxWidth - 1)
            }
        }
        return text
    }

    /**
     * 校验中文
     *
     * @param text 要校验的文本
     * @return 返回中文字符的个数
     */
    fun countChineseChars(text: String?): Int {
        val pattern = Pattern.compile(CHINESE_CHAR_REGEX)
        val matcher = pattern.matcher(text)
        var count = 0
        while (matcher.find()) {
            count++
        }

        return count
    }

    /**
     * 计算文本在屏幕上显示的宽度
     *
     * @param text 要计算的文本
     * @return 返回在屏幕上显示的宽度
     */
    fun getDisplayWidth(text: String?): Int {
        if (text.isNullOrEmpty()) {
            return 0
        }

        var displayWidth = text.length // 英文和符号宽度计为1
        // Each Chinese character adds one more to its unit already counted in length, so "ab中" has
        // width 4.
        displayWidth += countChineseChars(text) // 中文宽度计为2

        return displayWidth
    }

    /**
     * 判断一个字符是否为中文字符
     *
     * @param text 要判断的字符
     * @return 是否为中文字符
     */
    fun isChineseChar(text: String?): Boolean {
        // Only a single matching character passes; longer strings are always false.
        return !text.isNullOrEmpty()
                && text.length <= 1
                && Pattern.matches(CHINESE_CHAR_REGEX, text)
    }

    /**
     * 将文本截取至指定长度，并在末尾添加省略号
     *
     * @param text     要截取的文本
     * @param maxWidth 最大长度
     * @return 返回截取后的文本
     */
    fun truncateToWidth(text: String?, maxWidth: Int): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val truncatedText =
            if (getDisplayWidth(text) > maxWidth) {
                val truncatedTextBuilder = StringBuilder()

                var displayWidth = 0
                var i = 0
                // The loop stops once width goes past maxWidth; the check below returns as soon as
                // the next character would overflow.
                while (i < text.length && displayWidth <= maxWidth) {
                    val c = text[i]
                    if (isChineseChar(c.toString())) {
                        displayWidth += 2 // 中文宽度计为2
                    } else {
                        displayWidth += 1 // 英文和符号宽度计为1
                    }

                    if (displayWidth > maxWidth) {
                        // The "..." is added after the kept text, so the result can be 3 units
                        // wider than maxWidth. Example: "中文ab" with maxWidth 3 gives "中...".
                        return "$truncatedTextBuilder..."
                    }
                    truncatedTextBuilder.append(c)
                    i++
                }

                "$truncatedTextBuilder..."
            } else {
                text
            }

        return truncatedText
    }
}
