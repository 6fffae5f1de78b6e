/*
 * Holds one day's reward task, with its code, day, prize status and coin count read by Gson.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RewardTaskEntity(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("day")
    val day: Int = 0,

    @SerializedName("prizeStatus")
    val prizeState: Int = 0, // 领奖状态, 1 表示奖励已开启

    @SerializedName("quantity")
    val coinCount: Int = 0
) : IProguard {

    /**
     * Only status 1 counts as opened; 0 and every other value read as not opened.
     */
    val isPrizeOpened: Boolean
        get() = prizeState == 1
}
