/*
 * Describes a course being studied, with its cover, its unit, grade and times placement and sort
 * orders, and its progress counts. Every field is nullable and defaults to null.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class StudyingCourseBean(
    val courseId: String? = null,
    val coverImg: String? = null,
    val gradeId: String? = null,
    val gradeSort: Int? = null,
    val introduce: String? = null,
    val learnedTotal: Int? = null,
    val lessonTotal: Int? = null,
    val scStatisKey: String? = null,
    val timesId: String? = null,
    val timesName: String? = null,
    val timesSort: Int? = null,
    val title: String? = null,
    val type: Int? = null,
    val unitId: String? = null,
    val unitSort: Int? = null,
    val status: Int? = null,
    val productId: String? = null,
    var localKey: String? = null
) : IProguard
