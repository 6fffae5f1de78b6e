/*
 * Holds three counters that Gson parses from signDays, todayStudyTime and totalStudyTime, each
 * defaulting to zero when its key is absent.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ClockInMineEntity(
    @SerializedName("signDays") val signDays: Int = 0,
    @SerializedName("todayStudyTime") val todayStudyTime: Int = 0,
    @SerializedName("totalStudyTime") val totalStudyTime: Int = 0
): IProguard
