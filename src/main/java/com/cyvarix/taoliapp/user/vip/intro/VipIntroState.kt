package com.cyvarix.taoliapp.user.vip.intro

/**
 * VIP 介绍状态。
 *
 * @property tabIndex 当前 Tab 索引
 */
data class VipIntroState(
    val tabIndex: Int = 0
)
