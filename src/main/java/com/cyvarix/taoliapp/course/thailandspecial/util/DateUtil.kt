/*
 * Helpers for date strings and millisecond durations, used for display and for parsing timestamps.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.round

object DateUtil {

    /**
     * The formatters are built on each call with the default locale. An unparseable input returns
     * an empty string instead of throwing.
     */
    fun convertDateFormat(inputDateStr: String): String {
        // 定义输入格式
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 定义输出格式
        val outputFormat: DateFormat = SimpleDateFormat("MM月dd日 HH:mm")
        var outputDate = ""
        try {
            // 解析输入日期字符串
            val date: Date = inputFormat.parse(inputDateStr)
            // 格式化为所需的输出格式
            outputDate = outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
        }
        return outputDate
    }

    fun formatDurationToMinutes(durationMillis: Int?): String {
        return if (durationMillis != null && durationMillis > 0) {
            val minutes = durationMillis / 60000.0  // 毫秒转为分钟
            // For 95000 ms, 1.5833 minutes becomes round(15.833) / 10 = 1.6, giving "1.6". Whole
            // values keep a decimal, so 60000 gives "1.0".
            val roundedMinutes = round(minutes * 10) / 10  // 保留一位小数
            roundedMinutes.toString()
        } else {
            "0"
        }
    }


    //传入毫秒为单位
    fun formatTime(duration: Long): String {
        // Adding 500 rounds to the nearest second, so 1499 ms gives 1 and 1500 ms gives 2.
        val totalSeconds = (duration + 500) / 1000

        val hours = (totalSeconds / 3600).toInt()
        val minutes = (totalSeconds % 3600 / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        // The hours field appears only when it is non-zero, so 3725000 ms gives "01:02:05" and
        // 65000 ms gives "01:05".
        return if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds)
        else "%02d:%02d".format(minutes, seconds)
    }


    //返回毫秒时间单位
    fun parseTimeToMillis(time: String): Long {
        // Expects "H:M:S.fff". "00:01:02.250" gives 62250, "00:01:02" gives 62000; the fraction is
        // read as a decimal part of a second, so ".5" adds 500 ms. Non-numeric parts throw.
        val timeParts = time.split(":")
        if (timeParts.size < 3) return 0L // Handle invalid format

        val hours = timeParts[0].toLong()
        val minutes = timeParts[1].toLong()
        val secondsParts = timeParts[2].split(".")

        val seconds = secondsParts[0].toLong()
        var milliseconds = 0L
        if (secondsParts.size >= 2) {
            // Digits past three are cut off, so ".2567" adds 256 ms.
            milliseconds = secondsParts[1].padEnd(3, '0').take(3).toLong()
        }

        return hours * 3600000 + minutes * 60000 + seconds * 1000 + milliseconds
    }


}
