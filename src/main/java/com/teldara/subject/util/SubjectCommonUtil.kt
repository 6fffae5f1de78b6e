/*
 * Shortens a duration string by dropping a leading "00:" hour part, so "00:05:30" becomes "05:30",
 * but only when DateTimeUtils accepts the whole string as a valid time.
 */
package com.teldara.subject.util

import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils

/**
 * Describe: 科目通用工具类
 */
object SubjectCommonUtil {
    /**
     * 格式化展示时间格式 00:00:00 -> 00:00
     */
    fun formatDurationSimplified(durationStr: String): String {
        val formatStr = durationStr
        if (formatStr.startsWith("00:") && DateTimeUtils.isValidTime(formatStr)) {
            return formatStr.substring(3)
        }
        return formatStr
    }
}
