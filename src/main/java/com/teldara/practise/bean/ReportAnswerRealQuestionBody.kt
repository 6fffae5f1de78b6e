/*
 * Request data for reporting real-question answers; answers accept any element type and start
 * empty.
 */
package com.teldara.practise.bean

data class ReportAnswerRealQuestionBody(
        var answers: List<Any> = mutableListOf(),
        var courseId: String? = "",
        var practiceBookId: String? = "",
        var partNum: Int? = null,
        var courseType: Int? = 0,
)
