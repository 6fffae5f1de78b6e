package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 数据映射
 */
data class WordbookMainEntity(
    @SerializedName(value = "bookId")
    val wordbookId: String,

    @SerializedName(value = "cover")
    val coverUrl: String? = "",

    @SerializedName(value = "studyingBook")
    val studyingWordbook: String? = "",

    // 学习天数
    val studyDays:Int = 0,

    // 休息天数
    val restDays:Int = 0,

    @SerializedName(value = "totalWords")
    val totalWordCount: Int = 0,

    @SerializedName(value = "todayStudiedWord")
    val todayStudiedWordCount: Int = 0,

    @SerializedName(value = "studiedWords")
    val studiedWordCount: Int = 0,

    // 是否可复习
    val canReview:Boolean = false,

    // 当日学习任务的进度
    var dayReviewWordsCourse: Int = 0,
    // 当日学习任务的目标数
    var dayLearWordsGoals: Int = 0,
    // 当日复习任务的进度
    var dayReview: Int = 0,
    // 当日复习任务的目标数
    var dayReviewWordsGoals: Int = 0
) : IProguard
