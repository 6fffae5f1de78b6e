package com.teldara.practise.util

object WrongQuestionCalendarUtil {

    /**
     * Maps a single Chinese weekday character to a two-letter label. Any input not listed,
     * including an empty string, returns "Sa".
     */
    fun getDisplayWeekEnglish(weekFormat: String):String{
        val english = when (weekFormat) {
            "一" -> {
                "Su"
            }

            "二" -> {
                "Mo"
            }

            "三" -> {
                "Tu"
            }

            "四" -> {
                "We"
            }

            "五" -> {
                "Th"
            }

            "六" -> {
                "Fr"
            }

            else -> {
                "Sa"
            }
        }
        return english
    }
}
