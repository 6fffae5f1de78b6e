package com.cyvarix.taoliapp.home.main.entrance

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * One row of the entrance list. viewType selects the provider, and only the field that provider
 * reads needs to be filled. Optional fields default to null and lists default to empty, so a row
 * can set just its own data.
 */
data class EntranceItem(

    /**
     * 当前条目布局类型
     */
    val viewType: Int,

    /**
     * 广告条目列表
     *
     * see [BannerEntity]
     */
    val banners: List<BannerEntity> = emptyList(),

    /**
     * 推荐专栏数据
     *
     * see [EntranceRcmdColumnItem]
     */
    val rcmdColumn: EntranceRcmdColumnItem? = null,

    /**
     * 基础专栏数据
     *
     * see [EntranceFoundationColumnItem]
     */
    val foundationColumn: EntranceFoundationColumnItem? = null,

    /**
     * 笔顺课程专栏数据
     *
     * see [EntranceStrokeCourseItem]
     */
    val strokeCourse: EntranceStrokeCourseItem? = null,

    /**
     * 入口数据项
     *
     * see [EntranceEntryItem]
     */
    val entries: List<EntranceEntryItem> = emptyList()
) : IProguard
