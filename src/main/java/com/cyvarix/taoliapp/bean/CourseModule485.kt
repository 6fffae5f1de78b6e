/*
 * Holds one course record as an immutable value; every field is nullable and defaults to null, so
 * any subset may be given, and the data class supplies equality, copy and destructuring over all
 * fields.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Flags such as isBuy, isFree and status are Int?, so callers must handle null apart from every
 * numeric value.
 */
data class CourseModule485(
    val courseId: String?=null,
    val coverImg: String?=null,
    val examTotal: Int?=null,
    val grade: Int?=null,
    val gradeId: String?=null,
    val gradeSort: Int?=null,
    val haveLearningRecord: Int?=null,
    val introduce: String?=null,
    val isBuy: Int?=null,
    val isFree: Int?=null,
    val learnedTotal: Int?=null,
    val linkUri: String?=null,
    val liveStatus: Int?=null,
    val peopleNum: Int?=null,
    val practiceTotal: Int?=null,
    val productId: String?=null,
    val scStatisKey: String?=null,
    val sort: Int?=null,
    val status: Int?=null,
    val tags: List<String>?=null,
    val timesCount: Int?=null,
    val timesId: String?=null,
    val title: String?=null,
    val type: Int?=null,
    val unitId: String?=null,
    val unitTotal: Int?=null,
    val videoId: String?=null
):IProguard
