package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * desc：数字人基本信息
 */
data class AiDigitalHumanInfo (

    @SerializedName(value = "enterTips")
    var enterTips: String? = null,

    @SerializedName(value = "agentId")
    var agentId: String? = null,

    @SerializedName(value = "DigitalHumanId")
    var digitalHumanId: String? = null,

    @SerializedName(value = "Name")
    var name: String? = null,

    @SerializedName(value = "AvatarUrl")
    var avatarUrl: String? = null,

    @SerializedName(value = "HeadShot")
    var headShot: String? = null,

    @SerializedName(value = "Actions")
    var actions: Any? = null,

    @SerializedName(value = "IsPublic")
    var isPublic: Boolean? = null,

    @SerializedName(value = "toolList")
    var toolList: List<AiDigitalHumanInfoTool>? = null

) : IProguard
