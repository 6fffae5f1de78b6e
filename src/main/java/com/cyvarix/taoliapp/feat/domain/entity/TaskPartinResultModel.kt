/*
 * Carries the result of a join attempt: success, coin amounts, completion, and daily counts
 * against goals.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Only surplusCoins is nullable, so an absent balance can be told apart from zero.
 */
data class TaskPartinResultModel(
    val joinSuccess: Boolean = false,
    val surplusCoins: Int? = null,
    val joinCoins: Int = 0,
    val complete: Boolean = false,
    val currentPunchDays: Int = 0,
    val dayLear: Int = 0,
    val dayReview: Int = 0,
    val dayLearWordsGoals: Int = 0,
    val dayReviewWordsGoals: Int = 0,
) : IProguard
