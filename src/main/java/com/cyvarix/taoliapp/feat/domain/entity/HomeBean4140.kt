package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 首页聚合数据 entity
 */
data class HomeBean4140(
    /**
     * 连续签到统计
     */
    @SerializedName("learnSignDays")
    val learnSignDays: HomeLearnSignDays? = null,
    /**
     * 当前在读课程书
     */
    @SerializedName("bookDetail")
    val bookDetail: HomeBookDetail? = null,
    /**
     * 板块数据
     */
    @SerializedName("courseModules")
    val courseModules: List<HomeCourseModule>? = null,
    /**
     * 校区信息
     */
    @SerializedName("campusVO")
    val campusVO: HomeCampusVO? = null,

    @SerializedName("aiLanguagePartnerAgentId")
    val aiLanguagePartnerAgentId: String? = null,
    /** Side edge toolbar entries from backend. */
    @SerializedName("sideEdgeToolbar")
    val sideEdgeToolbar: List<HomeSideEdge>? = null,
    /**
     * 本地存储key
     */
    var localCourseModulesKey: String? = null,
) : IProguard
