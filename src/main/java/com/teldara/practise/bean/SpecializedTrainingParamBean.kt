/*
 * Serializable holder for the parameters that identify a course, unit, lesson, module and practice
 * book, along with a duration.
 */
package com.teldara.practise.bean

import java.io.Serializable

/**
 * The string IDs default to empty strings and courseType defaults to 0, while the other numeric
 * fields default to null.
 */
data class SpecializedTrainingParamBean(
    var courseId: String? = "",
    var unitId: String? = "",
    var lessonId: String? = "",
    var moduleType: Int? = null,
    var moduleSort: Int? = null,
    var practiceBookId: String? = "",
    var execPartSort: Int? = null,
    var lessonType: Int? = null,
    var lessonSort: String? = "",
    var courseType: Int? = 0,
    var duration: Long? = null
) : Serializable
