package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Report shown after a study session; JSON keys map to the Kotlin names via SerializedName. The
 * statistic defaults are zero. Every parameter has a default, so Gson builds the object through
 * the no-arg constructor and a key missing from the JSON leaves its field at
 * this default.
 */
data class WordbookReportEntity(
    @SerializedName(value = "wordNum")
    val todayStudyWord: Int = 0,

    @SerializedName(value = "studyDay")
    val accumulateStudyDays: Int = 0,

    @SerializedName(value = "learnTotal")
    val accumulateStudyWords: Int = 0,

    @SerializedName(value = "clientDuration")
    val accumulateStudyDuration: Int = 0,

    @SerializedName(value = "wordRecords")
    val lookBackWords: List<WordbookWordReportEntity> = emptyList(),

    @SerializedName(value = "ifContinue")
    val canNext: Boolean = false,

    @SerializedName(value = "coins")
    val coins: Int = 0,

    @SerializedName(value = "signInfo")
    val signInfo: ClockInReportEntity? = null,

    @SerializedName(value = "complete")
    var complete: Boolean = false,

    // 学习任务
    @SerializedName(value = "currentTask")
    var currentTask: WordbookTaskEntity? = null,

    @SerializedName(value = "dayLear")
    var dayLear: Int = 0,

    // 当日学习任务的目标数
    @SerializedName(value = "dayLearWordsGoals")
    var dayLearWordsGoals: Int = 0,

    // 当日复习任务的进度
    @SerializedName(value = "dayReview")
    var dayReview: Int = 0,

    // 当日复习任务的目标数
    @SerializedName(value = "dayReviewWordsGoals")
    var dayReviewWordsGoals: Int = 0,

    // 总时长
    @SerializedName(value = "totalDuration")
    var totalDuration: Int = 0,

    ) : IProguard
