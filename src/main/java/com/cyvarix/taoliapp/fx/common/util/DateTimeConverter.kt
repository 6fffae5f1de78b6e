/*
 * Reads a timestamp string as Shanghai time and formats it at minute precision in the device's
 * default time zone. For example, on a device set to UTC, 08:30:45 Shanghai comes out as 00:30,
 * with the seconds dropped.
 */
package com.cyvarix.taoliapp.fx.common.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateTimeConverter {

    /**
     * 将 Asia/Shanghai 时区的时间(yyyy-MM-dd HH:mm:ss)
     * 转换为 当地时区的分钟制时间(yyyy-MM-dd HH:mm)
     */
    fun convertToLocalMinute(utcDateTime: String?): String {
        // Null or blank input returns an empty string without parsing.
        if (utcDateTime.isNullOrBlank()) {
            return ""
        }

        // Created outside the try.
        val localMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        return try {
            val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            utcFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            val date = utcFormat.parse(utcDateTime)
            localMinuteFormat.timeZone = TimeZone.getDefault()
            val convertedDate = localMinuteFormat.format(date)
            logInfo("inputTime=${utcDateTime}")
            logInfo("outPutTime=${convertedDate}")
            convertedDate
        } catch (e: Exception) {
            e.printStackTrace()
            utcDateTime
        }
    }

}
