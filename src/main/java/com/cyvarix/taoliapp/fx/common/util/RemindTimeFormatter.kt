/*
 * Normalises colon-separated clock strings so the hour and minute fields have two digits.
 */
package com.cyvarix.taoliapp.fx.common.util

object RemindTimeFormatter {

    fun formatRemindTime(remindTime: String): String {
        val parts = remindTime.split(":")
        // Fields beyond the first two are dropped, so 9:5:30 gives 09:05. Input without a colon
        // comes back unchanged.
        return if (parts.size >= 2) {
            "${parts[0].padTwoDigits()}:${parts[1].padTwoDigits()}"
        } else {
            remindTime
        }
    }

    fun formatRemindTimeWithSeconds(remindTime: String): String {
        val parts = remindTime.split(":")
        // Only exactly two fields get :00 appended, so 9:5 gives 09:05:00. Input such as 9:5:30 is
        // returned as is, without padding.
        return if (parts.size == 2) {
            "${parts[0].padTwoDigits()}:${parts[1].padTwoDigits()}:00"
        } else {
            remindTime
        }
    }

    private fun String.padTwoDigits(): String {
        // Only one-character fields are padded. Empty or longer fields are just trimmed.
        return when (this.trim().length) {
            1 -> "0${this.trim()}"
            else -> this.trim()
        }
    }


}
