package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/** 我的学豆Data */
data class UserCoinEntity(
    @SerializedName("exchangeTasks")
    val exchangeTasks: List<ExchangeTask> = emptyList(),
    /** 即将过期的学豆 */
    @SerializedName("expirationIntegral")
    val expirationIntegral: Int = 0,
    @SerializedName("expirationTime")
    val expirationTime: String = "",
    /** 可用的学豆数量 */
    @SerializedName("integral")
    val integral: Int = 0,
    @SerializedName("tasks")
    val tasks: List<CoinTaskEntity> = emptyList()
) : IProguard
