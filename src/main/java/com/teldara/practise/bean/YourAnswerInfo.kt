/*
 * Serializable answer record for one question; every field is nullable except isHideUserAnswer,
 * which defaults to false.
 */
package com.teldara.practise.bean

import java.io.Serializable

data class YourAnswerInfo(
    var answerContent: String? = null,
    var correct: Int? = null,
    var extraAnswer: String? = null,
    var questionId: String? = null,
    var score: Int? = null,
    var title: String? = null,
    var isHideUserAnswer: Boolean = false
) : Serializable
