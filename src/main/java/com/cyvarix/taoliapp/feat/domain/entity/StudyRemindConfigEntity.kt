package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * @description 学习提醒 - 配置
 */
data class StudyRemindConfigEntity(

    @SerializedName(value = "mid")
    val mid: String = "",

    @SerializedName(value = "status")
    val status: Int = 0,

    @SerializedName(value = "openStatus")
    val openState: Int = 0,

    @SerializedName(value = "notify")
    val notify: Int = 0,

    @SerializedName(value = "studyDuration")
    val studyDuration: Int = 0,

    @SerializedName(value = "remindTime")
    val remindTime: String = "",

    @SerializedName(value = "timeDifference")
    val timeDifference: Int = 0,

    /**
     * 提醒间隔时长
     */
    @SerializedName(value = "timeInterval")
    val timeInterval: Int = 0,

    ) : IProguard
