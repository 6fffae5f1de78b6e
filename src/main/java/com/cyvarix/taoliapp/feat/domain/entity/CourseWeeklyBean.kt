/*
 * Holds one user's weekly study summary within a class: the week, study days and times, unit and
 * word counts, push and study flags, question statistics and vocabulary mastery.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field, and data-class equality compares all of them; vocabulary appears both in
 * vocabularyMastery and in three lists named by mastery level.
 */
data class CourseWeeklyBean(
    var id: String? = null,
    var weekNumber: Int? = null,
    var weekName: String? = null,
    var studyDays: Int? = null,
    var studySumTimes: Double? = null,
    var studyAvgTimes: Double? = null,
    var vocabularyMastery: List<VocabularyMastery>? = null,
    var questionStatistics: QuestionStatistics? = null,
    var classId: String? = null,
    var username: String? = null,
    var nickname: String? = null,
    var avatarUrl: String? = null,
    var mid: String? = null,
    var isPush: Int? = null,
    var uid: String? = null,
    var studyStatus: Int? = null,
    var totalUnitSum: Int? = null,
    var studyUnitSum: Int? = null,
    var studyWordSum: Int? = null,
    var notMasteredList: List<VocabularyMastery>? = null,
    var generalMasteryList: List<VocabularyMastery>? = null,
    var masteredList: List<VocabularyMastery>? = null
) : IProguard
