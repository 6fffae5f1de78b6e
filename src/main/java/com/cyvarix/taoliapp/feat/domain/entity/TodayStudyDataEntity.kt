package com.cyvarix.taoliapp.feat.domain.entity

import kotlin.math.roundToInt

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

import kotlin.math.min

/**
 * 今日学习任务相关信息
 */
data class TodayStudyDataEntity(
    val hearDuration: Int = 0, // 听的时间
    val readDuration: Int = 0, // 读时间
    val seeDuration: Int = 0, // 看时间
    @SerializedName("practiseDuration") val wordDuration: Int = 0, // 练时间
    val studyTargetDuration: Int = 0, // 学习目标
    val todayStudyDuration: Int = 0, // 今日学习数据
    @SerializedName("durationInfoBOList") val lastStudyDurations: List<StudyDurationEntity>? = null, // 最近学习数据
    @SerializedName("subtitleCount") val todaySpeakWords: Int? = 0, //当日开口单词数
    @SerializedName("loginDays") val studyDays: Int? = 0 //学习天数
) : IProguard {

    /**
     * Smaller of today's duration and the target. studyProgress divides it by the target, so the
     * zero-target case is handled there first and yields 0 rather than a division by zero.
     */
    private val todayStudyDurationMax get() = min(todayStudyDuration, studyTargetDuration)

    /**
     * 学习进度
     */
    val studyProgress get() = if (studyTargetDuration == 0) 0 else
        (todayStudyDurationMax / studyTargetDuration.toFloat() * 100).roundToInt()

    /**
     * 学习时长 今日/目标
     */
    val studyProgressText get() = if (studyTargetDuration == 0) null else
        "$todayStudyDuration/$studyTargetDuration"
}
