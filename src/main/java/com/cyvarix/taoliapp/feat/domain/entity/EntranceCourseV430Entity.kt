/*
 * Holds one course card's data, which Gson fills from JSON; each SerializedName maps a server key
 * such as gradeSort or timesSort onto a local property name. Every constructor parameter has a
 * default, so Kotlin generates a no-arg constructor and a key missing from the JSON leaves an
 * empty string or zero.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.config.isIntegerOne
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * hasStudyLesson has no backing field and sits outside the constructor, so it is recomputed from
 * lessonStudyState on each read and plays no part in equals, copy or JSON mapping.
 */
data class EntranceCourseV430Entity(
    val title: String = "",
    @SerializedName("introduce")
    val intro: String = "",
    @SerializedName("coverImg")
    val coverUrl: String = "",
    val type: Int = 0,
    @SerializedName("beginGrade")
    val startGradeName: String = "",
    @SerializedName("endGrade")
    val endGradeName: String = "",
    @SerializedName("grade")
    val currStudyGradeName: String = "",
    @SerializedName("gradeSort")
    val currStudyGradeCode: Int = 0,
    @SerializedName("unitSort")
    val currStudyUnitNum: Int = 0,
    @SerializedName("timesSort")
    val currStudyLessonNum: Int = 0,
    @SerializedName("timesName")
    val currStudyLessonName: String = "",
    @SerializedName("haveLearningRecord")
    val lessonStudyState: Int = 0,
    @SerializedName("lessonTotal")
    val totalLessonCount: Int = 0,
    @SerializedName("learnedTotal")
    val studiedLessonCount: Int = 0,
    val courseId: String = "",
) : IProguard {

    //是否有开始学习的课程
    val hasStudyLesson: Boolean
        get() = lessonStudyState.isIntegerOne()
}
