package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

// 购买结果
data class CoinPurchaseResultEntity(
    val status: Int = 0,
    // 剩余次数，可能为空
    @SerializedName("surplus")
    val _remainCount: Long? = 0L,
) : IProguard {
    // 剩余次数，为空时返回 0
    fun getRemainCount() = _remainCount ?: 0L

    // 是否是成功，status: 0 成功，否则失败
    val isSuccess: Boolean
        get() = status == 0
}
