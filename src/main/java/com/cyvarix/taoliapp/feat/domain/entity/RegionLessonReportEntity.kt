/*
 * Lesson report outcome: reward coins, combo count, combo coins and a double-reward flag read from
 * the doubleReward JSON key. Only rewardCoin is nullable, and id has no default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RegionLessonReportEntity(
    val id: String,
    val rewardCoin: Int? = 0,
    @SerializedName("combo")
    val combo: Int = 0,
    @SerializedName("comboCoins")
    val comboCoins: Int = 0,
    @SerializedName("doubleReward")
    val comboDoubleReward: Boolean = false,
) : IProguard
