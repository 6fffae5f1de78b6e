/*
 * Carries a lesson report's reward figures, read by Gson, with equals and hashCode written by hand
 * over all five fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonReportEntity(
    val id: String,
    val rewardCoin: Int? = 0,
    @SerializedName("combo")
    val combo: Int = 0,
    @SerializedName("comboCoins")
    val comboCoins: Int = 0,
    @SerializedName("doubleReward")
    val comboDoubleReward: Boolean = false,
) : IProguard {
    /**
     * Folds the fields with multiplier 31; a null rewardCoin adds 0, so null and 0 hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (rewardCoin ?: 0)
        result = 31 * result + combo
        result = 31 * result + comboCoins
        result = 31 * result + comboDoubleReward.hashCode()
        return result
    }

    /**
     * Equal reports hash equal; null and 0 rewardCoin still compare unequal here, which hashing
     * allows.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OralLessonReportEntity) return false

        if (id != other.id) return false
        if (rewardCoin != other.rewardCoin) return false
        if (combo != other.combo) return false
        if (comboCoins != other.comboCoins) return false
        if (comboDoubleReward != other.comboDoubleReward) return false

        return true
    }
}
