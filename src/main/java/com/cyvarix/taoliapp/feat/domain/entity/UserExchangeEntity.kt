package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/** 兑换义卖资格的条目 Entity */
data class UserExchangeEntity(
    /** 卡片图标 */
    val imgUrl: String = "",
    /** 卡片标题 */
    val title: String = "",
    val coin: Int = 0,
    /** 卡片样式类型 */
    val type: Int = 0,
    /** 点击跳转链接地址 */
    val routeUrl: String = "",
    val id: String = ""
) : IProguard
