/*
 * Carries a single liveState flag, which is false when built without arguments.
 */
package com.cyvarix.taoliapp.feat.domain.entity.live

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class LivingStateEntity(
    @SerializedName("liveState") val liveState: Boolean = false
) : IProguard
