/*
 * Holds one course entry with its grade, unit, times and lesson-count fields as an immutable
 * record; every field is nullable and defaults to null.
 */
package com.teldara.subject.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Being a data class, its equals, hashCode, toString and copy are generated from all seventeen
 * constructor properties.
 */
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
    val productId: String? = null
) : IProguard
