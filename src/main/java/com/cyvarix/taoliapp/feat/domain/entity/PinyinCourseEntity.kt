/*
 * Holds one pinyin course as Gson reads it from JSON, with SerializedName mapping server keys such
 * as coverImg and related onto clearer names. Every parameter has a default, so a key that is
 * missing keeps its default.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * This is a plain class, not a data class, so equality is by reference and it has no generated
 * copy or toString.
 */
class PinyinCourseEntity(

    /**
     * 课程id
     */
    val id: String = "",

    /**
     * 课程标题
     */
    val title: String = "",

    /**
     * 封面
     */
    @SerializedName("coverImg")
    val coverUrl: String = "",

    /**
     * 背景图
     */
    @SerializedName("backImg")
    val bgCoverUrl: String = "",

    @SerializedName("avatars")
    val avatarUrls: List<String> = emptyList(),

    /**
     * 完成人数
     */
    @SerializedName("completes")
    val completedCount: Int = 0,

    /**
     * 相关课程
     */
    @SerializedName("related")
    val lessons: List<PinyinLessonEntity> = emptyList()
) : IProguard
