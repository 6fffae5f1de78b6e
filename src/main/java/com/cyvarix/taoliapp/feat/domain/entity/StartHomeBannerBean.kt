/*
 * Describes a banner slot with its advertising entries and target OS types.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property is nullable and defaults to null.
 */
data class StartHomeBannerBean(
    val advertisingList: List<Advertising>? = null,
    val code: String? = null,
    val id: String? = null,
    val name: String? = null,
    val osTypes: List<Int>? = null,
    val type: Int? = null
):IProguard
