/*
 * Holds the outcome of one answered question, pairing the user's answer with the correct answer,
 * correct rate and analysis, plus the nested question detail and feedback.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import com.teldara.common.business.bean.FeedbackBean

/**
 * Every property is a mutable var with a default, so an instance can be built with no arguments
 * and filled in later; hasParsed is the only non-nullable one, and actualPosition stays null until
 * set.
 */
data class AnswerResult(
    var analysisText: String? = "",
    var answerAmount: Int? = 0,
    var correctAnswer: String? = "",
    var correctRate: String? = "",
    var extraAnswer: String? = "",
    var isCorrect: Boolean? = false,
    var parentQuestionId: String? = "",
    var part: Int? = 0,
    var questionCode: String? = "",
    var questionId: String? = "",
    var scoreAnswer: String? = "",
    var sort: Int? = 0,
    var title: String? = "",
    var userAnswer: String? = "",
    var tag: String? = "",
    var questionDetail: PractiseBean? = null,
    var yourAnswerInfo: YourAnswerInfo? = null,
    var feedbackInfo: FeedbackBean? = null,
    var hasParsed: Boolean = false,
    var actualPosition: Int? = null // 当前在列表中的实际位置
) : IProguard
