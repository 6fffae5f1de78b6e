/*
 * Holds the course, unit, lesson and paging values that identify a lesson request, kept mutable
 * and Serializable.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import java.io.Serializable

data class LessonInfoParam(
    var courseId: String? = "",
    var productId: String? = "",
    var unitId: String? = "",
    var lessonId:String? = "",
    var moduleType:Int? = 0,
    var moduleSort:Int? = 0,
    var practiceBookId:String? = "",
    var execPartSort:Int? = 0,
    var lessonType:Int? = 0,
    var lessonSort:Int? = 0,
    var page: Int = 1,
    var size: Int = 999,
    var courseType: Int = COURSE_TYPE_NORMAL,
    var type: Int = -1
) : Serializable {

    /**
     * Unlike the primary defaults of 0, this sets every module, lesson and exercise sort or type
     * field to -1. Paging stays at page 1, size 999, and courseType stays normal.
     */
    constructor(courseId: String?,productId: String,unitId: String?,lessonId: String?):this(
        courseId = courseId, productId = productId, unitId = unitId, lessonId = lessonId,
        moduleType = -1, moduleSort = -1, practiceBookId = "", execPartSort = -1,
        lessonType = -1, lessonSort = -1
    )

    /**
     * Allowed courseType values, with 0 the default.
     */
    companion object {
        //普通课程
        const val COURSE_TYPE_NORMAL = 0
        //真题课程
        const val COURSE_TYPE_REAL_QUESTION = 1
    }
}
