/*
 * Holds one day's word-task status, keyed by dayCode: whether review and word learning are
 * complete, plus audit fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * There are no SerializedName annotations, so JSON keys must match the property names exactly.
 */
data class WordTaskByDayEntity(
    val completeReview: Boolean = false,

    val completeWords: Boolean = false,

    val createBy: String = "",

    val createTime: String = "",

    val dayCode: String = "",

    val mid: String = "",

    val remark: String = "",

    val updateBy: String = "",

    val updateTime: String = "",


    ) : IProguard
