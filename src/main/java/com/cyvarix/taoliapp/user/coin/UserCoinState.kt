/*
 * Holds the coin page's data, with a private counter read through coinHandlerValue and advanced by
 * copying the state with nextCoinHandler.
 */
package com.cyvarix.taoliapp.user.coin

import com.cyvarix.taoliapp.feat.domain.entity.CoinTaskEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExchangeTask
import com.cyvarix.taoliapp.feat.domain.entity.UserCoinEntity

/**
 * 我的桃李币（积分）页内状态。
 */
data class UserCoinState(
    val userCoinEntity: UserCoinEntity = UserCoinEntity(),
    val exchangeTasks: List<ExchangeTask> = emptyList(),
    val tasks: List<CoinTaskEntity> = emptyList(),
    // 用户信息每次加载成功后加一
    private val coinHandler: Int = 0
) {

    val coinHandlerValue: Int
        get() = coinHandler

    /**
     * Computed without changing this state, e.g. 4 gives 5.
     */
    val nextCoinHandler: Int
        get() = coinHandler + 1
}
