/*
 * Wraps one reward entry under the JSON key additionalProperties1, defaulting to an all-default
 * entry.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RewardMapEntity(
    @SerializedName("additionalProperties1")
    val additionalProperties1: RewardAdditionEntity = RewardAdditionEntity()
) : IProguard
