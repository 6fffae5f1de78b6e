package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/** 我的成长 Entity */
data class UserGradeEntity(
    /** 我的权益 */
    @SerializedName("benefitList")
    val rights: List<BenefitEntity>? = null,
    /** 等级成长任务 */
    @SerializedName("growthList")
    val tasks: List<UserGradeTaskEntity>? = null,
    /** 等级列表 */
    @SerializedName("levelList")
    val borders: List<GradeBorderEntity>? = null
) : IProguard
