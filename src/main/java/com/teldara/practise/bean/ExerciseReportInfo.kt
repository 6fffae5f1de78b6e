/*
 * Carries the outcome of one practice batch as plain mutable data: scores, timing, rewards, the
 * course and unit it belongs to, and trial-access counts. Kotlin generates equality, copy and
 * toString, and the defaults allow construction with no arguments.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Most optional fields default to zero or an empty string, but the trial counts, batchId and
 * contactTeachers default to null, so there an absent value stays distinct from zero.
 */
data class ExerciseReportInfo(
    var hasMoreQuestions: Boolean = false,  // 是否还有题目
    var batchId: String? = null,
    var accuracy: Double? = 0.0,
    var answerResultParts: List<AnswerResultPart>? = emptyList(),
    var averageDuration: Int? = 0,
    var avgCorrectNum: Int? = 0,
    var coins: Int? = 0,
    var combo: Int? = 0,
    var comboCoins: Int? = 0,
    var correctNum: Int? = 0,
    var courseId: String? = "",
    var doubleReward: Boolean? = false,
    var duration: Int? = 0,
    var exp: Int? = 0,
    var feedback: Int? = 0,
    var id: String? = "",
    var lessonId: String? = "",
    var moduleType: Int? = 0,
    var practiceBookId: String? = "",
    var practiceBookName: String? = "",
    var practiceBookSort: Int? = 0,
    var questionNum: Int? = 0,
    var rating: String? = "",
    var specialPracticeName: String? = "",
    var unitId: String? = "",
    var unitSort: Int? = 0,

    var courseType: Int? = 0,
    var trialDays: Int? = null,
    var leftTrialDays: Int? = null,
    var leftTrialTimes: Int? = null,
    var trialTimes: Int? = null,
    var contactTeachers: List<ThirdPartEntryEntity>? = null,
) : IProguard
