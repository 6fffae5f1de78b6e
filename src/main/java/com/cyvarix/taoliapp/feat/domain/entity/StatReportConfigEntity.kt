/*
 * Holds the report batching settings parsed from JSON: the interval and the count at which queued
 * points are aggregated.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Both values fall back to 0 when their keys are absent.
 */
data class StatReportConfigEntity(
    @SerializedName(value = "pointInterval") val pointInterval: Int = 0,//任务聚合间隔时间
    @SerializedName(value = "pointSize") val pointSize: Int = 0,//任务聚合数量
) : IProguard
