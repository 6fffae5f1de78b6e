/*
 * Groups banner and social entry lists parsed by Gson under their JSON keys, each defaulting to an
 * empty list so callers need no null check.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class VipFeedbackEntity(
    @SerializedName("bannerList")
    val bannerList: List<BannerEntity> = emptyList<BannerEntity>(),
    @SerializedName("socialList")
    val socialList: List<ThirdPartEntryEntity> = emptyList<ThirdPartEntryEntity>(),
) : IProguard
