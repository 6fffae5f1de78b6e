/*
 * Maps a single-character Chinese weekday label to a two-letter English abbreviation.
 */
package com.teldara.practise.util

object WrongQuestionCalendarUtil {

    fun getDisplayWeekEnglish(weekFormat: String):String{
        // Any unrecognised label, including an empty string, falls back to "Sa", the same result
        // as Saturday.
        val english = when (weekFormat) {
            "日" -> {
                "Su"
            }

            "一" -> {
                "Mo"
            }

            "二" -> {
                "Tu"
            }

            "三" -> {
                "We"
            }

            "四" -> {
                "Th"
            }

            "五" -> {
                "Fr"
            }

            "六" -> {
                "Sa"
            }

            else -> {
                "Sa"
            }
        }
        return english
    }
}
