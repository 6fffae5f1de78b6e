/*
 * Holds the fields of one course entry as a value with read-only properties, each nullable and
 * defaulting to null, so an instance can be built from any subset of them.
 */
package com.teldara.subject.bean

/**
 * As a data class, its generated equals, hashCode, toString and copy use every constructor
 * property, so two instances are equal only when all fields match, including the tags list.
 */
data class AllCourseModule485(
    val courseId: String? = null,
    val coverImg: String? = null,
    val examTotal: Int? = null,
    val grade: Int? = null,
    val gradeId: String? = null,
    val gradeSort: Int? = null,
    val haveLearningRecord: Int? = null,
    val introduce: String? = null,
    val isBuy: Int? = null,
    val isFree: Int? = null,
    val learnedTotal: Int? = null,
    val linkUri: String? = null,
    val liveStatus: Int? = null,
    val peopleNum: Int? = null,
    val practiceTotal: Int? = null,
    val productId: String? = null,
    val scStatisKey: String? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val tags: List<String>? = null,
    val timesCount: Int? = null,
    val timesId: String? = null,
    val title: String? = null,
    val type: Int? = null,
    val unitId: String? = null,
    val unitTotal: Int? = null,
    val videoId: String? = null
)
