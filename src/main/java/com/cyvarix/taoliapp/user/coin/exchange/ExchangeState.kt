package com.cyvarix.taoliapp.user.coin.exchange

import com.cyvarix.taoliapp.feat.domain.entity.ExchangeTask

/**
 * 兑换列表状态
 * @param dataList 兑换任务列表
 */
data class ExchangeState(
    val dataList: List<ExchangeTask> = emptyList()
)
