/*
 * Carries the event-tracking config parsed from JSON: whether automatic collection is on, and
 * which event names to skip.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * The key reportEventSwitch maps to isAutoTrackOn. Both fields are nullable, so a JSON null
 * replaces the false default.
 */
data class StatEventConfigEntity(
    @SerializedName(value = "reportEventSwitch")
    val isAutoTrackOn: Boolean? = false,//自动采集事件开关
    @SerializedName(value = "eventNameBlackList")
    val eventBlackList: List<String>? = null,//事件采集黑名单,即主动不采集的事件
) : IProguard
