/*
 * Holds a course's progress snapshot: name and cover, lesson and unit counts, the lesson and unit
 * being learned, purchase and product fields, and its unit list.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every field has a default, so the class can be built with no arguments; targetPosition alone
 * defaults to null rather than 0.
 */
data class UnitInfo(
    var courseId: String? = "",
    var courseName: String? = "",
    var coverImg: String? = "",
    var learnedLessonNum: Int? = 0,
    var learningLessonId: Long? = 0,
    var learningUnitId: Long? = 0,
    var lessonNum: Int? = 0,
    var unitList: List<Unit>? = emptyList(),
    var unitNum: Int? = 0,
    var wrongBookRedDot: Boolean = false,
    var wrongQuestionMode: Int? = 0,
    var isBuy: Int? = 0,
    var dayConsumed: Int? = 0,
    var productId: String? = "",
    var productTag: String? = "",
    var usageScenarios: Int? = 0,
    var weeklyLearnRestric: Int? = 0,
    var targetPosition: Int? = null
) : IProguard
