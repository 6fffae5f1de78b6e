/*
 * Summarises daily word tasks: calendar days, the current wordbook task, today's learn and review
 * counts with their goals, and running totals.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only currentTask is nullable; counts default to 0 and lists to empty.
 */
data class WordTaskDailyEntity(

    val calendarData: List<WordTaskByDayEntity> = emptyList(),

    val complete: Boolean = false,

    val currentTask: WordbookTaskEntity? = null,

    val dayLear: Int = 0,

    val dayLearWordsGoals: Int = 0,

    val dayReview: Int = 0,

    val dayReviewWordsGoals: Int = 0,

    val totalDuration: Int = 0,

    val totalLearn: Int = 0,

    val totalStudyDay: Int = 0,

    val treasureChestDate: List<String> = emptyList()
) : IProguard
