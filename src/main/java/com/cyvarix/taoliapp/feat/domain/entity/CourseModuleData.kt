package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程模块
 */
data class CourseModuleData(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("courseId")
    var courseId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("introduce")
    var introduce: String? = null,
    @SerializedName("coverImg")
    var coverImg: String? = null,
    @SerializedName("scStatisKey")
    var scStatisKey: String? = null,
    @SerializedName("haveLearningRecord")
    var haveLearningRecord: Int? = null,
    @SerializedName("gradeId")
    var gradeId: String? = null,
    @SerializedName("grade")
    var grade: String? = null,
    @SerializedName("gradeSort")
    var gradeSort: Int? = null,
    @SerializedName("sort")
    var sort: Int? = null,
    @SerializedName("peopleNum")
    var peopleNum: Int? = null,
    @SerializedName("liveStatus")
    var liveStatus: String? = null,
    @SerializedName("linkUri")
    var linkUri: String? = null,
    @SerializedName("unitTotal")
    var unitTotal: Int? = null,
    @SerializedName("practiceTotal")
    var practiceTotal: Int? = null,
    @SerializedName("examTotal")
    var examTotal: Int? = null,
    @SerializedName("learnedTotal")
    var learnedTotal: Int? = null,
    @SerializedName("isFree")
    var isFree: Boolean? = null,
    @SerializedName("unitId")
    var unitId: String? = null,
    @SerializedName("timesId")
    var timesId: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("unlockMode")
    var unlockMode: String? = null,
    @SerializedName("tags")
    var tags: List<String>? = null,
    @SerializedName("isBuy")
    var isBuy: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("lang")
    var lang: String? = null
):IProguard
