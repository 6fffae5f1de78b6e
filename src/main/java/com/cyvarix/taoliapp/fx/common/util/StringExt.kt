/*
 * String helpers for regex extraction, tail slicing, removing characters, choosing among candidate
 * media links, span highlighting, and ASCII, digit and zero checks; several accept a null receiver
 * and return a fixed result for it instead of throwing.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * 使用正则从字符串中提取匹配的一项数据
 *
 * @param regex 正则表达式
 * @return 匹配项
 */
fun String?.extractFirstMatch(regex: String): String? {
    if (isNullOrBlank()) {
        return null
    }
    val matcher = Pattern.compile(regex).matcher(this)
    return if (matcher.find()) {
        // group() is the whole first match, not a capture group.
        matcher.group()
    } else {
        null
    }
}

/**
 * 从右边开始截取指定长度的字符串
 *
 * @param n 长度
 * @return 截取的字符串
 */
fun String?.takeLast(n: Int): String {
    if (this == null) return ""
    return if (n <= length) {
        // For "abcdef" and n = 2 this is substring(4, 6), giving "ef"; an n beyond the length
        // returns the whole string.
        substring(length - n, length)
    } else {
        this
    }
}

/**
 * 清除字符串中的所有空格
 *
 * @return 清除空格后的字符串
 */
fun String.removeWhitespace(): String {
    return replace("\\s".toRegex(), "")
}

/**
 * 清除字符串中的所有标点符号
 *
 * @return 清除标点符号后的字符串
 */
fun String.removePunctuation(): String {
    return replace("\\p{P}".toRegex(), "")
}

/**
 * 从三个候选字符串中选出一个：只有一个非空白时取它，
 * 否则优先取 m3u8，再按顺序取第一个非空白的
 */
fun firstNonBlank(
    first: String? = null,
    second: String? = null,
    third: String? = null
): String {
    var f = first ?: ""
    var s = second ?: ""
    var t = third ?: ""

    // A lone non-blank candidate wins; otherwise an m3u8 link is preferred, so ("a.mp4", "b.m3u8",
    // null) gives "b.m3u8", and failing that the first non-blank is taken.
    return when {
        f.isNotBlank() && s.isBlank() && t.isBlank() -> f
        f.isBlank() && s.isNotBlank() && t.isBlank() -> s
        f.isBlank() && s.isBlank() && t.isNotBlank() -> t
        f.isM3u8() -> f
        s.isM3u8() -> s
        t.isM3u8() -> t
        f.isNotBlank() -> f
        s.isNotBlank() -> s
        else -> t
    }
}

fun String.isM3u8(): Boolean {
    return endsWith("m3u8", ignoreCase = true)
}

fun String.highlightText(color: Int, pat: String): CharSequence {
    val startIndex = indexOf(pat)
    if (startIndex == -1) return this

    val spannableString = SpannableStringBuilder(this)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        (startIndex + pat.length).coerceAtMost(spannableString.length),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun CharSequence?.isAsciiCharSequence(): Boolean {
    return this?.toString().isAsciiString()
}

fun String?.isAsciiString(): Boolean {
    // toByteArray uses UTF-8, so the byte count equals the char count only when every char is one
    // byte: "é" has length 1 but 2 bytes.
    return !isNullOrBlank() && length == toByteArray().size
}

fun String?.isEmptyOrZero(): Boolean {
    // " 0 " trims to "0" and counts as zero, while "00" does not.
    return this.isNullOrEmpty() || this.trim() == "0"
}

fun String?.isNotEmptyOrZero(): Boolean {
    return !isEmptyOrZero()
}

/**
 * 判断 String 是否是数字
 *
 * @return 是否是数字
 */
fun CharSequence?.isDigitsCharSequence(): Boolean {
    return this?.toString().isDigitsOnly()
}

/**
 * 判断 String (可空) 是否是数字
 *
 * @return 是否是数字
 */
fun String?.isDigitsOnly(): Boolean {
    // An empty string passes because the loop never runs; isDigit also accepts non-ASCII Unicode
    // digits.
    if (this != null) {
        val length = length
        for (i in 0 until length) {
            if (!get(i).isDigit()) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * 去掉小数末尾多余的 0；不含小数点时返回 null
 */
fun String?.trimTrailingZeros(): String? {
    return if (this != null && indexOf(".") > 0) {
        // The end anchor makes the lazy 0+? strip all trailing zeros before a dangling dot is
        // removed: "1.500" gives "1.5", "2.00" gives "2", and a dot at index 0 gives null.
        replace("0+?$".toRegex(), "").replace("[.]$".toRegex(), "")
    } else {
        null
    }
}
