package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * desc: 广告
 */
data class Advertising(
    val advertisingId: String? = null,
    val code: String? = null,
    val extend: Any? = null,
    val id: String? = null,
    val imgUrl: String? = null,
    val jumpType: Int? = null,
    val jumpUrl: String? = null,
    val languageCode: String? = null,
    val sort: Int? = null,
    val subtitle: String? = null,
    val title: String? = null,
) : IProguard
