/*
 * Writes an integer as a Chinese numeral built from digit and place-unit tables, and shortens
 * large counts into capped labels.
 */
package com.cyvarix.taoliapp.fx.common.util

/**
 * 将数字转换为中文数字
 */
object ChineseNumberFormatter {

    fun Int.toChineseNumeral(): String {
        val digits = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        val units = arrayOf("", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿")

        if (this == 0) return "零"

        val str = this.toString()
        val length = str.length
        val result = StringBuilder()

        for (i in str.indices) {
            val digit = str[i].toString().toInt()
            // pos is the power of ten of this digit. The 4-digit group unit comes from pos % 4,
            // and the section unit from pos itself. Tracing 10010 gives 一, then 一万, then a single
            // 零 for the two zeros, then 一十; the trailing 零 is dropped, leaving 一万零一十.
            val pos = length - i - 1
            if (digit != 0) {
                result.append(digits[digit]).append(units[pos % 4])
            } else {
                // 处理零值情况，避免重复添加"零"
                if (result.isNotEmpty() && result.last() != '零') {
                    result.append("零")
                }
            }
            // At each group boundary the section unit is added only if that group has a nonzero
            // digit. A 零 just before it is removed first.
            if (pos % 4 == 0 && pos > 0 && str.substring(maxOf(0, i - 3), i + 1).any { it != '0' }) {
                if (result.last() == '零') result.setLength(result.length - 1)
                result.append(units[pos])
            }
        }

        if (result.last() == '零') result.setLength(result.length - 1)
        // A leading 一十 loses its 一, so 12 becomes 十二.
        if (result.startsWith("一十")) result.deleteCharAt(0)
        return result.toString()
    }

    /**
     * 将数量转换为缩写形式：1000以下原样显示，10000以下显示 999+，
     * 10000000以下显示 Nw+，其余显示 1000w+
     *
     * @param count 要转换的数量
     * @return 缩写后的字符串
     */
    fun toAbbreviatedCount(count: Int): String {
        return when {
            count < 1000 -> count.toString()
            count < 10000 -> "999+"
            // Integer division drops the remainder, so 25000 gives 2w+.
            count < 10000000 -> "${(count / 10000)}w+"
            else -> "1000w+"  // 实际单位为 千万
        }
    }

}
