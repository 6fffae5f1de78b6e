package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * @description 学习提醒
 */
data class StudyRemindEntity(

    @SerializedName(value = "onOff")
    var isOn: Boolean = false,

    /**
     * 时:分:秒
     */
    @SerializedName(value = "remindTime")
    val remindTimeHHmmss: String? = "",

    /**
     * 每周
     */
    @SerializedName(value = "weeks")
    val weeklyDays: MutableList<Int>? = mutableListOf()

) : IProguard
