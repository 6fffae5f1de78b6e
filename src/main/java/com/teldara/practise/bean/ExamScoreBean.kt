package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class ExamScoreBean(
    var level: String? = null,
    var questionCode: String? = null,
    var adjustAnswerText: String? = null,
    var answerText: String? = null,
    var comments: String? = null,
    var correct: Int? = 0,
    var fullScore: Double? = 0.0,
    var passScore: Double? = 0.0,
    var pronunciationUrl: String? = null,
    var referenceAnswer: String? = null,
    var refinedResultAudioFile: String? = null,
    var sampleAudioFile: String? = null,
    var score: Double? = 0.0,
    var duration: Long? = 0
) : IProguard {

    companion object {
        fun formatDouble(num: Double): String {
            // A whole number prints without decimals, so 85.0 becomes "85" and 85.25 becomes
            // "85.3". A value that rounds to a whole number, such as 2.9999999, also prints
            // without decimals as "3".
            val tenths = Math.round(Math.abs(num) * 10)
            return if (tenths % 10 == 0L) {
                (Math.signum(num).toLong() * (tenths / 10)).toString()
            } else {
                // The default locale is used here, so the decimal separator can be a comma.
                String.format("%.1f", num)
            }
        }
    }
}
